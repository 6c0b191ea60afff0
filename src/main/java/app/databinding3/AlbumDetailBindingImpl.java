/*
 * Builds a concrete binding from an inflated root. A static table maps layout ids to array slots.
 * The views resolved into those slots are cast and handed to the abstract parent in its parameter
 * order, and the root is tagged with this binding. The dirty-flag cycle here only records whether
 * a pass is pending: j() marks it, h() reports it, and b() clears it without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.SimpplrImageView;
import com.oblalin.aurora.zeus.views.ViewPagerCustomDuration;

public final class AlbumDetailBindingImpl extends AlbumDetailBinding  {

    /**
     * This id-to-slot table is shared by every instance. Its slots run from 1 to 23, which leaves
     * slot 0 outside the table.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sIncludes = new SparseIntArray();
        sIncludes.put(R.id.progress_bar, 1);
        sIncludes.put(R.id.pager, 2);
        sIncludes.put(R.id.rlayoutDetailAction, 3);
        sIncludes.put(R.id.thumbnails_scroll_view, 4);
        sIncludes.put(R.id.thumbnails_container, 5);
        sIncludes.put(R.id.likeLine, 6);
        sIncludes.put(R.id.lLayoutLike, 7);
        sIncludes.put(R.id.likeDImage, 8);
        sIncludes.put(R.id.likeCount, 9);
        sIncludes.put(R.id.commentsLayout, 10);
        sIncludes.put(R.id.app_bar_layout, 11);
        sIncludes.put(R.id.closeAlbumDetailLayout, 12);
        sIncludes.put(R.id.infoDetail, 13);
        sIncludes.put(R.id.closeAlbumDetailLayoutchild, 14);
        sIncludes.put(R.id.closeAlbumDetail, 15);
        sIncludes.put(R.id.userLayoutBg, 16);
        sIncludes.put(R.id.userLayout, 17);
        sIncludes.put(R.id.imgAuthor, 18);
        sIncludes.put(R.id.txtAuthor, 19);
        sIncludes.put(R.id.txtDateUploaded, 20);
        sIncludes.put(R.id.transparentView, 21);
        sIncludes.put(R.id.image_description, 22);
        sIncludes.put(R.id.customViewContainer, 23);

        viewIndexMap = sIncludes;
    }

    /**
     * Starts with every bit set, so h() reports pending work even before j() runs. j() then
     * replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 24 is the highest slot in viewIndexMap, 23, plus one for slot 0.
        this(bindingComponent, root,
                l(bindingComponent, root, 24, null, viewIndexMap));
    }

    private AlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] objs) {
        // Slot 0 (cast to RelativeLayout below) and slots 14 and 23 are not passed to the parent.
        // The remaining slots follow the parent's parameter order; for example, slot 11
        // (app_bar_layout) goes first, as appBar.
        super(bindingComponent, root, (RelativeLayout) objs[11], (SimpplrImageView) objs[15], (RelativeLayout) objs[12]
                , (RelativeLayout) objs[10], (CustomTextView_Regular) objs[22], (CircleImageView) objs[18]
                , (SimpplrImageView) objs[13], (RelativeLayout) objs[7], (CustomTextView_Regular) objs[20]
                , (SimpplrImageView) objs[8], (View) objs[6], (ViewPagerCustomDuration) objs[2], (ProgressBar) objs[1]
                , (LinearLayout) objs[3], (LinearLayout) objs[5], (HorizontalScrollView) objs[4], (View) objs[21]
                , (CustomTextView_Semibold) objs[19], (CustomTextView_Regular) objs[9], (RelativeLayout) objs[17]
                , (RelativeLayout) objs[16]);
        ((RelativeLayout) objs[0]).setTag(null);
        // The root is tagged only after the parent constructor has stored the views, and before
        // j() requests the first pass.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Reads the flags under the same lock that j() and b() use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable field is tracked, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public final void b() {
        // Only resets the flags: their old value is not read, and no view is updated.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
