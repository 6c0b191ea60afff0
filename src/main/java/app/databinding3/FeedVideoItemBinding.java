/*
 * Binds a feed attachment layout to an UploadItem and drives one visible effect, rightIconView's
 * visibility. The public constructor hands p_2.l's result, built with size 10 and viewIds, to the
 * private constructor, which casts its slots into the superclass fields and ends by calling j().
 * dirtyFlags is the shared state: b() takes and clears it under the object's lock before deciding
 * whether to apply the visibility. No field is observed, so m() never reports a change.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.zeus.views.progress.CircularProgressBar;

public final class FeedVideoItemBinding extends FeedItemBinding {
    /**
     * Maps view ids to slots 2 to 9, the same slots the private constructor casts; changing a slot
     * here means changing its cast too.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts as -1 (every bit set); j() sets 0x4, and b() acts only when 0x2 or 0x4 is set.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.attachmentImage, 2);
        viewIds.put(R.id.progressLayout, 3);
        viewIds.put(R.id.progressIndicator, 4);
        viewIds.put(R.id.loadingText, 5);
        viewIds.put(R.id.uploadingLayout, 6);
        viewIds.put(R.id.retryLayout, 7);
        viewIds.put(R.id.imageViewRetry, 8);
        viewIds.put(R.id.retryText, 9);
    }

    public FeedVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 10, null, viewIds));
    }

    private FeedVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[8],
                (CircularProgressBar) bindings[4],
                (View) bindings[3],
                (Group) bindings[7], (CustomTextView_Regular) bindings[9],
                (Group) bindings[6]);
        this.dirtyFlags = -1L;

        // Clears the tag on the bound views, since the root tag at R.id.dataBinding is what
        // links the view to this binding.
        this.rightIconView.setTag(null);

        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        j();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        o();
    }

    // Reports whether any binding is still waiting to be executed.
    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // This layout observes no fields.
    @Override
    public final boolean m(int localFieldId, int index, Object object) {
        return false;
    }

    /**
     * Executes the bindings.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UploadItem viewModel = this.viewModel;

        // Example: after j(), dirtyFlags is 0x4, and 0x4 & 0x6 = 0x4, so the visibility is
        // recomputed; with 0 both checks fail and the view is left untouched.
        long value3 = dirtyFlags & 0x6L;
        int value5 = 0;
        if (value3 != 0) {
            boolean value1 = false;
            if (viewModel != null) {
                value1 = viewModel.isVideo();
            }
            boolean value2 = p_2.q(value1);
            if (value3 != 0) {
                dirtyFlags |= value2
                        ? 0x10L
                        : 0x8L;
            }
            // value5 starts at 0, which is View.VISIBLE, and becomes View.GONE only when p_2.q's
            // result is false.
            if (!value2) {
                value5 = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.rightIconView.setVisibility(value5);
        }
    }
}
