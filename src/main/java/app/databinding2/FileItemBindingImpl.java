/*
 * Binds a file list row layout that has no data variables. The public constructor hands the slot
 * count 14 and VIEW_IDS to p_2.l, and the private one casts ten of the returned entries for the
 * superclass. With nothing observed, the flag methods only track one pending pass: j marks it, b
 * clears it and h reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class FileItemBindingImpl extends ActivityBindingBase {
    /**
     * Maps each layout view id to its index in the bindings array. Indexes run 1 to 13, leaving
     * index 0, which the constructor reads as a LinearLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts as -1 so every bit is set until the constructor's j call narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.rLayoutOthers, 1);
        VIEW_IDS.put(R.id.frameimageTitleMain, 2);
        VIEW_IDS.put(R.id.imageFilePreview, 3);
        VIEW_IDS.put(R.id.imageFilePreview_file, 4);
        VIEW_IDS.put(R.id.fileExtension, 5);
        VIEW_IDS.put(R.id.textvIewFileTag, 6);
        VIEW_IDS.put(R.id.textViewTitlText, 7);
        VIEW_IDS.put(R.id.textViewFileSize, 8);
        VIEW_IDS.put(R.id.rLayoutFavorite, 9);
        VIEW_IDS.put(R.id.imageViewFavourite, 10);
        VIEW_IDS.put(R.id.imgArrow, 11);
        VIEW_IDS.put(R.id.errorLayout, 12);
        VIEW_IDS.put(R.id.imageViewUpload, 13);
    }

    public FileItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 14 is one more than the highest index in VIEW_IDS, so index 13 fits in the array.
        this(bindingComponent, view, androidx.databinding.p_2.l(bindingComponent, view, 14, null, VIEW_IDS));
    }

    // Receives the views already mapped from the layout.
    private FileItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomTextView_Regular) bindings[5], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[10], (LinearLayout) bindings[0],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[1], (CustomTextView_Regular) bindings[8],
                (CustomTextView_Semibold) bindings[7], (CustomTextView_Semibold) bindings[6]);
        this.actionRow.setTag(null);
        // Tagging the root lets the binding be read back from the view with
        // getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            // There are no variables to push into views, so the pass only clears the pending bit.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing here is observed, so every change report is declined with false.
        return false;
    }
}
