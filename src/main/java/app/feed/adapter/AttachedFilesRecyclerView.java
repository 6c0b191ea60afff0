/*
 * Ties a CustomRecyclerView on the attached-files screen to HotspotRegionHolder by passing the
 * context and view to the superclass and keeping the screen reference; it adds no methods of its
 * own.
 */
package app.feed.adapter;

import app.util.HotspotRegionHolder;

import android.content.Context;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

public final class AttachedFilesRecyclerView extends HotspotRegionHolder {
    public final AttachedFiles_Activity activity;

    public AttachedFilesRecyclerView(AttachedFiles_Activity attachedFiles_Activity, Context context, CustomRecyclerView customRecyclerView) {
        super(context, customRecyclerView);
        this.activity = attachedFiles_Activity;
    }
}
