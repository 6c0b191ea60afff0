/*
 * Base type for a top-bar binding. It keeps nine text views, set once through the constructor, and
 * a ContentDetailViewModel variable that a concrete subclass receives through setViewModel. The
 * text views come in regular and semibold styles, and the class adds no getters, so callers use
 * the public fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class TopBarBindingBase extends p_2 {

    public final CustomTextView_Regular norneToTitle;

    public final CustomTextView_Semibold norneToSubtitle;

    public final CustomTextView_Regular headerTitle;

    public final CustomTextView_Regular headerSubtitle;

    public final CustomTextView_Regular footerText;

    public final CustomTextView_Semibold actionText;

    public final CustomTextView_Semibold actionSubtext;

    public final CustomTextView_Semibold bannerText;

    public final CustomTextView_Semibold bannerSubtext;

    /**
     * Public and not final, so it can be read or replaced directly; a direct write bypasses
     * setViewModel.
     */
    public ContentDetailViewModel viewModel;

    public TopBarBindingBase(Object dataBindingComponent, View root, CustomTextView_Regular norneToTitle, CustomTextView_Semibold norneToSubtitle, CustomTextView_Regular headerTitle, CustomTextView_Regular headerSubtitle, CustomTextView_Regular footerText, CustomTextView_Semibold actionText, CustomTextView_Semibold actionSubtext, CustomTextView_Semibold bannerText, CustomTextView_Semibold bannerSubtext) {

        super(root, 11, dataBindingComponent);
        this.norneToTitle = norneToTitle;
        this.norneToSubtitle = norneToSubtitle;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.footerText = footerText;
        this.actionText = actionText;
        this.actionSubtext = actionSubtext;
        this.bannerText = bannerText;
        this.bannerSubtext = bannerSubtext;

    }

    /**
     * Abstract here, so each concrete binding decides how a new model reaches the views.
     */
    public abstract void setViewModel(ContentDetailViewModel viewModel);

}
