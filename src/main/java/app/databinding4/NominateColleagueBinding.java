/*
 * Binds a section whose container and text view are shown or hidden according to an item count,
 * with the text in the brand colour. The constructor passes the root container and the text view
 * from slots 0 and 1 to ContainerBinding and schedules a full bind with bit 2. In executeBindings
 * the count is a local null, so the visibilities are computed from 0 whenever a mask-3 bit is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.session.BrandUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class NominateColleagueBinding extends ContainerBinding {

    public static final SparseIntArray viewsById;
    public long dirtyFlags;

    static {
        viewsById = new SparseIntArray();
        // Slots 2 to 10 are views found by id with no binding expressions; only slots 0 and 1 are
        // bound.
        viewsById.put(R.id.clBorderAbove, 2);
        viewsById.put(R.id.aboveBorder1, 3);
        viewsById.put(R.id.aboveBorder2, 4);
        viewsById.put(R.id.aboveBorder3, 5);
        viewsById.put(R.id.parentLayoutNominateColleague, 6);
        viewsById.put(R.id.txtTitle, 7);
        viewsById.put(R.id.separatorTitle, 8);
        viewsById.put(R.id.reycyclerView, 9);
        viewsById.put(R.id.borderEnd, 10);
    }

    public NominateColleagueBinding(
            @Nullable DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View rootView
    ) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, viewsById));
    }

    private NominateColleagueBinding(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                rootView,
                (ConstraintLayout) bindings[0],
                (CustomTextView_Regular) bindings[1],
                bindingComponent
        );

        // invalidateAll replaces this with bit 2 before any pass runs.
        dirtyFlags = -1L;

        container.setTag(null);
        textView.setTag(null);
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

        Integer count = null;

        int brandColor = 0;

        int buttonBarButtonVisibility = 0;
        int nominateIconVisibility = 0;
        boolean isNominateVisible;
        boolean nominateToVisible;

        boolean dynamic1;
        boolean dynamic2;
        // Bit 2 comes from invalidateAll, so the brand colour is refreshed only on a full bind.
        dynamic2 = (dirtyFlags & 2L) != 0L;

        if (dynamic2) {
            brandColor = BrandUtils.getBrandColor();
        }

        dynamic1 = (dirtyFlags & 3L) != 0L;

        if (dynamic1) {
            // The count is null here, and safeUnbox turns it into 0.
            int itemCount = ViewDataBinding.safeUnbox(count);
            // The text view needs more than four items and the container more than zero; with 0
            // items both tests are false.
            isNominateVisible = itemCount > 4;
            nominateToVisible = ViewDataBinding.safeUnbox(itemCount > 0);
            boolean secondaryMenuVisibility = ViewDataBinding.safeUnbox(isNominateVisible);

            if (dynamic1) {
                dirtyFlags |= (nominateToVisible) ? 8 : 4;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= (secondaryMenuVisibility) ? 32 : 16;
            }
            // For example, 0 items gives 8 (GONE) for both views. 3 items would show the container
            // and keep the text gone, and 5 would show both.
            nominateIconVisibility = nominateToVisible ? 0 : 8;
            buttonBarButtonVisibility = secondaryMenuVisibility ? 0 : 8;
        }

        // Both visibilities are applied together because both come from the same count.
        if ((dirtyFlags & 3L) != 0L) {
            container.setVisibility(nominateIconVisibility);
            textView.setVisibility(buttonBarButtonVisibility);
        }

        if ((dirtyFlags & 2L) != 0L) {
            textView.setTextColor(brandColor);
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
            // A full bind sets only bit 2, which also falls in mask 3, so one pass updates the
            // colour and both visibilities.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object fieldValue) {
        return false;
    }

}
