/*
 * Binds the phone card layout for content and events by handing nineteen looked-up views to
 * EventDetailBinding, with no expressions of its own. The public constructor gathers the views
 * into an array by layout id through viewIdMap, and the private one casts each slot to the type
 * the superclass expects. A single dirtyFlags word, guarded by the binding's monitor, records
 * whether a binding pass is pending: j sets it, h reads it and b clears it.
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

/**
 * The phone layout of sf_content_adapter_layout_newdesign; CalendarEventItemBinding is its
 * sw600dp form.
 */
public final class ContentCardBinding extends EventDetailBinding {

    /**
     * Maps layout id to array slot; every slot number must be below the 20 slots requested in the
     * constructor.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with all bits set, so h reports pending work even before the constructor's call to j.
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
        viewIdMap.put(R.id.contentTypeParent, 9);
        viewIdMap.put(R.id.buttonContentType, 10);
        viewIdMap.put(R.id.buttonNorneto, 11);
        viewIdMap.put(R.id.rLayoutFavorite, 12);
        viewIdMap.put(R.id.imageViewFavourite, 13);
        viewIdMap.put(R.id.textViewContentTitle, 14);
        viewIdMap.put(R.id.textViewDate, 15);
        viewIdMap.put(R.id.eventTimeDateUI, 16);
        viewIdMap.put(R.id.eventFromToDate, 17);
        viewIdMap.put(R.id.eventFromToTime, 18);
        viewIdMap.put(R.id.textViewDescription, 19);
    }

    public ContentCardBinding(DataBindingComponent bindings, View root) {
        // Twenty slots: index 0 is the root, 1 to 19 the ids in viewIdMap.
        this(bindings, root, p_2.l(bindings, root, 20, null, viewIdMap));
    }

    private ContentCardBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // Slots are passed in the superclass's parameter order, not slot order. Slot 0, the root
        // itself, is cast to LinearLayout, so the layout root must be one.
        super(
                bindings, root,
                (CustomTextView_Regular) mappedBindings[10],
                (CustomTextView_Semibold) mappedBindings[11],
                (LinearLayout) mappedBindings[6],
                (CustomTextView_Regular) mappedBindings[17],
                (CustomTextView_Regular) mappedBindings[18],
                (RelativeLayout) mappedBindings[16],
                (FrameLayout) mappedBindings[3],
                (ImageView) mappedBindings[5],
                (ImageView) mappedBindings[13],
                (ImageView) mappedBindings[4],
                (LinearLayout) mappedBindings[0],
                (CustomTextView_Light_Event_Bottom) mappedBindings[8],
                (CustomTextView_Bold_Event) mappedBindings[7],
                (LinearLayout) mappedBindings[12],
                (CustomTextView_Semibold) mappedBindings[14],
                (CustomTextView_Regular) mappedBindings[15],
                (CustomTextView_Regular) mappedBindings[19]
        );
        periodLayout.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        // Nothing is bound by expression here; the pass only clears the flags.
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block, after the flag has been set.
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Always false: no observed field is registered, so a change never marks the binding
        // dirty.
        return false;
    }
}
