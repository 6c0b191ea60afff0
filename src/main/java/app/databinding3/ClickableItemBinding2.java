/*
 * Concrete binding for a clickable row with one semibold title view. It attaches a click callback
 * to the title and passes each click to the item click listener together with the row's view
 * model. In dirtyFlags, bit 0x4 means a full rebind and 0x2 means the listener changed. The
 * constructor sets 0x4 through j(), and b() clears the flags and attaches the callback only when
 * 0x4 was set. The listener and the view model are read at click time, not at bind time.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.content.model.ContentFilter2;
import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;

public final class ClickableItemBinding2 extends ClickableItemBinding implements OnClickListener.Listener {

    public final a0_2 clickCallback;

    /**
     * Starts at -1, with all bits set, and is overwritten with 0x4 by j() during construction.
     * Every read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1;

    public ClickableItemBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Takes slot 0 of the array returned for this root and casts it to the title view the
        // superclass stores as titleText.
        super(bindingComponent, root, (CustomTextView_Semibold) androidx.databinding.p_2.l(bindingComponent, root, 1, null, null)[0]);

        titleText.setTag(titleText.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        clickCallback = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public final void setClickListener(@Nullable IRecyclerViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(23);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, @Nullable Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while binding
            // sets new bits for a later pass and is not lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The listener bit 0x2 needs no view work, because the listener is looked up on each
        // click. Only the full-rebind bit attaches the callback, so it is attached once per full
        // rebind.
        if ((dirtyFlagsLocal & 0x4L) != 0) {
                this.titleText.setOnClickListener(this.clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ContentFilter2 content = this.mViewModel;
        IRecyclerViewClickListener clickListener = this.mClickListener;
        // With no listener set, a click does nothing; a null view model is still passed to
        // onItemClick.
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(content);
        }
    }
}
