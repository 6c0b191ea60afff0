/*
 * Binds an event card. The constructor casts the looked-up views into the ItemEventBinding fields,
 * tags the root with this binding and marks it for a full rebind. setItem and setListener store
 * their values and set dirty bits. b() then clears the bits under the lock and, when the item bit
 * or the full-rebind bit is set, shows the container only for items whose type is "event" and
 * writes the title. Taps on the root go through mainClickListener into _internalCallbackOnClick,
 * which hands the current item to the listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.content3.ContentItem;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import kotlinx.coroutines.b0_2;

public final class EventCardBinding extends ItemEventBinding implements OnClickListener.Listener {
    /**
     * Maps layout ids to slots 3 to 14 of the view array; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is the item, 2 the listener and 4 the full rebind set by j(). The -1 start
     * value is replaced with 4 by the j() call in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final a0_2 mainClickListener;

    static {
        sViewsWithIds.put(R.id.frameimageTitleMain, 3);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
        sViewsWithIds.put(R.id.imageTitleMain, 6);
        sViewsWithIds.put(R.id.monthMonth, 7);
        sViewsWithIds.put(R.id.monthDate, 8);
        sViewsWithIds.put(R.id.infoLayout, 9);
        sViewsWithIds.put(R.id.txtDetail, 10);
        sViewsWithIds.put(R.id.btnNorneTo, 11);
        sViewsWithIds.put(R.id.textViewDate, 12);
        sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 13);
        sViewsWithIds.put(R.id.bottomBorder, 14);
    }

    public EventCardBinding(DataBindingComponent dataBindingComponent, View root) {
        // 15 is the size of the view array, which the private constructor indexes from 0 to 14.
        this(dataBindingComponent, root, p_2.l(dataBindingComponent, root, 15, null, sViewsWithIds));
    }

    private EventCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Arguments follow the ItemEventBinding constructor order, not slot order. Slot 0 is the
        // root ConstraintLayout, and slots 3, 9, 13 and 14 are looked up but not passed.
        super(dataBindingComponent, root, (CustomTextView_Semibold) objArr[11], (LinearLayout) objArr[1], (FrameLayout) objArr[4], (ImageView) objArr[6], (ImageView) objArr[5], (CustomTextView_Light_Event_Bottom) objArr[8], (CustomTextView_Bold_Event) objArr[7], (ConstraintLayout) objArr[0], (CustomTextView_Semibold) objArr[2], (CustomTextView_Regular) objArr[12], (CustomTextView_Regular) objArr[10]);
        this.container.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        // The title view (slot 2) keeps a resource string as its tag, while the container and root tags are
        // cleared.
        this.subtitleView.setTag(this.subtitleView.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        // It is attached to rootLayout in b() only when bit 4 is dirty, so it is set once in the
        // first bind after construction or after j().
        this.mainClickListener = new a0_2(this, 1, 5);
        // Sets the dirty bits to 4, so the first b() passes both the 4 and the 5 tests: it
        // attaches the click listener and binds the item, even while the item is still null.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Reads both fields at tap time, so a listener or item set after binding is used without a
        // rebind. A null listener makes the tap do nothing, while a null item is passed on as it
        // is.
        ContentItem item = this.mEventModel;
        IRecyclerViewClickListener listener = this.mClickListener;
        if (!(listener == null)) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void b() {
        String type;
        boolean equalsIgnoreCase;
        long j;
        boolean z;
        String str;
        synchronized (this) {
            // The bits are taken and cleared under the same lock the setters use, so a change that
            // arrives during the view updates sets a fresh bit instead of being lost.
            long j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            j = j2;
        }
        ContentItem contentItem = this.mEventModel;
        String str2 = null;
        // Mask 5 is bit 1 (item) or bit 4 (full rebind). A null item or a null type leaves the
        // title null and the flag false.
        if ((j & 5) != 0) {
            if (contentItem != null) {
                str = contentItem.getTitle();
                type = contentItem.getType();
            } else {
                str = null;
                type = null;
            }
            if (type != null) {
                // Case is ignored, so "Event" and "EVENT" match, while "events" does not.
                equalsIgnoreCase = type.equalsIgnoreCase("event");
            } else {
                equalsIgnoreCase = false;
            }
            boolean q = p_2.q(equalsIgnoreCase);
            if ((j & 5) != 0) {
                // Adds 16 for an event and 8 otherwise; the view updates below test only masks 5
                // and 4.
                j |= q ? 16 : 8;
            }
            str2 = str;
            z = q;
        } else {
            z = false;
        }
        if ((5 & j) != 0) {
            // Only event items show the container
            this.container.setVisibility(z ? 0 : 8);
            // The item title is shown in the bound title view (slot 2).
            b0_2.T(this.subtitleView, str2);
        }
        // Only j() sets bit 4, so item changes never re-attach the root click listener.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mainClickListener);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            // True while any bit, including one set by the setters, is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.o();
    }

    @Override
    public boolean m(int i, int i2, Object obj) {
        // No field change dirties this binding; every report returns false.
        return false;
    }

    @Override
    public void setItem(ContentItem item) {
        this.mEventModel = item;
        synchronized (this) {
            // Bit 1 is the event model; b() re-reads the title and type for it.
            this.mDirtyFlags |= 1;
        }
        this.o();
    }

    @Override
    public void setListener(IRecyclerViewClickListener iRecyclerViewClickListener) {
        this.mClickListener = iRecyclerViewClickListener;
        synchronized (this) {
            // Bit 2 is in no mask tested in b(), so a new listener causes no view update; taps
            // read the field directly.
            this.mDirtyFlags |= 2;
        }
        this.a(23);
        this.o();
    }
}
