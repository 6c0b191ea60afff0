/*
 * Concrete binding for an event row that shows a date column (day and month), the title, a type
 * label and the start date. Setters mark bits in mDirtyFlags under a lock. b() snapshots and
 * clears the flags and reads the view model once. It then derives extra bits for each null check
 * and for whether an event date model exists, and fills the five text views. Bit 16 (full refresh,
 * from j()) and bit 2 (new view model) both recompute all texts through the mask 18.
 * _internalCallbackOnClick passes the bound TopData to the click listener, and the root gets
 * mEventDateCallback as its click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.dates.EventDetailDateModel;
import app.events3.TopData;
import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class EventDateBinding extends EventItemBaseBinding implements OnClickListener$Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final com.google.android.material.datepicker.a0_2 mEventDateCallback;
    public long mDirtyFlags;

    static {
        // Registers ll_date_layout under index 6, the last of the seven slots the constructor
        // reads from the bindings array.
        sViewsWithIds.put(R.id.ll_date_layout, 6);
    }

    public EventDateBinding(DataBindingComponent $component$, View $root) {
        this($component$, $root, androidx.databinding.p_2.l($component$, $root, 7, null, sViewsWithIds));
    }

    private EventDateBinding(DataBindingComponent $component$, View $root, Object[] bindings) {
        super($component$, $root, (CustomTextView_Light_Event_Bottom) bindings[2], (CustomTextView_Bold_Event) bindings[1], (ConstraintLayout) bindings[0], null, (CustomTextView_Semibold) bindings[4], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[5]);
        LinearLayout dateLayout = (LinearLayout) bindings[6];
        // -1 sets every bit, so the first pass treats everything as changed.
        this.mDirtyFlags = -1L;
        ((EventItemBaseBinding) this).bottomLightText.setTag(null);
        ((EventItemBaseBinding) this).titleBoldText.setTag(null);
        ((EventItemBaseBinding) this).rootLayout.setTag(null);
        ((EventItemBaseBinding) this).secondaryText.setTag(null);
        ((EventItemBaseBinding) this).tertiaryText.setTag(null);
        ((EventItemBaseBinding) this).quaternaryText.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        this.mEventDateCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns rather than ORs: 16 alone suffices because the text mask 18 includes it, so
            // a full refresh recomputes the texts and also reattaches the root click listener.
            this.mDirtyFlags = 16L;
        }
        o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        ((EventItemBaseBinding) this).clickListener = clickListener;
        synchronized (this) {
            // Bit 8 is tested nowhere in b(); the listener is read when the row is clicked, so a
            // change needs no view update.
            this.mDirtyFlags |= 8L;
        }
        a(24);
        super.o();
    }

    @Override
    public final void setViewModel(TopData viewModel) {
        ((EventItemBaseBinding) this).viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(111);
        super.o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read at click time, so the latest view model, possibly null, goes to a
        // non-null listener.
        TopData viewModel = ((EventItemBaseBinding) this).viewModel;
        IRecyclerViewClickListener clickListener = ((EventItemBaseBinding) this).clickListener;
        if (!(clickListener == null ? false : true)) {
            return;
        }
        clickListener.onItemClick(viewModel);
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TopData viewModel = ((EventItemBaseBinding) this).viewModel;
        long j = dirtyFlags & 18;
        boolean monthUpperIsNull = false;
        String title;
        String subType;
        EventDetailDateModel eventDateModel;
        boolean titleIsNull;
        boolean subTypeIsNull;
        boolean isDate;
        // Example: after setViewModel alone the flags are 2, so 2 & 18 is nonzero and this branch
        // reloads title, subtype and date model; with a null view model all three are null.
        if (j != 0) {
            if (viewModel != null) {
                title = viewModel.getTitle();
                subType = viewModel.getSubType();
                eventDateModel = viewModel.getEventDateModel();
            } else {
                title = null;
                subType = null;
                eventDateModel = null;
            }
            titleIsNull = title == null;
            subTypeIsNull = subType == null;
            boolean hasDate = eventDateModel != null;
            if (j != 0) {
                // Records which null case of title applies: bit 65536 when null, 32768 otherwise;
                // subtype below uses 4096 and 2048 the same way.
                dirtyFlags |= titleIsNull ? 65536 : 32768;
            }
            if ((dirtyFlags & 18) != 0) {
                dirtyFlags |= subTypeIsNull ? 4096 : 2048;
            }
            isDate = androidx.databinding.p_2.q(hasDate);
            // With isDate, bits 256, 1024 and 1048576 turn on the month, day and start-date
            // lookups below; otherwise 128, 512 and 524288 are set instead and those lookups stay
            // off.
            if ((dirtyFlags & 18) != 0) {
                if (isDate) {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                    dirtyFlags |= 524288;
                }
            }
        } else {
            isDate = false;
            titleIsNull = false;
            subTypeIsNull = false;
            title = null;
            subType = null;
            eventDateModel = null;
        }
        String startDate;
        boolean startDateIsNull;
        String monthUpper;
        String dayOfMonthShort;
        boolean dayOfMonthShortIsNull;
        // 1050368 is 1048576 + 1024 + 512 + 256, so this block is entered in either date case; in
        // the non-date case only 512 is set and nothing is computed inside.
        if ((dirtyFlags & 1050368) != 0) {
            // Re-reads the date model from the view model when present; otherwise it falls back to
            // the earlier local, which is then null too.
            EventDetailDateModel dateModel = viewModel != null ? viewModel.getEventDateModel() : eventDateModel;
            long startDateFlag = dirtyFlags & 1048576;
            if (startDateFlag != 0) {
                if (dateModel != null) {
                    startDate = dateModel.startDate;
                } else {
                    startDate = null;
                }
                startDateIsNull = startDate == null;
                if (startDateFlag != 0) {
                    dirtyFlags |= startDateIsNull ? 16384 : 8192;
                }
            } else {
                startDateIsNull = false;
                startDate = null;
            }
            // 1280 is 1024 + 256: the month string and the day string both come from monthDate, so
            // it is read once for either.
            if ((dirtyFlags & 1280) != 0) {
                String monthDate;
                if (dateModel != null) {
                    monthDate = dateModel.monthDate;
                } else {
                    monthDate = null;
                }
                long monthUpperFlag = dirtyFlags & 256;
                if (monthUpperFlag != 0) {
                    monthUpper = AppUtils.formatMonthUpper(monthDate);
                    monthUpperIsNull = monthUpper == null;
                    if (monthUpperFlag != 0) {
                        dirtyFlags |= monthUpperIsNull ? 64 : 32;
                    }
                } else {
                    monthUpper = null;
                }
                long dayOfMonthShortFlag = dirtyFlags & 1024;
                if (dayOfMonthShortFlag != 0) {
                    dayOfMonthShort = AppUtils.formatDayOfMonthShort(monthDate);
                    dayOfMonthShortIsNull = dayOfMonthShort == null;
                    if (dayOfMonthShortFlag != 0) {
                        dirtyFlags |= dayOfMonthShortIsNull ? 262144 : 131072;
                    }
                } else {
                    dayOfMonthShortIsNull = false;
                    dayOfMonthShort = null;
                }
            } else {
                dayOfMonthShortIsNull = false;
                dayOfMonthShort = null;
                monthUpper = null;
            }
        } else {
            dayOfMonthShortIsNull = false;
            startDateIsNull = false;
            dayOfMonthShort = null;
            startDate = null;
            monthUpper = null;
        }
        long j2 = dirtyFlags & 18;
        String typeLabel;
        String titleText;
        if (j2 != 0) {
            // Null title and subtype become empty strings before the subtype is turned into a
            // label through AppUtils.getContentListTypeLabel.
            String subTypeText = subTypeIsNull ? "" : subType;
            titleText = titleIsNull ? "" : title;
            typeLabel = AppUtils.getContentListTypeLabel(e.getContext(), subTypeText);
        } else {
            typeLabel = null;
            titleText = null;
        }
        // Null month, start-date and day results become empty strings; when their bit is off the
        // string is set to null, which the next block replaces with an empty string or never uses.
        if ((dirtyFlags & 256) != 0) {
            if (monthUpperIsNull) {
                monthUpper = "";
            }
        } else {
            monthUpper = null;
        }
        if ((dirtyFlags & 1048576) != 0) {
            if (startDateIsNull) {
                startDate = "";
            }
        } else {
            startDate = null;
        }
        if ((dirtyFlags & 1024) != 0) {
            if (dayOfMonthShortIsNull) {
                dayOfMonthShort = "";
            }
        } else {
            dayOfMonthShort = null;
        }
        String monthText;
        String startDateText;
        // Without a date model the month, day and start-date texts are forced empty, so a row with
        // no date shows blanks rather than leftovers from an earlier event.
        if (j2 != 0) {
            monthText = isDate ? monthUpper : "";
            if (!isDate) {
                dayOfMonthShort = "";
            }
            startDateText = isDate ? startDate : "";
        } else {
            dayOfMonthShort = null;
            monthText = null;
            startDateText = null;
        }
        // Views change only when bit 16 or 2 was set. Through b0_2.T, the day string goes to
        // bottomLightText, the month to titleBoldText, the title to secondaryText, the type label
        // to tertiaryText and the start date to quaternaryText.
        if (j2 != 0) {
            kotlinx.coroutines.b0_2.T(((EventItemBaseBinding) this).bottomLightText, dayOfMonthShort);
            kotlinx.coroutines.b0_2.T(((EventItemBaseBinding) this).titleBoldText, monthText);
            kotlinx.coroutines.b0_2.T(((EventItemBaseBinding) this).secondaryText, titleText);
            kotlinx.coroutines.b0_2.T(((EventItemBaseBinding) this).tertiaryText, typeLabel);
            kotlinx.coroutines.b0_2.T(((EventItemBaseBinding) this).quaternaryText, startDateText);
        }
        // The root's click listener is set only on a full refresh (bit 16); changing the click
        // listener or view model does not reattach it.
        if (!((dirtyFlags & 16) == 0)) {
            ((EventItemBaseBinding) this).rootLayout.setOnClickListener(this.mEventDateCallback);
        }
    }
}
