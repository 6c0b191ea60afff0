/*
 * Binds one row to a Recent_search and a Context: setters store the value, set a dirty bit and
 * call o, and b() consumes all pending bits in one pass. From the search's title it derives,
 * through AppUtils, a day-of-month string for queryText and a month string for eventLabel, and it
 * shows name_type in removeText. Wherever one of these values is null, an empty string is written
 * instead. _internalCallbackOnClick hands the current Recent_search to the click listener.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;
import app.util.AppUtils;

public final class RecentSearchBinding2 extends RecentSearchBindingBase implements OnClickListener$Listener {

    /**
     * Maps two layout view ids to slots 4 and 5; slots 0 to 3, read by the constructor, are not
     * listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: click listener, 0x2: recent search, 0x4: context, 0x8: full rebind
    public long dirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array; it receives the click callback on a full rebind.
     */
    public final ConstraintLayout rootLayout;
    public final a0_2 clickCallback;

    static {
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.eventImageLayout, 5);
    }

    public RecentSearchBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5, held in sViewsWithIds.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecentSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 2, 1 and 3 in that order; slot 0 stays here as rootLayout.
        super(bindingComponent, root, (CustomTextView_Regular) bindings[2], (CustomTextView_Bold_Event) bindings[1], (CustomTextView_Semibold) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.queryText.setTag(null);
        super.eventLabel.setTag(null);
        super.removeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 2);
        // Sets dirtyFlags to 0x8 alone; every mask b() uses before writing a view (0x8, 0xA, 0xE)
        // contains it, so the first pass fills all views.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Listener and search are read at click time; a null listener makes the call a no-op,
        // while a null search is still passed on.
        final IRecyclerViewClickListener clickListener = super.clickListener;
        final Recent_search recentSearch = super.recentSearch;
        if ((clickListener != null)) {
            clickListener.onItemClick(recentSearch);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Same take-and-clear under the lock the setters use, so no bit set during the pass is
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Recent_search recentSearch = super.recentSearch;
        final Context context = super.context;
        String queryTextValue = null;
        boolean textIsNull = false;
        String formatMonthUpperFromDate;
        String formatDayOfMonth;
        boolean monthIsNull;
        boolean dayIsNull;
        String text;
        // Mask 0xE is search, context or full rebind: the day string depends on both the title and
        // the context.
        if ((0xEL & dirtyFlags) != 0x0L) {
            String title;
            if (recentSearch != null) {
                title = recentSearch.title;
            } else {
                title = null;
            }
            // A null recentSearch gives a null title, which is still passed to both AppUtils
            // calls.
            formatMonthUpperFromDate = AppUtils.formatMonthUpperFromDate(title, false);
            formatDayOfMonth = AppUtils.formatDayOfMonth(context, title, false);
            monthIsNull = formatMonthUpperFromDate == null;
            dayIsNull = formatDayOfMonth == null;
            if ((dirtyFlags & 0xEL) != 0x0L) {
                dirtyFlags |= monthIsNull ? 128L : 64L;
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                dirtyFlags |= dayIsNull ? 512L : 256L;
            }
            // name_type is read only under 0xA (search or full rebind) because removeText does not
            // depend on the context. Example: setContext alone leaves 0x4, so queryText and
            // eventLabel are recomputed while removeText keeps its text.
            if ((dirtyFlags & 0xAL) != 0x0L) {
                if (recentSearch != null) {
                    text = recentSearch.name_type;
                } else {
                    text = null;
                }
                textIsNull = text == null;
                if ((dirtyFlags & 0xAL) != 0x0L) {
                    dirtyFlags |= textIsNull ? 32L : 16L;
                }
            } else {
                text = null;
            }
        } else {
            text = null;
            formatDayOfMonth = null;
            formatMonthUpperFromDate = null;
            monthIsNull = false;
            dayIsNull = false;
        }
        // A null name_type is replaced by "" so removeText receives an empty string rather than
        // null.
        if ((dirtyFlags & 0xAL) != 0x0L) {
            if (textIsNull) {
                text = "";
            }
        } else {
            text = null;
        }
        String eventLabelValue;
        if ((0xEL & dirtyFlags) != 0x0L) {
            queryTextValue = dayIsNull ? "" : formatDayOfMonth;
            eventLabelValue = monthIsNull ? "" : formatMonthUpperFromDate;
        } else {
            eventLabelValue = null;
        }
        if ((0x8L & dirtyFlags) != 0x0L) {
            // The callback never changes, so it is installed only on a full rebind.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((0xEL & dirtyFlags) != 0x0L) {
            b0_2.T(super.queryText, queryTextValue);
            b0_2.T(super.eventLabel, eventLabelValue);
        }
        if ((0xAL & dirtyFlags) != 0x0L) {
            b0_2.T(super.removeText, text);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites pending bits with 0x8, which alone makes b() redo every view.
            this.dirtyFlags = 8L;
        }
        this.o();
    }

    @Override
    public final void setClickListener(final IRecyclerViewClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            // No mask in b() tests 0x1; the listener is read at click time, and the bit only keeps
            // h() true until the next pass.
            this.dirtyFlags |= 0x1L;
        }
        this.a(24);
        this.o();
    }

    @Override
    public final void setContext(final Context mContext) {
        super.context = mContext;
        synchronized (this) {
            // Bit 0x4 is only in mask 0xE, so a new context refreshes queryText and eventLabel but
            // not removeText.
            this.dirtyFlags |= 0x4L;
        }
        this.a(34);
        this.o();
    }

    @Override
    public final void setRecentSearch(final Recent_search recentSearch) {
        super.recentSearch = recentSearch;
        synchronized (this) {
            // Bit 0x2 is in masks 0xA and 0xE, so a new search refreshes all three text views.
            this.dirtyFlags |= 0x2L;
        }
        // The row's layout variables have no own field id here, so observers hear of all of them.
        this.a(com.simpplr.cb.arcfield.BR._all);
        this.o();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Always false; no field change is handled here.
        return false;
    }
}
