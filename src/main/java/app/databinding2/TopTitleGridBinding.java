/*
 * Concrete binding for a skeleton grid of three title rows, each with a line and three
 * aspect-ratio images, wrapped in a shimmer layout whose visibility follows a view model's
 * contentVisibility LiveData. The constructor reads 20 views from the layout; bindings[0] goes to
 * the superclass and is later used as shimmerLayout, while the other 19 are held only in locals.
 * Dirty bits 1 (m() on a LiveData change), 2 (setEntry) and 4 (j()) make b() re-read
 * contentVisibility from entry, pass it to s(0, ...) and set shimmerLayout's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import app.listing4.SiteListViewModel;
import error.ErrorViewModel;

public final class TopTitleGridBinding extends ShimmerIndexedBinding {

    // view ids without a binding expression, mapped to their binding index
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Every bit set at first; j() in the constructor resets it to 4.
     */
    public long dirtyFlags = -1L;

    static {
        // These fill indices 1 to 19 of the bindings array; index 0 is the root, which is why
        // l(...) is asked for 20 slots.
        viewsWithIds.put(R.id.lmainLayout, 1);
        viewsWithIds.put(R.id.activity_main_inference, 2);
        viewsWithIds.put(R.id.topTitle, 3);
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.firstImage, 5);
        viewsWithIds.put(R.id.titleLayout, 6);
        viewsWithIds.put(R.id.imageTwo, 7);
        viewsWithIds.put(R.id.imageThree, 8);
        viewsWithIds.put(R.id.topTitle2, 9);
        viewsWithIds.put(R.id.line2, 10);
        viewsWithIds.put(R.id.firstImage2, 11);
        viewsWithIds.put(R.id.titleLayout2, 12);
        viewsWithIds.put(R.id.imageTwo2, 13);
        viewsWithIds.put(R.id.imageThree2, 14);
        viewsWithIds.put(sdk.pendo.io.R.id.line3, 15);
        viewsWithIds.put(R.id.firstImage3, 16);
        viewsWithIds.put(R.id.titleLayout3, 17);
        viewsWithIds.put(R.id.imageTwo3, 18);
        viewsWithIds.put(R.id.imageThree3, 19);
    }

    public TopTitleGridBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is one slot for the root plus the 19 mapped ids.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 20, null, viewsWithIds));
    }

    private TopTitleGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] must be a CustomShimmerFrameLayout; a root of another type fails this cast.
        super(bindingComponent, root, 1, (CustomShimmerFrameLayout) bindings[0]);
        ConstraintLayout activityMainInference = (ConstraintLayout) bindings[2];
        AspectRatioImageView firstImage = (AspectRatioImageView) bindings[5];
        AspectRatioImageView firstImage2 = (AspectRatioImageView) bindings[11];
        AspectRatioImageView firstImage3 = (AspectRatioImageView) bindings[16];
        AspectRatioImageView imageThree = (AspectRatioImageView) bindings[8];
        AspectRatioImageView imageThree2 = (AspectRatioImageView) bindings[14];
        AspectRatioImageView imageThree3 = (AspectRatioImageView) bindings[19];
        AspectRatioImageView imageTwo = (AspectRatioImageView) bindings[7];
        AspectRatioImageView imageTwo2 = (AspectRatioImageView) bindings[13];
        AspectRatioImageView imageTwo3 = (AspectRatioImageView) bindings[18];
        View line = (View) bindings[4];
        View line2 = (View) bindings[10];
        View line3 = (View) bindings[15];
        LinearLayout lmainLayout = (LinearLayout) bindings[1];
        LinearLayout titleLayout = (LinearLayout) bindings[6];
        LinearLayout titleLayout2 = (LinearLayout) bindings[12];
        LinearLayout titleLayout3 = (LinearLayout) bindings[17];
        View topTitle = (View) bindings[3];
        View topTitle2 = (View) bindings[9];
        shimmerLayout.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be fetched from the view
        // with getTag.
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4, which lies in mask 7, so the first b() applies a visibility even before
        // setEntry is called.
        j();
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshot and reset in one locked step, so flags set by m() or setEntry while b()
            // runs survive for the next pass.
            dirtyFlags = 0L;
        }
        ErrorViewModel model = entry;
        long changed = flags & 7L;
        int visibility = 0;
        if (changed != 0L) {
            Integer emptyValue = null;
            androidx.lifecycle.LiveData<?> contentVisibility;
            if (model != null) {
                contentVisibility = model.contentVisibility;
            } else {
                // No entry means a null LiveData and a null value handed to p.
                contentVisibility = null;
            }
            // Passed under local slot 0, the only slot m() accepts.
            s(0, contentVisibility);
            // The LiveData's value is cast to Integer, null allowed; a value of another type
            // throws ClassCastException.
            visibility = p_2.p(contentVisibility != null ? (Integer) contentVisibility.getValue() : emptyValue);
        }
        if (changed != 0L) {
            // Written only when a bit in 7 is set, so a pass with nothing dirty leaves the current
            // visibility in place.
            shimmerLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // True while any bit is pending, including the initial -1 or a bit from m().
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites rather than ORs, dropping any pending 1 or 2; bit 4 alone still triggers
            // the full rebind, since b() handles all three bits the same way.
            dirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Other local slots are ignored and report no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> contentVisibility = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                // fieldId 0 sets bit 1 under the lock and returns true; any other fieldId returns
                // false.
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setEntry(SiteListViewModel entry) {
        this.entry = entry;
        synchronized (this) {
            // Bit 2 makes the next b() read contentVisibility from the new entry.
            dirtyFlags |= 2L;
        }
        a(169);
        o();
    }

}
