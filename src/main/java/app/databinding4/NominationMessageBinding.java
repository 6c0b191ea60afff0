/*
 * Binds a message entry section with a description text, a message input, a progress bar and a
 * brand-coloured header view. The header is dimmed when the section is not editable and is swapped
 * for the progress bar while loading. setLoading marks bit 1 and invalidateAll sets bit 8, while
 * bits 2 and 4 are tested for the item and editable values. executeBindings copies and clears the
 * bits under the lock, derives each view value only for its mask and then applies them.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.session.BrandUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class NominationMessageBinding extends MentionInputBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        // Slots 4 to 7 are found by id, and slot 5, the message input, is passed to the super
        // constructor. Slots 0 to 3 carry binding tags that are cleared below.
        viewsById.put(R.id.tvMsgTitle, 4);
        viewsById.put(R.id.editTextMsg, 5);
        viewsById.put(R.id.bottomButtonsLayout, 6);
        viewsById.put(R.id.line_seperator_mention_top, 7);
    }

    public NominationMessageBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewsById));
    }

    private NominationMessageBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                (CustomTextView_Semibold) bindings[2],
                (EditText) bindings[5],
                (ProgressBar) bindings[3],
                (CustomTextView_Regular) bindings[1]
        );

        // invalidateAll replaces this with bit 8.
        dirtyFlags = -1L;

        headerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar.setTag(null);
        descriptionView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean loading = this.loading;
        DelegateItem item = delegateItem;
        Boolean editable = this.editable;
        Boolean isAnonymous = null;
        float approvalFieldAlpha = 0f;
        boolean headerEnabled = false;
        String description = null;

        int brandColor = 0;

        int progressVisibility = 0;
        int headerViewVisibility = 0;
        boolean dynamic1;
        boolean dynamic3;
        // Mask 9 is a loading change or a full bind.
        dynamic1 = (dirtyFlags & 9L) != 0L;

        if (dynamic1) {
            boolean progressBarVisibility = ViewDataBinding.safeUnbox(loading);

            if (dynamic1) {
                dirtyFlags |= (progressBarVisibility) ? 8192 : 4096;
            }
            // For example, loading true gives the progress bar 0 (VISIBLE) and the header 4
            // (INVISIBLE). False or null gives 8 (GONE) and 0.
            progressVisibility = (progressBarVisibility) ? 0 : 8;
            boolean approvalHeadersVisibility = ViewDataBinding.safeUnbox(!progressBarVisibility);

            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= (approvalHeadersVisibility) ? 2048 : 1024;
            }
            // INVISIBLE rather than GONE keeps the header's space in the layout while the progress
            // bar shows.
            headerViewVisibility = (approvalHeadersVisibility) ? 0 : 4;
        }

        if ((dirtyFlags & 10L) != 0L) {
            // Mask 10 is an item change or a full bind. A null item counts as not anonymous and
            // gets the standard description.
            isAnonymous = item != null ? item.isAnonymous() : false;
            boolean showingIDView = ViewDataBinding.safeUnbox(isAnonymous);

            if ((dirtyFlags & 10L) != 0L) {
                dirtyFlags |= (showingIDView) ? 512 : 256;
            }
            description = (showingIDView) ? descriptionView.getResources().getString(R.string.recognition_hub_nomination_identity_description_anonymous) : descriptionView.getResources().getString(R.string.recognition_hub_nomination_identity_description);
        }

        // The brand colour is read only on a full bind.
        if ((dirtyFlags & 8L) != 0L) {
            brandColor = BrandUtils.getBrandColor();
        }

        dynamic3 = (dirtyFlags & 12L) != 0L;
        if (dynamic3) {
            // A null editable unboxes to false, so notEditable is true and the header is dimmed
            // and disabled.
            boolean notEditable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(editable));

            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags |= (notEditable) ? 32 : 16;
            }
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags |= (notEditable) ? 128 : 64;
            }
            // For example, editable false or null gives alpha 0.33 with enabled false; true gives
            // alpha 1 with enabled true.
            approvalFieldAlpha = (notEditable) ? 0.33f : 1f;
            headerEnabled = !notEditable;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // setAlpha exists from API 11, so builds below that get only the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                headerView.setAlpha(approvalFieldAlpha);
            }
            headerView.setEnabled(headerEnabled);
        }

        if ((dirtyFlags & 8L) != 0L) {
            headerView.setTextColor(brandColor);
        }

        // The header and progress visibilities are applied together, since both come from the
        // loading value.
        if ((dirtyFlags & 9L) != 0L) {
            headerView.setVisibility(headerViewVisibility);
            progressBar.setVisibility(progressVisibility);
        }

        if ((dirtyFlags & 10L) != 0L) {
            b0_2.T(descriptionView, description);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

    @Override
    public final void setLoading(@Nullable Boolean value) {
        // The field is written before bit 1 is set, so the scheduled pass reads the new value and
        // recomputes both visibilities.
        this.loading = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
}
