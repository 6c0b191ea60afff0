/*
 * Binding for a media preview grid that holds image views and circular play-icon views under
 * single, two- and three-image parent layouts, plus an image count text. The constructor resolves
 * 17 slots and passes 16 of them to the superclass. Nothing in the layout is bound to a variable:
 * b() only clears dirtyFlags, j() sets bit 0x1 and m() returns false for every change, so h() is
 * true only between j() and the next b().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.SquareImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class MediaGridBinding extends AvatarGridBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {

        // Slots 1 to 16 are keyed by view id. Slot 0 has no entry; it is the RelativeLayout handed
        // to the superclass as its sixth argument.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.firstImageParent, 1);
        viewIds.put(R.id.singleImageView, 2);
        viewIds.put(R.id.singleImageViewPlay, 3);
        viewIds.put(R.id.twoImagesParentView, 4);
        viewIds.put(R.id.firstImage, 5);
        viewIds.put(R.id.firstImagePlay, 6);
        viewIds.put(R.id.secondImage, 7);
        viewIds.put(R.id.secondImagePlay, 8);
        viewIds.put(R.id.threeImagesParentView, 9);
        viewIds.put(R.id.firstImageofthree, 10);
        viewIds.put(R.id.firstImageofthreePlay, 11);
        viewIds.put(R.id.secondImageofthree, 12);
        viewIds.put(R.id.secondImageofthreePlay, 13);
        viewIds.put(R.id.thirdImage, 14);
        viewIds.put(R.id.thirdImagePlay, 15);
        viewIds.put(R.id.imageCount, 16);
    }


    public MediaGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 17, null, viewIds));
    }

    private MediaGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. Each image, for
        // example slot 5 (firstImage), is followed by its play icon (slot 6). Slot 1,
        // firstImageParent, is not passed at all.
        super(bindingComponent, root, (SquareImageView) bindings[5], (CircleImageView) bindings[6],
                (SquareImageView) bindings[10], (CircleImageView) bindings[11],
                (CustomTextView_Regular) bindings[16], (RelativeLayout) bindings[0],
                (SquareImageView) bindings[7], (CircleImageView) bindings[8],
                (SquareImageView) bindings[12], (CircleImageView) bindings[13],
                (ImageView) bindings[2], (CircleImageView) bindings[3],
                (SquareImageView) bindings[14], (CircleImageView) bindings[15],
                (LinearLayout) bindings[9], (LinearLayout) bindings[4]);
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        return false;
    }
}
