/*
 * Gives the home link row with images typed access to its views: the static map assigns each view
 * id a slot, the public constructor asks p_2.l for an eight-slot array filled through that map,
 * and the protected constructor casts slots 3 to 7 into the final fields. Construction ends by
 * tagging the root and calling j(), which sets the flags to 1 and then calls o(). h() reports
 * whether the flags are nonzero and b() zeroes them, each under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_home_link_with_images: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemHomeLinkWithImagesBinding extends p_2 {
    /**
     * Slot numbers must match the indexes the protected constructor reads; the entries use 3 to 7,
     * which is why the public constructor asks for an array of 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.contentDetailsLayout, 3);
        viewIdMap.put(R.id.frameimagePlaceHolder, 4);
        viewIdMap.put(R.id.frameimageTitleMain, 5);
        viewIdMap.put(R.id.imageTitleMain, 6);
        viewIdMap.put(R.id.imageviewPlaceHolder, 7);
    }

    public final LinearLayout contentDetailsLayout;
    public final FrameLayout frameimagePlaceHolder;
    public final FrameLayout frameimageTitleMain;
    public final AspectRatioImageViewWithCorner imageTitleMain;
    public final ImageView imageviewPlaceHolder;

    /**
     * Read and written in this class only inside synchronized (this) blocks.
     */
    public long dirtyFlags = -1;

    public SfListItemHomeLinkWithImagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, viewIdMap));
    }

    protected SfListItemHomeLinkWithImagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.contentDetailsLayout = (LinearLayout) bindings[3];
        this.frameimagePlaceHolder = (FrameLayout) bindings[4];
        this.frameimageTitleMain = (FrameLayout) bindings[5];
        this.imageTitleMain = (AspectRatioImageViewWithCorner) bindings[6];
        this.imageviewPlaceHolder = (ImageView) bindings[7];
        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // view can get it back through getTag.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemHomeLinkWithImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_link_with_images, parent, attachToParent);
    }

    public static SfListItemHomeLinkWithImagesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_link_with_images, null, false);
    }

    public static SfListItemHomeLinkWithImagesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Ignores its arguments and always returns false.
        return false;
    }
}
