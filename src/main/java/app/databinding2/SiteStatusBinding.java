/*
 * Binds a small status block to the ErrorViewModel set through setAlbum and stored in mAlbum.
 * Three of its LiveData values are tracked in slots 0 to 2: errorMessage, refreshing and
 * errorTitle, with bits 0x1, 0x2 and 0x4. setAlbum adds 0x8 and j() sets 0x10. b() takes and
 * clears the bits, re-reads only the values whose mask includes a changed bit, then sets titleText
 * from errorMessage, subtitleText from errorTitle and the container's visibility from refreshing.
 * Each text view is VISIBLE when its string is non-null and GONE when it is null.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import error.ErrorViewModel;

public final class SiteStatusBinding extends DetailHeaderBinding {

    /**
     * All bits set until the constructor's j() replaces them with 0x10.
     */
    public long dirtyFlags = -1L;

    public SiteStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, with no include table and no id table; the private constructor reads
        // indexes 0 to 2.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, null));
    }

    private SiteStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to CustomTextView_Semibold, slot 2 to CustomTextView_Regular and slot 0
        // to RelativeLayout; a mismatched view throws ClassCastException.
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[1], (CustomTextView_Regular) bindings[2], (RelativeLayout) bindings[0]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        // From here on, getTag(R.id.dataBinding) on the root returns this binding.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {

        synchronized (this) {
            // 0x10 is inside the outer 0x1f mask and every inner mask (0x19, 0x1a, 0x1c), so the
            // first bind reads all three values.
            dirtyFlags = 0x10L;
        }
        o();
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Slots 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; a fieldId other than 0, or any other
        // slot, gives false with no bit set.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> viewModelErrorMessage = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> viewModelRefreshing = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelRefreshing(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> viewModelErrorTitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelErrorTitle(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeViewModelErrorTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final void setAlbum(ErrorViewModel album) {
        // The model is stored before 0x8 is set, and 0x8 is in all three inner masks, so the next
        // pass re-reads every value from the new model.
        this.mAlbum = album;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        a(197);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Pending bits are copied and cleared under the lock in one step.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessageGetValue = null;
        ErrorViewModel album = this.mAlbum;
        java.lang.String viewModelErrorTitleGetValue = null;
        java.lang.Integer viewModelRefreshingGetValue = null;
        int viewModelRefreshingUnboxed3 = 0;
        int viewModelErrorTitleGetValueViewGONEViewVISIBLE = 0;
        int viewModelErrorTitleVisibilityViewGONEViewVISIBLE = 0;
        int viewModelErrorMessageVisibilityViewGONEViewVISIBLE = 0;
        int viewModelErrorMessageGetValueViewGONEViewVISIBLE = 0;

        // 0x1f covers bits 0x1 through 0x10; for example a change to refreshing alone (0x2)
        // matches only 0x1a, so only the container is updated.
        if ((dirtyFlags & 0x1fL) != 0L) {


            if ((dirtyFlags & 0x19L) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelErrorMessage = null;
                    // With no model, the LiveData stays null, s() receives null and the message
                    // stays null, which then hides titleText.
                    if (album != null) {
                        // read album.errorMessage
                        viewModelErrorMessage = album.errorMessage;
                    }
                    s(0, viewModelErrorMessage);

                    if (viewModelErrorMessage != null) {
                        viewModelErrorMessageGetValue = (java.lang.String) viewModelErrorMessage.getValue();
                    }


                    // read album.errorMessage value != null
                    viewModelErrorMessageGetValueViewGONEViewVISIBLE = (((viewModelErrorMessageGetValue) != (null))) ? (1) : (0);
                    if ((dirtyFlags & 0x19L) != 0L) {
                        if (viewModelErrorMessageGetValueViewGONEViewVISIBLE != 0) {
                            dirtyFlags |= 0x40L;
                        } else {
                            dirtyFlags |= 0x20L;
                        }
                    }


                    // The intermediate 1 or 0 records only whether the message is non-null: 1
                    // gives VISIBLE and 0 gives GONE.
                    viewModelErrorMessageVisibilityViewGONEViewVISIBLE = viewModelErrorMessageGetValueViewGONEViewVISIBLE != 0 ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelRefreshing = null;
                    if (album != null) {
                        // read album.refreshing
                        viewModelRefreshing = album.refreshing;
                    }
                    s(1, viewModelRefreshing);

                    if (viewModelRefreshing != null) {
                        viewModelRefreshingGetValue = (java.lang.Integer) viewModelRefreshing.getValue();
                    }


                    // A null LiveData or null value reaches p() as null; the int it returns goes
                    // straight to container.setVisibility, so the model's Integer has to hold a
                    // View visibility constant.
                    viewModelRefreshingUnboxed3 = androidx.databinding.p_2.p(viewModelRefreshingGetValue);
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelErrorTitle = null;
                    if (album != null) {
                        // read album.errorTitle
                        viewModelErrorTitle = album.errorTitle;
                    }
                    s(2, viewModelErrorTitle);

                    if (viewModelErrorTitle != null) {
                        viewModelErrorTitleGetValue = (java.lang.String) viewModelErrorTitle.getValue();
                    }


                    // read album.errorTitle value != null
                    viewModelErrorTitleGetValueViewGONEViewVISIBLE = (((viewModelErrorTitleGetValue) != (null))) ? (1) : (0);
                    if ((dirtyFlags & 0x1cL) != 0L) {
                        if (viewModelErrorTitleGetValueViewGONEViewVISIBLE != 0) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // Same rule as for the message: a non-null errorTitle gives VISIBLE and null
                    // gives GONE.
                    viewModelErrorTitleVisibilityViewGONEViewVISIBLE = viewModelErrorTitleGetValueViewGONEViewVISIBLE != 0 ? View.VISIBLE : View.GONE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0L) {

            // titleText shows errorMessage, not errorTitle; its text and visibility are set
            // together under the 0x19 mask they were computed under.
            kotlinx.coroutines.b0_2.T(this.titleText, viewModelErrorMessageGetValue);
            this.titleText.setVisibility(viewModelErrorMessageVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {

            // subtitleText shows errorTitle, under the 0x1c mask.
            kotlinx.coroutines.b0_2.T(this.subtitleText, viewModelErrorTitleGetValue);
            this.subtitleText.setVisibility(viewModelErrorTitleVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {

            // The container's visibility comes only from the refreshing value, under 0x1a.
            this.container.setVisibility(viewModelRefreshingUnboxed3);
        }
    }




    /* flag mapping
        flag 0 (0x1L): album.errorMessage
        flag 1 (0x2L): album.refreshing
        flag 2 (0x4L): album.errorTitle
        flag 3 (0x8L): album
        flag 4 (0x10L): null
        flag 5 (0x20L): album.errorMessage value != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): album.errorMessage value != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): album.errorTitle value != null ? View.VISIBLE : View.GONE
        flag 8 (0x100L): album.errorTitle value != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
