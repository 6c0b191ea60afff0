/*
 * Binds a title-and-count row. Setters store a selection, a click listener, a position, a member
 * count and a title, and each sets its own bit in dirtyFlags. b() turns the pending bits into view
 * updates. The count appears in parentheses in titleText, dateText is hidden unless the count
 * exceeds the position, and the title goes to statusText. All three click callbacks pass the
 * current selection to the current listener, both read when the click happens.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import core.AppUtils;
import app.home.model2.HomeTileModel;
import kotlinx.coroutines.b0_2;
import strings.StringUtils;

public final class TitleCountBinding extends SiteItemBinding3 implements OnClickListener.Listener {

    // Maps view ids to their index in the mapped views array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Bits: 1 is selection, 2 is click listener, 4 is position, 8 is count, 16 is title and 32 is
     * the full pass from j(). Bits 64 and 128 are only set on b()'s local copy.
     */
    public long dirtyFlags = -1L;

    /**
     * Attached to authorText on a pass with bit 32. secondaryClick goes to dateText and
     * tertiaryClick to container on that same pass.
     */
    public final a0_2 primaryClick;

    public final a0_2 secondaryClick;

    public final a0_2 tertiaryClick;

    static {
        viewIdToIndex.put(R.id.view, 6);
        viewIdToIndex.put(R.id.topBorder, 7);
        viewIdToIndex.put(R.id.titleLayout, 8);
        viewIdToIndex.put(R.id.view2, 9);
        viewIdToIndex.put(R.id.view1, 10);
        viewIdToIndex.put(R.id.bottomBorder, 11);
    }

    public TitleCountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 12, null, viewIdToIndex));
    }

    // Views are mapped once and handed to the superclass by their index.
    private TitleCountBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (FrameLayout) views[4], (CustomTextView_Semibold) views[2],
                (CustomTextView_Regular) views[3], (CustomTextView_Semibold) views[5],
                (CustomTextView_Semibold) views[1]);
        this.container.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.primaryClick = new a0_2(this, 3, 5);
        this.secondaryClick = new a0_2(this, 1, 5);
        this.tertiaryClick = new a0_2(this, 2, 5);
        // j() runs after all three callbacks exist, because bit 32 is what makes b() attach them.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer position = this.position;
        Integer count = this.count;
        String subtitle = this.subtitle;
        int dateTextVisibility = 0;
        String countText = null;
        // 44 is bits 32, 8 and 4, so a change to position or count recomputes dateText visibility.
        // 40 is bits 32 and 8, so the count text changes only on count changes and full passes.
        // Example: position 3 and count 5 leave dateText VISIBLE (0), while count 3 gives GONE.
        if ((dirtyFlags & 44L) != 0L) {
            int positionValue = p_2.p(position);
            boolean hasMoreItems = p_2.q(p_2.p(count) > positionValue);
            if ((dirtyFlags & 44L) != 0L) {
                if (hasMoreItems) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if (!hasMoreItems) {
                dateTextVisibility = View.GONE;
            }
            if ((dirtyFlags & 40L) != 0L) {
                // Example: count 5 passes "(5" and ")" to StringUtils.concat. A null count gives
                // "(null" by Java string conversion.
                countText = StringUtils.concat("(" + count, ")");
            }
        }
        // Listeners and link colours are applied only on a bit-32 pass. AppUtils.getLinkColor is
        // read then, not on later passes driven by setters.
        if ((dirtyFlags & 32L) != 0L) {
            this.container.setOnClickListener(tertiaryClick);
            this.dateText.setOnClickListener(secondaryClick);
            this.dateText.setTextColor(AppUtils.getLinkColor());
            this.authorText.setOnClickListener(primaryClick);
            this.authorText.setTextColor(AppUtils.getLinkColor());
        }
        if ((dirtyFlags & 40L) != 0L) {
            b0_2.T(this.titleText, countText);
        }
        if ((dirtyFlags & 44L) != 0L) {
            this.dateText.setVisibility(dateTextVisibility);
        }
        if ((dirtyFlags & 48L) != 0L) {
            // Bit 16 comes from setTitle, whose value is held in the subtitle field.
            b0_2.T(this.statusText, subtitle);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This replaces pending bits with 32. Bit 32 also lies inside masks 44, 40 and 48, so
            // one pass refreshes every bound view.
            dirtyFlags = 32L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 is in none of the masks b() checks, so no view changes. The listener is only
            // read when a click arrives.
            dirtyFlags |= 2L;
        }
        a(24);
        o();
    }

    @Override
    public final void setMemberCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        a(35);
        o();
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        a(120);
        o();
    }

    @Override
    public final void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        a(184);
        o();
    }

    @Override
    public final void setSelection(HomeTileModel selection) {
        this.selection = selection;
        synchronized (this) {
            // Bit 1 likewise updates no view; the selection only matters when a click is handled.
            dirtyFlags |= 1L;
        }
        a(111);
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // All three cases do the same thing, so every callback reports the same selection, which
        // may be null. With no listener the click is dropped, and ids matching no case do nothing.
        switch(sourceId) {
            case 3: {
                HomeTileModel selection = this.selection;
                IRecyclerViewClickListener clickListener = this.clickListener;
                boolean hasClickListener = (clickListener != null);
                if (hasClickListener) {
                    clickListener.onItemClick(selection);
                }
                break;
            }
            case 2: {
                HomeTileModel selection1 = this.selection;
                IRecyclerViewClickListener clickListener1 = this.clickListener;
                boolean hasClickListener = (clickListener1 != null);
                if (hasClickListener) {
                    clickListener1.onItemClick(selection1);
                }
                break;
            }
            case 1: {
                HomeTileModel selection2 = this.selection;
                IRecyclerViewClickListener clickListener2 = this.clickListener;
                boolean hasClickListener = (clickListener2 != null);
                if (hasClickListener) {
                    clickListener2.onItemClick(selection2);
                }
                break;
            }
        }
    }
}
