/*
 * Holds the views of an activity-list layout as final fields that are assigned once in the
 * constructor. These are a header, a title text, a divider, a progress bar, a list and a content
 * container. It also holds the callback and view model variables, whose setters a concrete
 * subclass must supply. The two getters return titleText and contentLayout under other names, so
 * code using either name reaches the same view objects.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition.hub2.RecognitionComposeViewModel;

import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ActivityListBinding2 extends p_2 {

    public final View dividerView;
    public final ConstraintLayout headerLayout;
    public final CustomTextView_Regular titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    /**
     * Plain public fields, so this class does not react when they are assigned; how a new value
     * reaches the views depends on the subclass's setter.
     */
    public IActivityListCallback listener;
    public RecognitionComposeViewModel viewModel;

    public ActivityListBinding2(Object _bindingComponent, View _root, ConstraintLayout headerLayout,
                                RecyclerView recyclerView, View dividerView, ProgressBar progressBar,
                                ConstraintLayout contentLayout, CustomTextView_Regular titleText) {
        super(_root, 3, _bindingComponent);
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setListener(IActivityListCallback listener);

    public abstract void setViewModel(RecognitionComposeViewModel viewModel);

    /** Views under their layout ids (the fields follow the ids in alphabetical order). */
    public CustomTextView_Regular getShowAllText() {
        return titleText;
    }

    /**
     * Returns the same object as contentLayout, so any change made through this getter shows on
     * that field's view too.
     */
    public ConstraintLayout getShowPreviousCommentsLayout() {
        return contentLayout;
    }
}
