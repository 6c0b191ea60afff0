/*
 * Holds the views of an image grid layout: square images each paired with a circle image, one
 * plain ImageView, two LinearLayout groups and a text view. The constructor casts the looked-up
 * views into the ItemAvatarGridBinding fields, clears the root's plain tag and stores this binding
 * on the root. No variables are bound, so b() only clears the dirty bits and never touches a view.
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
import com.oblalin.aurora.zeus.views.SquareImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public final class ImageGridBinding extends ItemAvatarGridBinding {
    /**
     * Maps each layout id to its slot, 1 to 16, in the view array built by the public constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at first; the constructor's j() call replaces the value with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.firstImageParent, 1);
        sViewsWithIds.put(R.id.singleImageView, 2);
        sViewsWithIds.put(R.id.singleImageViewPlay, 3);
        sViewsWithIds.put(R.id.twoImagesParentView, 4);
        sViewsWithIds.put(R.id.firstImage, 5);
        sViewsWithIds.put(R.id.firstImagePlay, 6);
        sViewsWithIds.put(R.id.secondImage, 7);
        sViewsWithIds.put(R.id.secondImagePlay, 8);
        sViewsWithIds.put(R.id.threeImagesParentView, 9);
        sViewsWithIds.put(R.id.firstImageofthree, 10);
        sViewsWithIds.put(R.id.firstImageofthreePlay, 11);
        sViewsWithIds.put(R.id.secondImageofthree, 12);
        sViewsWithIds.put(R.id.secondImageofthreePlay, 13);
        sViewsWithIds.put(R.id.thirdImage, 14);
        sViewsWithIds.put(R.id.thirdImagePlay, 15);
        sViewsWithIds.put(R.id.imageCount, 16);
    }

    public ImageGridBinding(DataBindingComponent component, View view) {
        // 17 is the array size: slot 0 for the root plus the 16 mapped ids.
        this(component, view, p_2.l(component, view, 17, null, sViewsWithIds));
    }

    private ImageGridBinding(DataBindingComponent component, View view, Object[] views) {
        // 17 slots: the root at 0 and ids 1 to 16. Slot 1 is looked up but not passed to the
        // superclass.
        // The order follows the ItemAvatarGridBinding constructor parameters, not the slot
        // numbers, so each cast must match its parameter.
        super(
                component,
                view,
                (SquareImageView)views[5],
                (CircleImageView)views[6],
                (SquareImageView)views[10],
                (CircleImageView)views[11],
                (CustomTextView_Regular)views[16],
                (SquareImageView)views[7],
                (CircleImageView)views[8],
                (SquareImageView)views[12],
                (CircleImageView)views[13],
                (ImageView)views[2],
                (CircleImageView)views[3],
                (SquareImageView)views[14],
                (CircleImageView)views[15],
                (LinearLayout)views[9],
                (LinearLayout)views[4]);
        ((RelativeLayout)views[0]).setTag(null);
        // Slot 0 must be a RelativeLayout, or the cast above throws ClassCastException before the
        // binding is stored here under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            // With no variables to push, a bind only clears the pending bits, after which h()
            // reports false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            // Read under the lock, so it sees bits set by j() on another thread.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 1 is the only bit this class uses, and it marks the full rebind.
            this.mDirtyFlags = 0x1L;
        }
        this.o();
    }

    @Override
    public boolean m(int n, int n2, Object object) {
        // There are no observed fields, so every change report returns false.
        return false;
    }
}
