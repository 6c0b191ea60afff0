package app.databinding3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem;
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItemUtil;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.awareness.AwarenessCheckViewModel;
import app.album3.AwarenessAnswerAdapter;
import app.album3.ContentListAdapter;

/**
 * Base binding for an awareness-check question card, holding its views, two included bindings and
 * the nullable variables.
 */
public abstract class AwarenessCheckBaseBinding extends p_2 {

    public final CustomTextView_Regular titleView;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final CustomTextView_Semibold headingView;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    /**
     * Included layout bindings are passed in already built by the subclass's mapBindings.
     */
    public final ProgressImageBinding includedBinding;
    public final CustomTextView_Regular descriptionView;
    public final LinearLayout optionsLayout;
    public final RecyclerView optionsList;
    public final View dividerTop;
    public final View dividerBottom;
    public final ActionItemBinding includedItemBinding;
    public final CustomTextView_Regular actionView;
    public final CustomTextView_Semibold submitView;

    @androidx.annotation.Nullable
    public Boolean isExpanded;
    @androidx.annotation.Nullable
    public AwarenessAnswerAdapter eventModel;
    @androidx.annotation.Nullable
    public ContentListAdapter viewModel;
    @androidx.annotation.Nullable
    public AwarenessCheckViewModel listener;
    @androidx.annotation.Nullable
    public AwarenessQuestionItem questionItem;
    @androidx.annotation.Nullable
    public AwarenessQuestionItemUtil questionItemUtil;
    @androidx.annotation.Nullable
    public Context context;

    public AwarenessCheckBaseBinding(Object component, View view, CustomTextView_Regular titleView,
            RelativeLayout leftLayout, RelativeLayout rightLayout, CustomTextView_Semibold headingView,
            ImageView iconView, LinearLayout contentLayout, LinearLayout footerLayout,
            ProgressImageBinding includedBinding, CustomTextView_Regular descriptionView, LinearLayout optionsLayout,
            RecyclerView optionsList, View dividerTop, View dividerBottom, ActionItemBinding includedItemBinding,
            CustomTextView_Regular actionView, CustomTextView_Semibold submitView) {
        // Reserves 4 observable field slots for subclasses to register.
        super(view, 4, component);
        this.titleView = titleView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.headingView = headingView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.includedBinding = includedBinding;
        this.descriptionView = descriptionView;
        this.optionsLayout = optionsLayout;
        this.optionsList = optionsList;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.includedItemBinding = includedItemBinding;
        this.actionView = actionView;
        this.submitView = submitView;
    }

    /**
     * Only these three setters are abstract here; the other variables are set by the subclass's
     * own means.
     */
    public abstract void setContext(@androidx.annotation.Nullable Context context);

    public abstract void setIsExpanded(@androidx.annotation.Nullable Boolean isExpanded);

    public abstract void setQuestionItemUtil(@androidx.annotation.Nullable AwarenessQuestionItemUtil questionItemUtil);

    /** Views under their layout ids, the names the screens use for them. */
    /** The sheet's root (slot 0), the view BottomSheetBehavior drives inside the host's coordinator layout. */
    public RelativeLayout getAwarenessBottomSheet() {
        return leftLayout;
    }

    /** The sheet's close icon (id imgCloseBottomSheetAbs). */
    public ImageView getIvClose() {
        return iconView;
    }

    /** The included submit-loading sheet (layout_awareness_submit_loading) under the name the sheet's host uses. */
    public ProgressImageBinding getLoaderView() {
        return includedBinding;
    }

    /** The included thank-you sheet (layout_awareness_thank_you) under the name the sheet's host uses. */
    public ActionItemBinding getResultView() {
        return includedItemBinding;
    }

    /** The same thank-you sheet under the name the sheet's state callback uses. */
    public ActionItemBinding getThanksView() {
        return includedItemBinding;
    }

    public LinearLayout getLayoutScrollSection() {
        return contentLayout;
    }

    public LinearLayout getLayoutSheetContent() {
        return footerLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public LinearLayout getQuestionIndicatorTabs() {
        return optionsLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RecyclerView getRecyclerViewAnswerOptions() {
        return optionsList;
    }

    /** The answer-check message line and the selection-limit warning, under their layout ids. */
    public CustomTextView_Regular getAnswerResponse() {
        return titleView;
    }

    public CustomTextView_Regular getMaxSelectionWaring() {
        return descriptionView;
    }

    /** The question shown on the sheet; the layout is rebound with it. */
    public void setQuestionItem(@androidx.annotation.Nullable AwarenessQuestionItem questionItem) {
        this.questionItem = questionItem;
        o();
    }

    /** The adapter of a question that takes several answers. */
    public void setViewModel(@androidx.annotation.Nullable ContentListAdapter viewModel) {
        this.viewModel = viewModel;
        o();
    }

    /** The adapter of a question that takes a single answer. */
    public void setEventModel(@androidx.annotation.Nullable AwarenessAnswerAdapter eventModel) {
        this.eventModel = eventModel;
        o();
    }

    /** Whether the loading sheet offers its try-again action (after a failed load or submit). */
    public Boolean showRetry;

    /** The close text (id tvClose), shown once the connection fails. */
    public CustomTextView_Regular getTvClose() {
        return (CustomTextView_Regular) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.tvClose);
    }

    public Boolean getShowRetry() {
        return showRetry;
    }

    public void setShowRetry(Boolean showRetry) {
        this.showRetry = showRetry;
        if (includedBinding != null) {
            includedBinding.getBtnTryAgain().setVisibility(Boolean.TRUE.equals(showRetry) ? View.VISIBLE : View.GONE);
        }
    }

    /** The awareness check's state the sheet shows (questions, selection, submit and connection state). */
    private app.awareness2.AwarenessViewModel awarenessViewModel;

    public void setAwarenessViewModel(app.awareness2.AwarenessViewModel awarenessViewModel) {
        this.awarenessViewModel = awarenessViewModel;
    }

    public app.awareness2.AwarenessViewModel getAwarenessViewModel() {
        return awarenessViewModel;
    }
}
