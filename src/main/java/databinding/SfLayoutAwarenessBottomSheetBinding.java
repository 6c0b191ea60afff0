package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_layout_awareness_bottom_sheet: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLayoutAwarenessBottomSheetBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgBottomSheetHandlerAbs, 7);
        viewIdMap.put(R.id.imgCloseBottomSheetAbs, 8);
        viewIdMap.put(R.id.layoutAwarenessSubmitLoading, 9);
        viewIdMap.put(R.id.layoutAwarenessThankYou, 10);
        viewIdMap.put(R.id.layoutScrollSection, 11);
        viewIdMap.put(R.id.layoutSheetContent, 12);
        viewIdMap.put(R.id.questionIndicatorTabs, 13);
        viewIdMap.put(R.id.recyclerViewAnswerOptions, 14);
        viewIdMap.put(R.id.shadowBottom, 15);
        viewIdMap.put(R.id.shadowLayout, 16);
    }

    public final ImageView imgBottomSheetHandlerAbs;
    public final ImageView imgCloseBottomSheetAbs;
    public final View layoutAwarenessSubmitLoading;
    public final View layoutAwarenessThankYou;
    public final LinearLayout layoutScrollSection;
    public final LinearLayout layoutSheetContent;
    public final LinearLayout questionIndicatorTabs;
    public final RecyclerView recyclerViewAnswerOptions;
    public final View shadowBottom;
    public final View shadowLayout;

    public long dirtyFlags = -1;

    public SfLayoutAwarenessBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 17, null, viewIdMap));
    }

    protected SfLayoutAwarenessBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imgBottomSheetHandlerAbs = (ImageView) bindings[7];
        this.imgCloseBottomSheetAbs = (ImageView) bindings[8];
        this.layoutAwarenessSubmitLoading = (View) bindings[9];
        this.layoutAwarenessThankYou = (View) bindings[10];
        this.layoutScrollSection = (LinearLayout) bindings[11];
        this.layoutSheetContent = (LinearLayout) bindings[12];
        this.questionIndicatorTabs = (LinearLayout) bindings[13];
        this.recyclerViewAnswerOptions = (RecyclerView) bindings[14];
        this.shadowBottom = (View) bindings[15];
        this.shadowLayout = (View) bindings[16];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfLayoutAwarenessBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_bottom_sheet, parent, attachToParent);
    }

    public static SfLayoutAwarenessBottomSheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_bottom_sheet, null, false);
    }

    public static SfLayoutAwarenessBottomSheetBinding bind(View view) {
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
        return false;
    }
}
