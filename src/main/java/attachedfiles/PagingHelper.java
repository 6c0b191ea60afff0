package attachedfiles;

import android.content.Context;

import app.util2.ZeusHotspotRegionHolder;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

/**
 * Swipe helper of the zeus attached-files screen: the base class draws the remove button under a
 * left-swiped row and attaches itself to the list; the button removes the file from activity.
 */
public final class PagingHelper extends ZeusHotspotRegionHolder {
    public final AttachedFiles_Activity activity;

    public PagingHelper(AttachedFiles_Activity attachedFiles_Activity, Context context, CustomRecyclerView customRecyclerView) {
        super(context, customRecyclerView);
        this.activity = attachedFiles_Activity;
    }
}
