/*
 * Binding for an event list item that maps nineteen id views plus the root into
 * EventItemBaseBinding's fields and binds no data: b() only clears the dirty flags. Any content in
 * these views has to be set through the fields or getters. The dirty-flag cycle here only records
 * that j() asked for a pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class EventItemBinding2 extends EventItemBaseBinding {

    /**
     * Slots 1 to 19 hold views with ids only; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts all ones; j() in the constructor sets it to 1, and b() resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 3);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 4);
        sViewsWithIds.put(R.id.imageTitleMain, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
        sViewsWithIds.put(R.id.monthMonth, 7);
        sViewsWithIds.put(R.id.monthDate, 8);
        sViewsWithIds.put(R.id.contentTypeParent, 9);
        sViewsWithIds.put(R.id.buttonContentType, 10);
        sViewsWithIds.put(R.id.buttonNorneto, 11);
        sViewsWithIds.put(R.id.rLayoutFavorite, 12);
        sViewsWithIds.put(R.id.imageViewFavourite, 13);
        sViewsWithIds.put(R.id.textViewContentTitle, 14);
        sViewsWithIds.put(R.id.textViewDate, 15);
        sViewsWithIds.put(R.id.eventTimeDateUI, 16);
        sViewsWithIds.put(R.id.eventFromToDate, 17);
        sViewsWithIds.put(R.id.eventFromToTime, 18);
        sViewsWithIds.put(R.id.textViewDescription, 19);
    }

    public EventItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Array length 20 covers the root plus the 19 id views.
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 20, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EventItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from the id order above: e.g. slot 16 (eventTimeDateUI) becomes
        // favoriteLayout, and slot 0, the root, becomes contentTypeLayout. Only the root's tag is
        // cleared here.
        super(dataBindingComponent, view, (CustomTextView_Regular) bindings[10], (CustomTextView_Semibold) bindings[11], (LinearLayout) bindings[6], (CustomTextView_Regular) bindings[17], (CustomTextView_Regular) bindings[18], (RelativeLayout) bindings[16], (FrameLayout) bindings[3], (ImageView) bindings[5], (ImageView) bindings[13], (ImageView) bindings[4], (LinearLayout) bindings[0], (CustomTextView_Light_Event_Bottom) bindings[8], (CustomTextView_Bold_Event) bindings[7], (RelativeLayout) bindings[12], (CustomTextView_Semibold) bindings[14], (CustomTextView_Regular) bindings[15], (CustomTextView_Regular) bindings[19]);
        this.contentTypeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // Clears the flags under the lock and touches no view, so h() turns false again and
        // nothing else changes.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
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

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses; it marks a pending pass that b() will find
            // empty.
            this.mDirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // No argument is handled; every call returns false.
        return false;
    }
}
