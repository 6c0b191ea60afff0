/*
 * Binds the calendar event row by collecting its views into an array of 21 slots and passing
 * seventeen of them, by slot, to the EventDetailBinding constructor. viewIdMap tells which layout
 * id fills which slot. dirtyFlags starts at -1, j() sets it to 1 and b() clears it; h() reports
 * whether it is nonzero. m() returns false for every notification, so only j() marks this binding
 * dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class CalendarEventItemBinding extends EventDetailBinding {

    /**
     * Maps each view id of the layout to its slot in the array the private constructor reads. Slot
     * 0 has no entry here and is read as a LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set until j() runs at the end of construction and narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rLayoutOthers, 1);
        viewIdMap.put(R.id.frameimageTitleMain, 2);
        viewIdMap.put(R.id.frameimagePlaceHolder, 3);
        viewIdMap.put(R.id.imageviewPlaceHolder, 4);
        viewIdMap.put(R.id.imageTitleMain, 5);
        viewIdMap.put(R.id.dateLayout, 6);
        viewIdMap.put(R.id.monthMonth, 7);
        viewIdMap.put(R.id.monthDate, 8);
        viewIdMap.put(R.id.buttonContentType, 9);
        viewIdMap.put(R.id.buttonNorneto, 10);
        viewIdMap.put(R.id.rLayoutFavorite, 11);
        viewIdMap.put(R.id.imageViewFavourite, 12);
        viewIdMap.put(R.id.textViewContentTitle, 13);
        viewIdMap.put(R.id.eventTimeDateUI, 14);
        viewIdMap.put(R.id.eventDateFromToParent, 15);
        viewIdMap.put(R.id.eventFromToDate, 16);
        viewIdMap.put(R.id.eventTimeFromToParent, 17);
        viewIdMap.put(R.id.eventFromToTime, 18);
        viewIdMap.put(R.id.textViewDescription, 19);
        viewIdMap.put(R.id.textViewDate, 20);
    }

    public CalendarEventItemBinding(DataBindingComponent bindings, View root) {
        // 21 is one more than the highest slot in viewIdMap (20), so the array covers slots 0 to
        // 20.
        this(bindings, root, p_2.l(bindings, root, 21, null, viewIdMap));
    }

    private CalendarEventItemBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException. For example, slot 9 (buttonContentType) is read as
        // CustomTextView_Regular, and slot 0 as a LinearLayout.
        super(
                bindings, root,
                (CustomTextView_Regular) mappedBindings[9],
                (CustomTextView_Semibold) mappedBindings[10],
                (LinearLayout) mappedBindings[6],
                (CustomTextView_Regular) mappedBindings[16],
                (CustomTextView_Regular) mappedBindings[18],
                (RelativeLayout) mappedBindings[14],
                (FrameLayout) mappedBindings[3],
                (ImageView) mappedBindings[5],
                (ImageView) mappedBindings[12],
                (ImageView) mappedBindings[4],
                (LinearLayout) mappedBindings[0],
                (CustomTextView_Light_Event_Bottom) mappedBindings[8],
                (CustomTextView_Bold_Event) mappedBindings[7],
                (LinearLayout) mappedBindings[11],
                (CustomTextView_Semibold) mappedBindings[13],
                (CustomTextView_Regular) mappedBindings[20],
                (CustomTextView_Regular) mappedBindings[19]
        );

        periodLayout.setTag(null);
        // Keeping the binding under the dataBinding tag lets it be looked up later from the root
        // view alone.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the pending flag is raised only after every view field has been
        // assigned.
        this.j();
    }

    /**
     * b() writes nothing to the views; it only resets the flags, so h() returns false afterwards
     * until j() runs again.
     */
    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        // The flag is written inside the lock so that b() and h() on another thread see a
        // consistent value; o() is called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
