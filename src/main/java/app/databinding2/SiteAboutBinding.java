/*
 * Abstract binding for the site about layout. It keeps the about text view and a SiteAbout value,
 * which subclasses store through setSiteAbout and getSiteAbout returns. A static inflate builds
 * the binding from the sf_fragment_site_about_info layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.home.model.SiteAbout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class SiteAboutBinding extends p_2 {
    public static final int DEFAULT_VALUE;
    public SiteAbout mSiteAbout;
    public final CustomTextView_Regular mAbout;

    static {
        // DEFAULT_VALUE is fixed at 0 in this static block.
        DEFAULT_VALUE = 0;
    }

    public SiteAboutBinding(Object _bindingComponent, View _root,
                            CustomTextView_Regular about) {
        super(_root, 0, _bindingComponent);
        this.mAbout = about;
    }

    public SiteAbout getSiteAbout() {
        return mSiteAbout;
    }

    /** Sets the site whose about text the layout shows, and rebinds. */
    public abstract void setSiteAbout(SiteAbout siteAbout);

    /** Inflates the layout this binding belongs to. */
    public static SiteAboutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes a null component to p_2.i and casts the result; a result of any other type fails
        // with ClassCastException.
        return (SiteAboutBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_site_about_info, parent, attachToParent, null);
    }
}
