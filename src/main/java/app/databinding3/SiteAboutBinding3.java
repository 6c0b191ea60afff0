/*
 * Holds the views of a site about section (name, role and section title texts) and four variables:
 * the SiteAbout data, a HomeTileModel, a title string and a click listener, each with an abstract
 * setter that a subclass implements.
 */
package app.databinding3;

import android.view.View;

import app.home.model2.HomeTileModel;

import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SiteAboutBinding3 extends androidx.databinding.p_2 {
    public final CustomTextView_Regular nameText;
    public final CustomTextView_Semibold sectionTitle;
    public final CustomTextView_Regular roleText;
    /**
     * Not assigned in this class, like the other three variables; all start null.
     */
    public SiteAbout siteAbout;
    public HomeTileModel viewModel;
    public String title;
    public IRecyclerViewClickListener clickListener;

    /**
     * Parameter order differs from field order: roleText comes before sectionTitle.
     */
    public SiteAboutBinding3(Object _bindingComponent, View _root, CustomTextView_Regular nameText, CustomTextView_Regular roleText, CustomTextView_Semibold sectionTitle) {
        super(_root, 0, _bindingComponent);
        this.nameText = nameText;
        this.roleText = roleText;
        this.sectionTitle = sectionTitle;
    }

    public abstract void setSiteAbout(SiteAbout siteAbout);

    public abstract void setViewModel(HomeTileModel homeTileModel);

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    public abstract void setTitle(String title);
}
