/*
 * Holds the views of a toolbar layout (a back button, a title view, the toolbar and its root
 * layout) and two nullable layout variables, title and bar colour. Subclasses implement the two
 * setters. ToolbarWithBackBinding stores the value, marks a dirty bit and requests a rebind, then
 * reads the fields back in its binding pass.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class BaseToolbarBinding extends p_2 {

    @androidx.annotation.NonNull
    public final ImageView backButton;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public Integer barColor;

    @Nullable
    public String title;

    public BaseToolbarBinding(
            @Nullable Object component,
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull ImageView backButton,
            @androidx.annotation.NonNull CustomTextView_Semibold titleView,
            @androidx.annotation.NonNull Toolbar toolbar,
            @androidx.annotation.NonNull ConstraintLayout rootLayout
    ) {
        super(rootView, 0, component);
        this.backButton = backButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
    }

    /**
     * The shown implementation does not touch titleView here. It stores the value, sets a dirty
     * bit and leaves the view update to the next binding pass.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setBarColor(@Nullable Integer barColor);



    /** The back button under its layout id. */
    public ImageView getBackBtn() {
        return backButton;
    }
}
