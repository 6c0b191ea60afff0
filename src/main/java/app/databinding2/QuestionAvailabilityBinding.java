/*
 * Binds a row whose name text says where a question is available. setEnabled stores a Boolean,
 * sets bit 0x1, notifies property 84 and requests a rebind, while invalidateAll sets bit 0x2. When
 * either bit is set, executeBindings picks one of two string resources from the value and passes
 * it with the name text view to b0_2.T; the root container and tick image are never updated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public final class QuestionAvailabilityBinding extends StatusIconBinding  {

    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Only the tick image is found by id, in slot 2; slots 0 and 1 are the root layout and
        // name text cast in the constructor.
        viewIdToKey.put(R.id.tickImage, 2);
    }

    public QuestionAvailabilityBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 3, null, viewIdToKey));
    }

    private QuestionAvailabilityBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            bindingComponent,
            firstViewTag,
            ((ConstraintLayout) bindings[0]),
            ((CircleImageView) bindings[2]),
            ((CustomTextView_Semibold) bindings[1]));
        this.container.setTag(null);
        this.nameText.setTag(null);
        firstViewTag.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String labelString = null;
        Boolean enabled = mEnabled;

        if ((dirtyFlags & 0x3L) != 0L) {
            // A null value unboxes to false; the second safeUnbox gets a primitive and leaves it
            // unchanged.
            boolean enabledBooleanTrue = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(enabled));
            if ((dirtyFlags & 0x3L) != 0L) {
                if(enabledBooleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: true gives question_available_in_site_and_user_menu, while false or null
            // gives question_available_in_user_menu, each read from the name text's resources.
            labelString = enabledBooleanTrue ? (this.nameText.getResources().getString(R.string.question_available_in_site_and_user_menu)) : (this.nameText.getResources().getString(R.string.question_available_in_user_menu));
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.nameText, labelString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 is inside the 0x3 mask, so full invalidation refreshes the label.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

}
