package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base of the create-question top bar binding: the action (back) button, the title view and the
 * toolbar, with the title text and the toolbar's theme colour as variables.
 */
public abstract class Author extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final ImageView actionView;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    public String m_title;
    public Integer m_backgroundColor;

    public Author(Object bindingComponent, View root, ImageView actionView,
                  CustomTextView_Semibold titleView, Toolbar toolbar) {
        super(root, 0, bindingComponent);
        this.actionView = actionView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public String getTitle() {
        return m_title;
    }

    public abstract void setTitle(String title);

    public Integer getThemeColor() {
        return m_backgroundColor;
    }

    public abstract void setThemeColor(Integer themeColor);
}
