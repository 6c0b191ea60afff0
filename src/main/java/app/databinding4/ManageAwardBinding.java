package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

/**
 * Base for the manage-award screen: a header, a skeleton, a title view, a divider and a toolbar.
 */
public abstract class ManageAwardBinding extends p_2 {

    public String title;

    public abstract void setTitle(String title);

    public Integer count;

    public final TextPairBinding headerBinding;

    public final ThreeButtonBarBinding skeletonBinding;

    public final CustomTextView_Regular titleView;

    public final View divider;

    public final BaseToolbarBinding toolbarBinding;

    public ManageAwardBinding(Object _bindingComponent, View _root, TextPairBinding headerBinding, ThreeButtonBarBinding skeletonBinding, CustomTextView_Regular titleView, View divider, BaseToolbarBinding toolbarBinding) {
        // The super call passes 3 observable fields, matching the three included bindings.
        super(_root, 3, _bindingComponent);
        this.headerBinding = headerBinding;
        this.skeletonBinding = skeletonBinding;
        this.titleView = titleView;
        this.divider = divider;
        this.toolbarBinding = toolbarBinding;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getSnackbarTextView() {
        return titleView;
    }

    public View getSurveyAlert() {
        return divider;
    }

    /** The included error layout and loading skeleton under the names the show-all screen uses. */
    public TextPairBinding getNoDataLayout() {
        return headerBinding;
    }

    public ThreeButtonBarBinding getShimmerView() {
        return skeletonBinding;
    }

    /** The system font scale the screen hands to its layout; no expression of this layout reads it. */
    public Float fontScale;

    public void setFontScale(Float fontScale) {
        this.fontScale = fontScale;
    }
}
