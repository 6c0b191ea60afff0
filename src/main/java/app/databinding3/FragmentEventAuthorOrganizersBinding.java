/*
 * Final binding that fills the first two of its four labels from four LiveData values of the view
 * model: two for text and two for visibility. Each value is registered in its own slot through the
 * helpers text() and visibility(). A slot change enters m() as bit 1 << slot, setViewModel adds
 * 0x10 and invalidateAll sets 0x20. executeBindings clears the mask under the lock and redoes only
 * the steps whose mask matches. The third and fourth labels only have their tags cleared.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

/**
 * Binding of an event's organizers/attending header rows (zeus): the organizers label with its
 * count and the attending label, each shown by its own visibility value. Slots 0 to 3: organizers
 * text, attending text, organizers visibility, attendees visibility; bit 0x10 the view model,
 * 0x20 all.
 */
public final class FragmentEventAuthorOrganizersBinding extends StatsBinding {

    public long mDirtyFlags = -1L;

    public FragmentEventAuthorOrganizersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentEventAuthorOrganizersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[1], (CustomTextView_Regular) bindings[2],
                (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourdLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 3 with field id 0 map to bits 0x1, 0x2, 0x4 and 0x8; anything else returns
        // false and marks nothing.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentDetailViewModel model = this.mViewModel;
        // Text and visibility of a label use separate masks. A visibility change in slot 2 (0x4)
        // therefore redoes only the block under 0x34 and leaves the organizers text and its
        // registration as they are.
        if ((dirtyFlags & 0x31L) != 0) {
            kotlinx.coroutines.b0_2.T(this.firstLabel, text(model != null ? model.getOrganizersTextLive() : null, 0));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            kotlinx.coroutines.b0_2.T(this.secondLabel, text(model != null ? model.getAttendingTextLive() : null, 1));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.firstLabel.setVisibility(visibility(model != null ? model.getOrganizersVisibleLive() : null, 2));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.secondLabel.setVisibility(visibility(model != null ? model.getAttendeesVisibleLive() : null, 3));
        }
    }

    /** Registers the value in its slot and returns it as text (a styled count label or null). */
    private CharSequence text(MutableLiveData<Object> live, int slot) {
        // Registering before reading ties the slot to the LiveData now in use. With no view model,
        // null is passed and the label gets null text.
        updateLiveDataRegistration(slot, live);
        Object value = live != null ? live.getValue() : null;
        // A CharSequence is returned as is, so any spans survive. Other values go through
        // toString(); for example, an Integer 3 becomes "3".
        if (value instanceof CharSequence) {
            return (CharSequence) value;
        }
        return value != null ? value.toString() : null;
    }

    /** Registers the visibility value in its slot; an unset value leaves the row visible. */
    private int visibility(MutableLiveData<Object> live, int slot) {
        updateLiveDataRegistration(slot, live);
        Object value = live != null ? live.getValue() : null;
        // Only an Integer is taken as a visibility constant; for example, View.GONE hides the
        // label. Null, a missing model or any other type gives View.VISIBLE.
        return value instanceof Integer ? (Integer) value : View.VISIBLE;
    }
}
