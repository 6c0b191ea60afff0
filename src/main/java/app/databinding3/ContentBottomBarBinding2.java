/*
 * Declares an abstract data binding for a bottom bar that holds its title and subtitle text views
 * and a ContentDetailViewModel field, and leaves to subclasses how a newly set view model reaches
 * those views.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.BindingUtils;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class ContentBottomBarBinding2 extends BindingUtils {

    public final CustomTextView_Regular titleView;
    public final CustomTextView_Regular subtitleView;
    public ContentDetailViewModel viewModel;

    public ContentBottomBarBinding2(Object bindingComponent, View root, CustomTextView_Regular titleView, CustomTextView_Regular subtitleView) {
        super(root, 3, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);
}
