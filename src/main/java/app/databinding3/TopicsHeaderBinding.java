/*
 * Binds a topics header row to a ContentDetailViewModel: executeBindings reads the item's topics
 * text LiveData, hides the whole header layout when the value is null, and writes the spannable
 * text into the text view. setItem, onFieldChange and invalidateAll set bits in a shared
 * dirtyFlags word that executeBindings reads and clears before it updates the views.
 */
package app.databinding3;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

import app.album2.ContentDetailViewModel;

public final class TopicsHeaderBinding extends SingleTextBinding {

    /**
     * This maps the layout id topicsHeaderTextView to slot 2, so mapBindings collects that view by
     * its id.
     */
    public static final SparseIntArray sparseIntIds = new SparseIntArray();

    static {
        sparseIntIds.put(R.id.topicsHeaderTextView, 2);
    }

    /**
     * 0x1 means the LiveData's value changed, 0x2 a new item and 0x4 a full invalidation. It
     * starts at -1 until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout headerLayout;

    public TopicsHeaderBinding(DataBindingComponent component, View view) {
        // Three slots: 0 is the root LinearLayout, 1 the text view handed to the base and 2 the
        // id-mapped topics text view.
        this(component, view, mapBindings(component, view, 3, null, sparseIntIds));
    }

    private TopicsHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[1]);
        CustomTextView_Regular topicsHeaderTextView = (CustomTextView_Regular) bindings[2];
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);

        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailViewModel item = this.mItem;
        // Mask 0x7 covers all three input bits, so a new item, a value change or an invalidation
        // each cause the LiveData to be re-read and re-registered under slot 0.
        long itemDirty = dirtyFlags & 0x7L;
        SpannableString itemTitleLiveDataTextValue = null;
        int itemTitleLiveDataVisibility = View.VISIBLE;

        if (itemDirty != 0L) {
            androidx.lifecycle.LiveData<?> itemTitleLiveData;
            if (item != null) {
                // read item.titleLiveData
                itemTitleLiveData = item.getTopicsTextLive();
            } else {
                itemTitleLiveData = null;
            }
            updateRegistration(0, itemTitleLiveData);

            if (itemTitleLiveData != null) {
                // read item.titleLiveData.value
                itemTitleLiveDataTextValue = (SpannableString) itemTitleLiveData.getValue();
            }

            // Example: a null topics value, or a null item, gives GONE and null text; a non-null
            // SpannableString leaves the header VISIBLE with that text.
            boolean hasTitle = itemTitleLiveDataTextValue != null;
            if (itemDirty != 0L) {
                if (hasTitle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read item.titleLiveData.value != null ? View.VISIBLE : View.GONE
            if (!hasTitle) {
                itemTitleLiveDataVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0L) {
            // Visibility is set on the outer layout, not the text view, so the whole header row
            // collapses when there is no text.
            this.headerLayout.setVisibility(itemTitleLiveDataVisibility);
            kotlinx.coroutines.b0_2.T(this.textView, itemTitleLiveDataTextValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidation bit, which lies inside the 0x7 mask and forces a full pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included layouts, only this binding's flags count.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the topics LiveData registered in executeBindings, is observed; fieldId 0
        // sets 0x1 and returns true so a rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> itemTitleLiveData = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(ContentDetailViewModel item) {
        // A new item sets 0x2, so the next pass moves the registration to the new item's LiveData,
        // or clears it when the item is null.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        requestRebind();
    }
}
