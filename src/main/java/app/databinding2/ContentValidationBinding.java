/*
 * Binds a dialog layout to the LiveData fields of ContentDetailViewModel. It sets a validation
 * heading and disclaimer text, the visibility of two layouts and a content section, and a default
 * text colour on the button. LiveData changes and handler swaps set bits in dirtyFlags, and
 * executeBindings takes those bits and re-applies only the views whose mask matches. Bits 0x1 to
 * 0x10 belong to the five observed LiveData in registration order, 0x20 marks a new handler and
 * 0x40 a full invalidation. Every view mask contains 0x20 and 0x40, so either of those refreshes
 * everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import androidx.lifecycle.LiveData;
import app.awareness.ContentDetailViewModel;
import app.awareness.ViewBindings;

public final class ContentValidationBinding extends DialogButtonBinding {

    /**
     * mapBindings also finds views by these ids and puts them at slots 6 and 7 of the bindings
     * array. This class keeps no field for either one.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.validateButton, 6);
        viewIdMap.put(R.id.dismissContentValidation, 7);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces that with 0x40
     * before the first binding pass. All reads and writes happen inside synchronized(this),
     * because observer callbacks and rebinds can run at different times.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout contentLayout;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular subtitleView;

    public ContentValidationBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 sizes the bindings array to slots 0 to 7: 0 to 5 for the views captured from the
        // layout and 6 to 7 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ContentValidationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the first layout, slot 0 the second layout and slot 5 the button; the
        // parent binding owns those three fields.
        super(bindingComponent, root, (RelativeLayout) bindings[1], (RelativeLayout) bindings[0], (Button) bindings[5]);
        this.mFirstLayout.setTag(null);
        this.mSecondLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleView = (CustomTextView_Semibold) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (CustomTextView_Regular) bindings[4];
        this.subtitleView.setTag(null);
        this.mButton.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // root view can get back to it.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit and schedules the first executeBindings.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentDetailViewModel viewModel = mHandler;
        int validationVisibility;
        String validationTitle;
        String validationMessage;
        int dismissVisibility;
        // 0x7f covers every bit. When none is set, the defaults in the else branch are never
        // applied, because each setter below checks a narrower mask from the same set.
        if ((dirtyFlags & 0x7fL) != 0L) {

            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.brandColor
                LiveData<Integer> headerTextColorData = (viewModel != null) ? viewModel.brandColor : null;
                // updateRegistration(0, ...) observes this LiveData under local id 0, so its
                // changes come back through onFieldChange case 0.
                updateRegistration(0, headerTextColorData);
                if (headerTextColorData != null) {
                    // the value is read but not bound
                    Integer headerTextColor = headerTextColorData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.validationVisibility
                LiveData<Integer> validationVisibilityData = (viewModel != null) ? viewModel.validationVisibility : null;
                updateRegistration(1, validationVisibilityData);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. A LiveData
                // with no value yet therefore shows both the second layout and the content layout.
                validationVisibility = safeUnbox(validationVisibilityData != null ? validationVisibilityData.getValue() : null);
            } else {
                // This zero never reaches a view, since the setter below is guarded by the same
                // 0x62 mask.
                validationVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.validationDisclaimer
                LiveData<String> validationMessageData = (viewModel != null) ? viewModel.validationDisclaimer : null;
                updateRegistration(2, validationMessageData);
                if (validationMessageData != null) {
                    validationMessage = validationMessageData.getValue();
                } else {
                    validationMessage = null;
                }
            } else {
                validationMessage = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.dismissVisibility
                LiveData<Integer> dismissVisibilityData = (viewModel != null) ? viewModel.dismissVisibility : null;
                updateRegistration(3, dismissVisibilityData);
                // A missing value unboxes to 0 here as well, which leaves the first layout
                // visible.
                dismissVisibility = safeUnbox(dismissVisibilityData != null ? dismissVisibilityData.getValue() : null);
            } else {
                dismissVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.validationHeading
                LiveData<String> validationTitleData = (viewModel != null) ? viewModel.validationHeading : null;
                updateRegistration(4, validationTitleData);
                if (validationTitleData != null) {
                    validationTitle = validationTitleData.getValue();
                } else {
                    validationTitle = null;
                }
            } else {
                validationTitle = null;
            }
        } else {
            validationMessage = null;
            validationVisibility = 0;
            dismissVisibility = 0;
            validationTitle = null;
        }

        // Example: if only dismissVisibility changed, the flags are 0x8. 0x8 & 0x68 is nonzero,
        // but 0x62, 0x70, 0x64 and 0x61 each give zero, so only the first layout is touched.
        if ((dirtyFlags & 0x68L) != 0L) {
            this.mFirstLayout.setVisibility(dismissVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            // One value drives both the second layout and the content layout, so they show and
            // hide together.
            this.mSecondLayout.setVisibility(validationVisibility);
            this.contentLayout.setVisibility(validationVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            kotlinx.coroutines.b0_2.T(titleView, validationTitle);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            kotlinx.coroutines.b0_2.T(subtitleView, validationMessage);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // This call takes only mButton, and it runs again whenever bit 0x1, 0x20 or 0x40 is
            // set.
            ViewBindings.applyDefaultTextColor(mButton);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them. 0x40 alone
                // matches every mask, so any pending per-field bits would add nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any change until the next executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ContentDetailViewModel Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Because 0x20 is in every mask, a new handler causes all five LiveData fields to be
            // read again and observed on the new handler's instances.
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding under property id 33, then schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration. Only fieldId 0 sets a bit; any
        // other fieldId returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeValidationVisibility(fieldId);
            case 2 :
                return onChangeValidationMessage(fieldId);
            case 3 :
                return onChangeDismissVisibility(fieldId);
            case 4 :
                return onChangeValidationTitle(fieldId);
        }
        return false;
    }

    /**
     * Each onChange helper sets the bit for its registration slot: 0x2 here, 0x8 for dismiss, 0x4
     * for the message and 0x10 for the title.
     */
    public final boolean onChangeValidationVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeDismissVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeValidationMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeValidationTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
}
