/*
 * Concrete binding for an awareness-check card: titleView shows a completion line built from the
 * item's formatted date, and one of two layouts shows depending on the item's participation value.
 * setItem and the two LiveData callbacks reached through m() only set bits in mDirtyFlags; b()
 * takes and clears them under the same lock and updates only the views whose inputs changed. Bit
 * 0x1 tracks the date LiveData, 0x2 participation, 0x8 the item and 0x20 the full pass set by j().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.awareness.AwarenessCheckViewModel;
import app.imageload.QueuedLiveData;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AwarenessCheckBinding extends TextLayoutPairBinding {

    /**
     * takeAwarenessCheckBtn fills slot 4 of the five-slot bindings array; slot 0 is the root
     * LinearLayout and slots 1 to 3 are cast in the constructor.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.takeAwarenessCheckBtn, 4);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty from creation; the constructor's call to
     * j() then replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public AwarenessCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, VIEW_ID_MAP));
    }

    private AwarenessCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3], (LinearLayout) bindings[2],
                (CustomTextView_Semibold) bindings[4], (LinearLayout) bindings[1]);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // j() runs last, once every view field is set, to queue the first full pass.
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a change arriving while views
        // update sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AwarenessCheckViewModel item = this.item;
        String completedOnText = null;
        String completedDateBlock;
        int dateBlockMissing;
        int heldOpenTrueCompletedCompleted;
        int heldOpenTruePendingTrue;
        // 0x2b is the union of 0x29 (date inputs: full pass, item, date LiveData) and 0x2a
        // (participation inputs: full pass, item, participation LiveData); with neither present
        // all locals keep their defaults.
        if ((dirtyFlags & 0x2bL) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                androidx.lifecycle.LiveData<?> itemSessionTimer;
                if (item != null) {
                    itemSessionTimer = item.getFormattedDate();
                } else {
                    itemSessionTimer = null;
                }
                s(0, itemSessionTimer);

                if (itemSessionTimer != null) {
                    completedDateBlock = (String) itemSessionTimer.getValue();
                } else {
                    completedDateBlock = null;
                }

                if (completedDateBlock == null) {
                    dateBlockMissing = 1;
                } else {
                    dateBlockMissing = 0;
                }

                if ((dirtyFlags & 0x29L) != 0L) {
                    if (dateBlockMissing != 0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                completedDateBlock = null;
                dateBlockMissing = 0;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                androidx.lifecycle.MutableLiveData mItemCompleted;
                if (item != null) {
                    mItemCompleted = item.getParticipatedLiveData();
                } else {
                    mItemCompleted = null;
                }
                s(1, mItemCompleted);

                boolean itemCompleted = androidx.databinding.p_2.q(
                        mItemCompleted != null ? (Boolean) mItemCompleted.getValue() : null);
                if ((dirtyFlags & 0x2aL) != 0L) {
                    if (itemCompleted) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // Example: participation true gives leftLayout 0 (View.VISIBLE) and rightLayout 8
                // (View.GONE); false swaps them, so exactly one layout shows.
                heldOpenTruePendingTrue = itemCompleted ? 8 : 0;
                heldOpenTrueCompletedCompleted = itemCompleted ? 0 : 8;
            } else {
                heldOpenTruePendingTrue = 0;
                heldOpenTrueCompletedCompleted = 0;
            }
        } else {
            completedDateBlock = null;
            heldOpenTruePendingTrue = 0;
            heldOpenTrueCompletedCompleted = 0;
            dateBlockMissing = 0;
        }

        if ((dirtyFlags & 0x29L) != 0L) {
            // A missing date is shown as an empty string in the formatted text.
            String dateText = dateBlockMissing != 0 ? "" : completedDateBlock;
            // The text comes from the awareness_check_completed_on string resource with the date
            // as its format argument, looked up through titleView's resources.
            completedOnText = titleView.getResources().getString(R.string.awareness_check_completed_on, dateText);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, completedOnText);
        }
        // Visibilities are applied only when participation inputs were dirty, so a date-only
        // change leaves both layouts as they were.
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.leftLayout.setVisibility(heldOpenTrueCompletedCompleted);
            this.rightLayout.setVisibility(heldOpenTruePendingTrue);
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits, but 0x20 lies in both masks, so the
            // next b() recomputes every view.
            this.mDirtyFlags = 0x20L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId 0 is the date LiveData and 1 the participation LiveData; only fieldId 0
        // counts as a change, and any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0: {
                Object sessionTimer = object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData completed = (androidx.lifecycle.MutableLiveData) object;
                return onChangeItemCompleted(fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setItem(AwarenessCheckViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x8 is in both the date and the participation masks, so a new item refreshes the
            // text and both layouts.
            this.mDirtyFlags |= 0x8L;
        }
        a(16);
        o();
    }

    public final boolean onChangeItemCompleted(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

}
