/*
 * Final binding that sets the first two of its four text views from the item's organizers and
 * attending LiveData titles, hiding each row when its title is null. Changes arrive through m() as
 * bits in mDirtyFlags, setItem adds 0x4 and invalidateAll sets 0x8. executeBindings takes and
 * clears the mask under the lock and redoes only the rows whose masks match. The third and fourth
 * text views only have their tags cleared.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

/**
 * Binding of an event's organizers/attending header rows: the first row shows the organizers
 * title with its count, the second the attending title. Bits: 0x1 organizers, 0x2 attending,
 * 0x4 the item, 0x8 all.
 */
public final class SfFragmentEventAuthorOrganizersBinding extends QuadTextBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public SfFragmentEventAuthorOrganizersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SfFragmentEventAuthorOrganizersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[1], (CustomTextView_Regular) bindings[2],
                (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Accepts field id 0 from slot 0 or 1 only and sets bit 1 << slot: 0x1 for organizers and
        // 0x2 for attending. These are the same slots that executeBindings registers the two
        // LiveData values in.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void setItem(ContentDetailViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        ContentDetailViewModel model = this.item;
        // Mask 0xd covers the organizers slot, the item or a full pass. Example: if only the
        // organizers LiveData changes, the mask is 0x1. Since 0x1 & 0xd is nonzero this row is
        // redone, while 0x1 & 0xe is zero and the attending row is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<CharSequence> organizers = model != null ? model.organizersTitle : null;
            updateLiveDataRegistration(0, organizers);
            CharSequence text = organizers != null ? organizers.getValue() : null;
            kotlinx.coroutines.b0_2.T(this.firstText, text);
            // No organizers title means the event has no organizers to list.
            this.firstText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<CharSequence> attending = model != null ? model.attendingTitle : null;
            updateLiveDataRegistration(1, attending);
            // With no item or no value the text is null, so the row is hidden instead of showing
            // an empty line.
            CharSequence text = attending != null ? attending.getValue() : null;
            kotlinx.coroutines.b0_2.T(this.secondText, text);
            this.secondText.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }
}
