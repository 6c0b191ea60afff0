package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.p_2;
import androidx.lifecycle.LiveData;
import app.awareness.ContentDetailViewModel;
import app.databinding2.ContainerBinding;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_thanks_feedback, the titled thank-you block the content detail
 * bindings include as their ContainerBinding: each view with an id is mapped once into a field of
 * that id's name, and the item's sentiment-result visibility and brand colour live data drive the
 * root's visibility and the title's colour. Dirty bits: 1 visibility data, 2 colour data, 4 item,
 * 0x10 full rebind.
 */
public class SfFragmentThanksFeedbackBinding extends ContainerBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvQuestionTf, 2);
        viewIdMap.put(R.id.view1Tf, 3);
        viewIdMap.put(R.id.view2Tf, 4);
        viewIdMap.put(R.id.view3Tf, 5);
        viewIdMap.put(R.id.yourResponseWithDateTextview, 6);
    }

    public final CustomTextView_Semibold tvQuestionTf;
    public final View view1Tf;
    public final View view2Tf;
    public final View view3Tf;
    public final CustomTextView_Regular yourResponseWithDateTextview;

    public long dirtyFlags = -1;

    public SfFragmentThanksFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfFragmentThanksFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (CustomTextView_Semibold) bindings[1]);
        this.tvQuestionTf = (CustomTextView_Semibold) bindings[2];
        this.view1Tf = (View) bindings[3];
        this.view2Tf = (View) bindings[4];
        this.view3Tf = (View) bindings[5];
        this.yourResponseWithDateTextview = (CustomTextView_Regular) bindings[6];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfFragmentThanksFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_thanks_feedback, parent, attachToParent);
    }

    public static SfFragmentThanksFeedbackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_thanks_feedback, null, false);
    }

    public static SfFragmentThanksFeedbackBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public void setItem(ContentDetailViewModel contentItem) {
        this.item = contentItem;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        a(155);
        o();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ContentDetailViewModel contentItem = this.item;
        int visibility = 0;
        int textColor = 0;
        if ((flags & 0x15L) != 0) {
            LiveData<Integer> visibilityData = contentItem != null ? contentItem.sentimentResultVisibility : null;
            s(0, visibilityData);
            visibility = ViewDataBinding.safeUnbox(visibilityData != null ? visibilityData.getValue() : null);
            this.rootLayout.setVisibility(visibility);
        }
        if ((flags & 0x16L) != 0) {
            LiveData<Integer> colorData = contentItem != null ? contentItem.brandColor : null;
            s(1, colorData);
            textColor = ViewDataBinding.safeUnbox(colorData != null ? colorData.getValue() : null);
            this.titleText.setTextColor(textColor);
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        if ((localFieldId != 0 && localFieldId != 1) || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }
}
