package databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import app.awareness.AwarenessCheckViewModel;
import app.databinding2.AwarenessCheckItemBinding;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_layout_awareness_bottom_sheet: each view with an id is mapped once into a field of that
 * id's name. Its one expression is the question item's text in the question text. The two included sheets
 * (submit loading and thank-you) are bound with their own bindings, and the layout's variables (viewmodel,
 * context, showResult) are held for the sheet's host. As the question sheet it fills the awareness item
 * binding's views: the tagged header/question/footer texts (binding_1 to binding_6) and the question's layouts.
 */
public class SfLayoutAwarenessBottomSheetBinding extends AwarenessCheckItemBinding {
    /** The root (slot 0) holds both included sheets: submit loading at 17, thank-you at 18. */
    public static final m_2 includes = new m_2(28);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        includes.a(0,
            new String[] {"sf_layout_awareness_submit_loading", "sf_layout_awareness_thank_you"},
            new int[] {17, 18},
            new int[] {R.layout.sf_layout_awareness_submit_loading, R.layout.sf_layout_awareness_thank_you});
        viewIdMap.put(R.id.imgBottomSheetHandlerAbs, 7);
        viewIdMap.put(R.id.imgCloseBottomSheetAbs, 8);
        viewIdMap.put(R.id.layoutScrollSection, 11);
        viewIdMap.put(R.id.layoutSheetContent, 12);
        viewIdMap.put(R.id.questionIndicatorTabs, 13);
        viewIdMap.put(R.id.recyclerViewAnswerOptions, 14);
        viewIdMap.put(R.id.shadowBottom, 15);
        viewIdMap.put(R.id.shadowLayout, 16);
        viewIdMap.put(R.id.submitButton, 19);
        viewIdMap.put(R.id.timerView, 20);
        viewIdMap.put(R.id.questionLayout, 9);
        viewIdMap.put(R.id.statusIcon, 10);
        viewIdMap.put(R.id.answersLayout, 21);
        viewIdMap.put(R.id.actionLayout, 22);
        viewIdMap.put(R.id.topDivider, 23);
        viewIdMap.put(R.id.bottomDivider, 24);
        viewIdMap.put(R.id.titleText, 25);
        viewIdMap.put(R.id.descriptionText, 26);
        viewIdMap.put(R.id.footerLayout, 27);
    }

    /** The sheet's root, the view BottomSheetBehavior drives inside the host's coordinator layout. */
    public final RelativeLayout bottomSheetLayout;
    /** The included submit-loading sheet (include id layoutAwarenessSubmitLoading). */
    public final SfLayoutAwarenessSubmitLoadingBinding loaderView;
    /** The included thank-you sheet (include id layoutAwarenessThankYou). */
    public final SfLayoutAwarenessThankYouBinding thanksView;
    public final View submitButton;
    public final View timerView;

    private AwarenessCheckViewModel viewmodel;
    private Boolean showResult;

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
        this(bindingComponent, root, p_2.l(bindingComponent, root, 28, includes, viewIdMap));
    }

    protected SfLayoutAwarenessBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1],
            (RelativeLayout) bindings[9], (CustomTextView_Semibold) bindings[2], (ImageView) bindings[10],
            (LinearLayout) bindings[12], (LinearLayout) bindings[22], (SfLayoutAwarenessSubmitLoadingBinding) bindings[17],
            (CustomTextView_Regular) bindings[4], (LinearLayout) bindings[21], (RecyclerView) bindings[14],
            (View) bindings[23], (View) bindings[24], (SfLayoutAwarenessThankYouBinding) bindings[18],
            (CustomTextView_Regular) bindings[5], (CustomTextView_Semibold) bindings[6],
            (CustomTextView_Semibold) bindings[25], (CustomTextView_Regular) bindings[26], (LinearLayout) bindings[27]);
        this.imgBottomSheetHandlerAbs = (ImageView) bindings[7];
        this.imgCloseBottomSheetAbs = (ImageView) bindings[8];
        this.loaderView = (SfLayoutAwarenessSubmitLoadingBinding) bindings[17];
        this.thanksView = (SfLayoutAwarenessThankYouBinding) bindings[18];
        this.layoutAwarenessSubmitLoading = this.loaderView != null ? this.loaderView.getRoot() : null;
        this.layoutAwarenessThankYou = this.thanksView != null ? this.thanksView.getRoot() : null;
        this.bottomSheetLayout = (RelativeLayout) bindings[0];
        this.submitButton = (View) bindings[19];
        this.timerView = (View) bindings[20];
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

    /** The thank-you sheet, whose actions the host wires as the sheet's bottom buttons. */
    public SfLayoutAwarenessThankYouBinding getBottom1() {
        return thanksView;
    }

    public AwarenessCheckViewModel getViewmodel() {
        return viewmodel;
    }

    public void setViewmodel(AwarenessCheckViewModel viewmodel) {
        this.viewmodel = viewmodel;
        this.viewModel = viewmodel;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Next is enabled once the current question's answers allow it. */
    @Override
    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        boolean enabled = Boolean.TRUE.equals(expanded);
        if (submitText != null) submitText.setEnabled(enabled);
        if (submitButton != null) submitButton.setEnabled(enabled);
        // the question controller sets the question item, then this flag: the rebind shows its text
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    public Boolean getShowResult() {
        return showResult;
    }

    public void setShowResult(Boolean showResult) {
        this.showResult = showResult;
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
        if (questionItem != null) questionText.setText(questionItem.getText());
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
