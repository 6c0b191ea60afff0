/*
 * Binds a banner whose semibold text switches between two string resources on a Boolean checked
 * value, and tints the banner background with the brand color. setChecked stores the value and
 * raises dirty bit 0x1, and j raises bit 0x2 for a full rebind. b takes and clears the pending
 * bits under the lock, then updates only what those bits cover. The text follows either bit (mask
 * 0x3), while the tint follows bit 0x2 alone.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.core.state.AppPreferences;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CircleImageView;

public final class ApprovalBannerBinding extends BooleanTextBinding  {

    /**
     * Pairs the tickImage id with index 2, the slot the private constructor reads tickImage from.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tickImage, 2);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout bannerLayout;

    public ApprovalBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ApprovalBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[1]);
        // tickImage is only cast into a local, so no field holds it and b never touches it.
        CircleImageView tickImage = (CircleImageView) bindings[2];
        this.bannerLayout = (ConstraintLayout) bindings[0];
        this.bannerLayout.setTag(null);
        this.semiboldText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last, so mDirtyFlags is exactly 0x2 when construction ends and the first b
        // applies both the text and the brand tint.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copying and zeroing under the same lock the setters use means a bit raised during this
        // pass waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean checked = this.checked;
        long checkedFlags = dirtyFlags & 0x3L;
        String bannerText;

        if (checkedFlags != 0L) {
            boolean isChecked = androidx.databinding.p_2.q(checked);
            if (checkedFlags != 0L) {
                dirtyFlags |= isChecked ? 0x8L : 0x4L;
            }
            Resources resources;
            int textId;
            // Example: a true value selects similar_question_has_an_approved_answer, and anything
            // else selects question_detail_banner_approve_message.
            if (isChecked) {
                resources = this.semiboldText.getResources();
                textId = R.string.similar_question_has_an_approved_answer;
            } else {
                resources = this.semiboldText.getResources();
                textId = R.string.question_detail_banner_approve_message;
            }
            bannerText = resources.getString(textId);
        } else {
            bannerText = null;
        }
        // background tint lists need API 21
        if ((dirtyFlags & 0x2L) != 0L && androidx.databinding.p_2.p >= 21) {
            // Runs only on a full rebind (bit 0x2), so setChecked alone (bit 0x1) leaves the tint
            // as it is, and a new brand color shows only after j.
            this.bannerLayout.setBackgroundTintList(ColorStateList.valueOf(AppPreferences.getBrandColor()));
        }
        // With no bit in 0x3 the null bannerText is never passed on.
        if ((dirtyFlags & 0x3L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.semiboldText, bannerText);
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            // True while any bit is pending, whichever it is.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setChecked is dropped; the text
                // is still rebuilt because 0x2 also lies in the text mask.
                mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            // Bit 0x1 alone makes the next b redo the text but not the tint.
            mDirtyFlags |= 0x1L;
        }
        a(63);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No child fields are observed, so every change notification is ignored.
        return false;
    }
}
