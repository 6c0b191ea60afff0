package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Survey screen with a toolbar include whose title is bound.
 */
public abstract class BaseSurveyFragmentBinding extends p_2 {
    public final BaseToolbarBinding toolbar;

    public String mTitle;

    public BaseSurveyFragmentBinding(Object _bindingComponent, View _root, BaseToolbarBinding toolbar) {
        // One observable local field: the toolbar include.
        super(_root, 1, _bindingComponent);
        this.toolbar = toolbar;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(String title);
}
