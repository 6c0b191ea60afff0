/*
 * Re-reads the item's two live data values only when the bits in mDirtyFlags ask for them. setItem
 * and m() add bits, and j() sets the full-rebind bit. b() takes and clears the bits under the
 * lock, then writes only the views whose masks match.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

import androidx.lifecycle.LiveData;
import app.awareness.ContentDetailViewModel;

/**
 * Binds the content view model's sentiment-result visibility and brand colour live data to the root layout and the title.
 */
public final class FeedbackResponseBinding extends ContainerBinding {

    /**
     * Maps two view ids to slots 2 and 3 of the four-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.questionThanksFeedback, 2);
        sViewIds.put(R.id.yourResponseWithDateTextview, 3);
    }

    public FeedbackResponseBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewIds));
    }

    private FeedbackResponseBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (LinearLayout) bindings[0], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1]);
        CustomTextView_Semibold thanksFeedbackText = (CustomTextView_Semibold) bindings[2];
        CustomTextView_Regular responseDateText = (CustomTextView_Regular) bindings[3];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Sets bit 2, which both masks in b() include, so a new item makes b() read both live data
     * values again.
     */
    @Override
    public final void setItem(ContentDetailViewModel contentItem) {
        this.item = contentItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        a(155);
        o();
    }

    /**
     * Bit 0 stands for the visibility live data, bit 1 for the colour, bit 2 for a new item and
     * bit 4 for a full rebind. Mask 0x15 covers bits 0, 2 and 4, and 0x16 covers bits 1, 2 and 4.
     * With a null item both values fall back to 0 through safeUnbox. That gives VISIBLE and a text
     * colour of 0, which as an ARGB int is fully transparent.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentDetailViewModel contentItem = this.item;
        int visibility = 0;
        int textColor = 0;
        if ((0x17L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                // the thank-you block shows with the sentiment result
                LiveData<Integer> visibilityData = contentItem != null ? contentItem.sentimentResultVisibility : null;
                s(0, visibilityData);
                // The value goes straight to setVisibility, so 0 shows the layout and 8 removes
                // it; null counts as 0.
                visibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                LiveData<Integer> textColorData = contentItem != null ? contentItem.brandColor : null;
                s(1, textColorData);
                textColor = ViewDataBinding.safeUnbox(textColorData != null ? textColorData.getValue() : null);
            }
        }
        if ((0x15L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }
        // The Integer is passed to setTextColor as an ARGB colour, not as a resource id.
        if ((dirtyFlags & 0x16L) != 0L) {
            this.titleText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 4 alone. Both write masks include it, so the next pass writes both views.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        o();
    }

    /**
     * Slot 0, the visibility live data, sets bit 0, and slot 1, the colour, sets bit 1, each only
     * for fieldId 0. Any other slot returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData<?> liveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData<?> liveData = (LiveData<?>) object;
                return onChangeItemTextColorData(fieldId);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeItemTextColorData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }
}
