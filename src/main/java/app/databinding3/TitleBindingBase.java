/*
 * Abstract binding base holding one title view and a ContentDetailViewModel field; each subclass
 * implements setViewModel to take in a new model.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TitleBindingBase extends p_2 {

    public final CustomTextView_Semibold titleView;

    public ContentDetailViewModel viewModel;

    public abstract void setViewModel(ContentDetailViewModel viewModel);

    public TitleBindingBase(Object bindingComponent, View root, CustomTextView_Semibold titleView) {
        super(root, 2, bindingComponent);

       this.titleView = titleView;
    }
}
