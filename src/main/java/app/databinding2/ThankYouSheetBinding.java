/*
 * Binds a completion sheet to an AwarenessCheckViewModel. The formatted-date LiveData fills a
 * completed-on text, while a brand-colored tint and a light or dark illustration are set only on a
 * full invalidate. mDirtyFlags uses bit 1 for a date change (observer slot 0), bit 2 for
 * setViewModel and bit 4 for invalidateAll. executeBindings drains these bits, recomputes under
 * mask 7 or mask 4, and then writes the views.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.awareness.AwarenessCheckViewModel;
import app.core.session.AppThemeUtils;
import app.image3.DrawableUtils;
import app.imageload.QueuedLiveData;
import com.google.firebase.crashlytics.internal.common.g_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import kotlinx.coroutines.b0_2;

public final class ThankYouSheetBinding extends ImageRowBindingBase {

    /**
     * Ids for slots 4 to 11 of the 12 slots; slots 0 to 3 are cast directly in the constructor and
     * their tags are cleared.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 3; its text is rebuilt from a string resource each time mask 7 matches.
     */
    public final CustomTextView_Regular textCompletedOn;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgBottomSheetHandlerAty, 4);
        VIEW_IDS.put(R.id.imgCloseBottomSheetAty, 5);
        VIEW_IDS.put(R.id.layoutSheetContentThankUAty, 6);
        VIEW_IDS.put(R.id.viewQuestion, 7);
        VIEW_IDS.put(R.id.tvChooseAnswerAty, 8);
        VIEW_IDS.put(R.id.layoutThankYou, 9);
        VIEW_IDS.put(R.id.layThankYou, 10);
        VIEW_IDS.put(R.id.btnDone, 11);
    }

    public ThankYouSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private ThankYouSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Semibold) bindings[11], (AppCompatImageView) bindings[1],
                (ImageView) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[2],
                (RelativeLayout) bindings[0]);
        this.leadingIcon.setTag(null);
        this.textCompletedOn = ((CustomTextView_Regular) bindings[3]);
        this.textCompletedOn.setTag(null);
        this.trailingIcon.setTag(null);
        this.actionContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 4 makes the first pass compute the date text, the tint and the illustration.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AwarenessCheckViewModel viewModel = this.viewModel;
        int elementIconColorForApi21 = 0;
        boolean isSessionTimerNull = false;
        Drawable accessViolationIllustration = null;
        String sessionTimerText = null;
        // 7 = 1 | 2 | 4: a date change, a new view model or a full invalidate.
        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 7) != 0) {

                    {
                        androidx.lifecycle.LiveData<?> viewModelSessionTimer = null;
                        if (viewModel != null) {
                            viewModelSessionTimer = viewModel.getFormattedDate();
                        }
                        // Slot 0 pairs with case 0 in m, so a later date change sets bit 1.
                        updateLiveDataRegistration(0, viewModelSessionTimer);
                        sessionTimerText = viewModelSessionTimer != null ? (String) viewModelSessionTimer.getValue() : null;
                    }
                    isSessionTimerNull = sessionTimerText == null;
                if((dirtyFlags & 7) != 0) {
                    if(isSessionTimerNull) {
                            dirtyFlags |= 16;
                    }
                    else {
                            dirtyFlags |= 8;
                    }
                }
                if(isSessionTimerNull) {
                    // A missing view model, source or value becomes an empty string, so the format
                    // call below always gets a non-null argument.
                    sessionTimerText = "";
                }
            }
        }

        // Only bit 4 selects this section: setViewModel sets just bit 2, so the tint and
        // illustration are not recomputed when the view model changes.
        if ((dirtyFlags & 4) != 0) {

                {
                    // The brand color is read only here, so a later change to it reaches the icon
                    // only through invalidateAll.
                    elementIconColorForApi21 = AppThemeUtils.getBrandColor();
                }
            // The same value picks the drawable below: the dark illustration when it unboxes to
            // true, the light one otherwise.
            if (ViewDataBinding.safeUnbox(Boolean.valueOf(g_2.t))) {
                    dirtyFlags |= 64;
            }
            else {
                    dirtyFlags |= 32;
            }

            if (ViewDataBinding.safeUnbox(g_2.t)) {
                    {
                        accessViolationIllustration = DrawableUtils.getDrawable(this.trailingIcon.getContext(), R.drawable.ic_quiz_illustration_dark);
                    }
            }
            else {
                    {
                        accessViolationIllustration = DrawableUtils.getDrawable(this.trailingIcon.getContext(), R.drawable.ic_quiz_illustration_light);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 7) != 0) {
            // sessionTimerText is the format argument of the completed-on string resource.
            String completedOnText = this.textCompletedOn.getResources().getString(R.string.awareness_check_completed_on, sessionTimerText);
            b0_2.T(this.textCompletedOn, completedOnText);
        }
        if ((dirtyFlags & 4) != 0) {
            // setImageTintList exists only from API 21, so older devices skip the tint.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.leadingIcon.setImageTintList(ColorStateList.valueOf(elementIconColorForApi21));
            }
            // The illustration is applied as the view's background, not as its image source.
            this.trailingIcon.setBackground(accessViolationIllustration);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 4 and drops any pending bits 1 and 2; mask 7 also includes 4, so the
                // date text is still recomputed.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Only slot 0, the formatted-date LiveData, is observed; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSessionTimer(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSessionTimer(int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AwarenessCheckViewModel viewModel) {
        // The field is written before the flag is set, so the coming pass reads the new model; bit
        // 2 reruns only the mask-7 date section.
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 2;
        }
        // Notifies listeners of property id 17, then schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
