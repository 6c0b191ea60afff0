/*
 * Binds the album detail layout's views to fields and evaluates no expressions. The public
 * constructor has ViewDataBinding.mapBindings collect the root's views into 24 slots, using
 * viewIdMap to place the views it finds by id. The private constructor then casts each slot and
 * hands it to the PagerLayoutBinding constructor. The dirty flag only records whether a pass is
 * pending: executeBindings just clears it, and onFieldChange never reports a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class AlbumDetailBinding extends PagerLayoutBinding  {
    /**
     * Maps each view id to its slot in the bindings array. Ids take slots 1 to 23 and slot 0 is
     * the root layout, which is why 24 slots are requested below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.progress_bar, 1);
        viewIdMap.put(R.id.pager, 2);
        viewIdMap.put(R.id.rlayoutDetailAction, 3);
        viewIdMap.put(R.id.thumbnails_scroll_view, 4);
        viewIdMap.put(R.id.thumbnails_container, 5);
        viewIdMap.put(R.id.likeLine, 6);
        viewIdMap.put(R.id.lLayoutLike, 7);
        viewIdMap.put(R.id.likeDImage, 8);
        viewIdMap.put(R.id.likeCount, 9);
        viewIdMap.put(R.id.commentsLayout, 10);
        viewIdMap.put(R.id.app_bar_layout, 11);
        viewIdMap.put(R.id.closeAlbumDetailLayout, 12);
        viewIdMap.put(R.id.infoDetail, 13);
        viewIdMap.put(R.id.closeAlbumDetailLayoutchild, 14);
        viewIdMap.put(R.id.closeAlbumDetail, 15);
        viewIdMap.put(R.id.userLayoutBg, 16);
        viewIdMap.put(R.id.userLayout, 17);
        viewIdMap.put(R.id.imgAuthor, 18);
        viewIdMap.put(R.id.txtAuthor, 19);
        viewIdMap.put(R.id.txtDateUploaded, 20);
        viewIdMap.put(R.id.transparentView, 21);
        viewIdMap.put(R.id.image_description, 22);
        viewIdMap.put(R.id.customViewContainer, 23);
    }
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists; invalidateAll then replaces it with a single bit.
     */
    public long mDirtyFlags = -1L;

    public AlbumDetailBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }
    private AlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot order. For
        // example R.id.pager maps to 2, so bindings[2] is cast to ViewPagerCustomDuration, and
        // R.id.progress_bar maps to 1, giving the ProgressBar.
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[11]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[22]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[18]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[9]
            , (com.oblalin.aurora.sfcore.views.SimpplrImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.view.View) bindings[21]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[19]
            , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the view
        // can get the binding back.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true until the next pass clears it;
                // requestRebind schedules that pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable field is ever registered here, so there is never a change to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view takes a value from a variable, so a pass consists only of clearing the flag that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
