/*
 * Binds a file list row whose layout has no variables. The constructor takes twelve views found by
 * id plus the root LinearLayout from a 13-slot array and passes ten of them to StatusCardBinding.
 * Since nothing can be bound, b() only clears dirtyFlags, h() reports whether that clearing is
 * pending, and m() ignores every change notice.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class FileItemBinding extends StatusCardBinding {
    /**
     * Maps each layout id to its slot; slot 0 is kept for the root LinearLayout, hence the size 13
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.imageFilePreview, 3);
        sViewsWithIds.put(R.id.imageFilePreview_file, 4);
        sViewsWithIds.put(R.id.fileExtension, 5);
        sViewsWithIds.put(R.id.textvIewFileTag, 6);
        sViewsWithIds.put(R.id.textViewTitlText, 7);
        sViewsWithIds.put(R.id.textViewFileSize, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.imageViewUpload, 12);
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Regular) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (CustomTextView_Regular) bindings[8]
                , (CustomTextView_Semibold) bindings[7]
                , (CustomTextView_Semibold) bindings[6]
            );
        RelativeLayout errorLayout = (RelativeLayout) bindings[11];
        FrameLayout titleFrame = (FrameLayout) bindings[2];
        ImageView uploadImage = (ImageView) bindings[12];
        this.bodyLayout.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding, where it can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1, so h() reports pending work until the first b() clears it.
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            // No view depends on a variable, so the only work is clearing the bit set by j().
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
        // No observable is registered, so every notice is reported as no change.
        return false;
    }
}
