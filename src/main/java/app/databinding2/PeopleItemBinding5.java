/*
 * Concrete binding for a people row: it shows a person's name, department and title and forwards
 * row clicks to an IRecyclerViewClickListener. setItem stores the PeopleItem and sets bit 2 of
 * dirtyFlags, j() sets bit 8, and b() takes and clears the flags under the lock, then recomputes
 * texts and visibilities when either bit is present and installs the click callback only on bit 8.
 * A click reads item and clickListener at the moment it happens, so the latest values are used
 * without a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import kotlinx.coroutines.b0_2;
import coroutines.CoroutineLauncher;

public final class PeopleItemBinding5 extends PeopleItemBinding4 implements OnClickListener$Listener {

    // view ids without a binding expression, mapped to their binding index
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's call to j() replaces this with 8 before any
     * pending work is taken.
     */
    public long dirtyFlags = -1L;

    public final a0_2 clickCallback;

    static {
        // Each id maps to its index in the bindings array built by l(...); index 5, for example,
        // is read back as layNomineeInfoRow.
        viewsWithIds.put(R.id.tvUserAvatar, 4);
        viewsWithIds.put(R.id.layNomineeInfoRow, 5);
        viewsWithIds.put(R.id.tvComment, 6);
    }

    public PeopleItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewsWithIds));
    }

    private PeopleItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[6],
                (CustomTextView_Regular) bindings[3], (CustomTextView_Semibold) bindings[1],
                (CustomTextView_Regular) bindings[2], (CircleImageView) bindings[4]);
        LinearLayout layNomineeInfoRow = (LinearLayout) bindings[5];
        nameLayout.setTag(null);
        secondaryText.setTag(null);
        boldText.setTag(null);
        dateText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickCallback = new a0_2(this, 1, 2);
        // Sets dirtyFlags to 8, and b() installs clickCallback whenever bit 8 is present, which is
        // why the callback is created just before.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId and view are ignored; with a null listener the click is dropped, and a null
        // item is passed on as null.
        PeopleItem peopleItem = item;
        IRecyclerViewClickListener listener = clickListener;
        if (listener != null) {
            listener.onItemClick(peopleItem);
        }
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setItem arriving while b()
            // runs sets a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PeopleItem peopleItem = item;
        // 0xa is bit 2 (setItem) plus bit 8 (j()), so the text and visibility work runs after
        // either.
        long itemChanged = flags & 0xaL;
        int titleVisibility = 0;
        String title;
        boolean hasTitle;
        boolean notAnonymous;
        boolean showName;
        String department;
        int departmentVisibility;
        if (itemChanged != 0L) {
            boolean anonymous;
            if (peopleItem != null) {
                title = peopleItem.getTitle();
                anonymous = peopleItem.isAnonymous();
                department = peopleItem.getDepartment();
            } else {
                anonymous = false;
                title = null;
                department = null;
            }
            hasTitle = CoroutineLauncher.hasText(title);
            notAnonymous = !anonymous;
            boolean hasDepartment = CoroutineLauncher.hasText(department);
            if (itemChanged != 0L) {
                flags |= hasTitle ? 128L : 64L;
            }
            showName = p_2.q(notAnonymous);
            boolean showDepartment = p_2.q(hasDepartment);
            if ((flags & 0xaL) != 0L) {
                if (showName) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
            if ((flags & 0xaL) != 0L) {
                flags |= showDepartment ? 512L : 256L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE: secondaryText is shown only when
            // showDepartment is true.
            departmentVisibility = showDepartment ? 0 : 8;
        } else {
            // Without bit 2 or 8 nothing below writes any view, so these defaults never reach the
            // screen.
            showName = false;
            departmentVisibility = 0;
            notAnonymous = false;
            hasTitle = false;
            department = null;
            title = null;
        }
        long titleChanged = flags & 0xaL;
        if (titleChanged != 0L) {
            // The argument is false whenever hasTitle is false and otherwise equals notAnonymous,
            // so an anonymous item's title gets the same visibility as a missing title.
            boolean showTitle = p_2.q(!hasTitle ? false : notAnonymous);
            if (titleChanged != 0L) {
                flags |= showTitle ? 2048L : 1024L;
            }
            titleVisibility = showTitle ? 0 : 8;
        }
        // Bit 0x20 is set above only when showName is true; otherwise, or with a null item, name
        // starts as null.
        String name = (0x20L & flags) != 0L && peopleItem != null ? peopleItem.getName() : null;
        long bindingChanged = 0xaL & flags;
        if (bindingChanged != 0L) {
            // anonymous nominees show a placeholder instead of their name
            if (!showName) {
                // For example, when showName is false, boldText gets the survey_anonymous string
                // and the person's real name is never read.
                name = boldText.getResources().getString(R.string.survey_anonymous);
            }
        } else {
            name = null;
        }
        if ((flags & 8L) != 0L) {
            // Only bit 8 installs the listener, so setItem, which sets bit 2, does not install it
            // again.
            nameLayout.setOnClickListener(clickCallback);
        }
        if (bindingChanged != 0L) {
            b0_2.T(secondaryText, department);
            secondaryText.setVisibility(departmentVisibility);
            b0_2.T(boldText, name);
            b0_2.T(dateText, title);
            dateText.setVisibility(titleVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Any nonzero bit, whether from j(), setItem or the initial value, counts as pending
            // work.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assignment, not OR: a bit set earlier, such as 2 from setItem, is replaced by 8, and
            // since 0xa covers bit 8 the item is still fully rebound.
            dirtyFlags = 8L;
        }
        o();
    }

    @Override
    public final void setItem(PeopleItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 lies in the 0xa mask, so the next b() rewrites name, department and title, but
            // not the click listener.
            dirtyFlags |= 2L;
        }
        a(111);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // This binding observes no fields, so every change notification is reported as not handled
        // and marks nothing dirty.
        return false;
    }

}
