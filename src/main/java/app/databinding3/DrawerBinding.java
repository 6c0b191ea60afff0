/*
 * Abstract binding that holds the people drawer screen's views as final fields set once in the
 * constructor: the drawer and navigation view, the toolbar, the title text and the private-site
 * row. A subclass such as PrivateSiteBinding takes each view from its inflated bindings array and
 * implements setTitle. Its setters fill the title and backgroundColor fields before it rebinds.
 * The getters return the same view objects under other names, so the screens and the subclass
 * share one set of views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class DrawerBinding extends androidx.databinding.p_2 {
    public final ImageView backButton;

    public final DrawerLayout drawerLayout;

    public final ImageView infoIcon;

    public final NavigationView navigationView;

    public final View peopleLayout;

    public final RelativeLayout privateSiteLayout;

    public final LinearLayout privateSiteLayoutComplete;

    public final CustomTextView_Regular privateSiteTitle;

    public final CustomTextView_Regular siteName;

    public final CustomTextView_Semibold titleText;

    public final Toolbar toolbar;
    public static final int defaultTag = 0;
    /**
     * Holds the last title passed to setTitle by the subclass; its rebind pass copies this value
     * into titleText.
     */
    public String title;
    /**
     * Holds the toolbar colour and stays null until one is set. A null value leaves the toolbar
     * background untouched.
     */
    public Integer backgroundColor;

    public DrawerBinding(Object o, View root, ImageView backButton, DrawerLayout drawerLayout, ImageView infoIcon, NavigationView navigationView, View peopleLayout, RelativeLayout privateSiteLayout, LinearLayout privateSiteLayoutComplete, CustomTextView_Regular siteName, CustomTextView_Semibold titleText, Toolbar toolbar, CustomTextView_Regular privateSiteTitle) {
        super(root, 0, o);
        this.backButton = backButton;
        this.drawerLayout = drawerLayout;
        this.infoIcon = infoIcon;
        this.navigationView = navigationView;
        this.peopleLayout = peopleLayout;
        this.privateSiteLayout = privateSiteLayout;
        this.privateSiteLayoutComplete = privateSiteLayoutComplete;
        this.siteName = siteName;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.privateSiteTitle = privateSiteTitle;
    }

    public abstract void setTitle(String title);

    /** Views under their layout ids, the names the screens use for them. */
    public RelativeLayout getPrivatesitelayout() {
        return privateSiteLayout;
    }

    public LinearLayout getPrivatesitelayoutComplete() {
        return privateSiteLayoutComplete;
    }

    /** The people drawer's content (id peopleLayout), which holds the search filter. */
    public View getContentView() {
        return peopleLayout;
    }
}
