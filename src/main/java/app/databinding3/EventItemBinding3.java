/*
 * Holds references to an event card's views but binds no data: b() only clears the dirty flags,
 * and no setter exists here. The constructor pulls 17 views out of a 22-slot bindings array,
 * clears contentTypeLayout's tag, tags the root with this object, and ends with j(), which sets
 * the flags to 0x1 and calls o(). h() reports whether any flag bit is still set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class EventItemBinding3 extends EventItemBaseBinding {

    /**
     * Assigns slots 1 to 21 to layout ids; slot 0 has no entry here, and bindings[0] is passed to
     * the superclass as a LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.eventTimeDateUI, 15);
        sViewsWithIds.put(R.id.eventDateFromToParent, 16);
        sViewsWithIds.put(R.id.eventFromToDate, 17);
        sViewsWithIds.put(R.id.eventTimeFromToParent, 18);
        sViewsWithIds.put(R.id.eventFromToTime, 19);
        sViewsWithIds.put(R.id.textViewDescription, 20);
        sViewsWithIds.put(R.id.textViewDate, 21);
    }

    /**
     * Starts with every bit set; the constructor's j() call replaces it with 0x1, and b() sets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public EventItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 22 covers slots 0 to 21, the highest number in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private EventItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches an id's slot in sViewsWithIds, e.g. 10 is buttonContentType and 17 is
        // eventFromToDate.
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[10]
            , (CustomTextView_Semibold) bindings[11]
            , (LinearLayout) bindings[6]
            , (CustomTextView_Regular) bindings[17]
            , (CustomTextView_Regular) bindings[19]
            , (RelativeLayout) bindings[15]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (CustomTextView_Light_Event_Bottom) bindings[8]
            , (CustomTextView_Bold_Event) bindings[7]
            , (RelativeLayout) bindings[12]
            , (CustomTextView_Semibold) bindings[14]
            , (CustomTextView_Regular) bindings[21]
            , (CustomTextView_Regular) bindings[20]
            );
        this.contentTypeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        // Any nonzero value keeps h() true until b() runs; 0x1 is the only bit this class sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean h() {
        // True whenever j() has run since the last b(), and before the first j() because of the
        // all-ones start value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Always false, whatever the arguments.
        return false;
    }

    @Override
    public final void b() {
        // With nothing to write to the views, the pass only clears the flags under the lock, which
        // keeps h() false until the next j().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
