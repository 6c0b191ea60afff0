/*
 * Connects a people list row to its views. The constructor maps twelve views by id, hands seven of
 * them to ProfileItemBinding, tags the row layout and the root, and leaves dirtyFlags at 1. No
 * values are bound in this class, because b() only clears the flags. Any text or image the row
 * shows must therefore be set by other code.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class PeopleItemBinding extends ProfileItemBinding {

    // Maps view ids to their index in the mapped views array.
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Only bit 1, set by j(), is used. The starting value of -1 marks every bit pending until the
     * constructor's j() replaces it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.parentLayoutTopc, 1);
        viewIdToIndex.put(R.id.managerProfilePicLayout, 2);
        viewIdToIndex.put(R.id.managerProfilePicBackPlaceholder, 3);
        viewIdToIndex.put(R.id.peopleProfilePic, 4);
        viewIdToIndex.put(R.id.textViewPeopleTag, 5);
        viewIdToIndex.put(R.id.textViewPeopleTitle, 6);
        viewIdToIndex.put(R.id.peopleDesignation, 7);
        viewIdToIndex.put(R.id.peopleLocation, 8);
        viewIdToIndex.put(R.id.rLayoutFavorite, 9);
        viewIdToIndex.put(R.id.imageViewFavourite, 10);
        viewIdToIndex.put(R.id.lastline, 11);
    }

    public PeopleItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 12, null, viewIdToIndex));
    }

    // Views are mapped once and handed to the superclass by their index.
    private PeopleItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (ImageView) views[10], (CustomTextView_Regular) views[7],
                (LinearLayout) views[0], (CustomTextView_Regular) views[8], (CircleImageView) views[4],
                (RelativeLayout) views[9], (CustomTextView_Semibold) views[6]);
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // j() runs last, after the root has been tagged with this binding.
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Clearing the flags is the whole pass. After it, h() reports nothing pending until
            // j() sets bit 1 again.
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
