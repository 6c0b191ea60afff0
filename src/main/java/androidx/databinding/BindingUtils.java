package androidx.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.simpplr.cb.arcfield.R;

/** A p_2 binding base whose static helpers are open to callers outside the bindings too. */
public abstract class BindingUtils extends p_2 {
    protected BindingUtils(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /** Inflates {@code layoutId} with the context of {@code view} and binds it. */
    public static ViewDataBinding inflate(View view, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(LayoutInflater.from(view.getContext()), layoutId, parent, attachToParent,
                bindingComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateBindingUnchecked(View view, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) inflate(view, layoutId, parent, attachToParent, bindingComponent);
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, count, includes, viewsWithIds);
    }

    public static boolean safeUnbox(Boolean value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static int safeUnbox(Integer value) {
        return ViewDataBinding.safeUnbox(value);
    }

    public static int getColorFromResource(int colorRes, View view) {
        return ViewDataBinding.getColorFromResource(view, colorRes);
    }

    /** Tints the image of {@code view} with {@code color}. */
    public static void setImageTint(ImageView view, int color) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
    }

    /** Gives a segment of a two-tab switch its selected or unselected background. */
    public static void setTabBackground(View view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.tab_selected : R.drawable.tab_unselected);
    }
}
