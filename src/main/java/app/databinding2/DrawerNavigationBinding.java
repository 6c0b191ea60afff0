package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class DrawerNavigationBinding extends p_2 {

   public final ImageView menuButton;

   public final DrawerLayout drawer;

   public final ImageView logo;

   public final NavigationView navigationView;

   public final CommentInputBinding contentBinding;

   public final RelativeLayout header;

   public final LinearLayout bottomBar;

   public final CustomTextView_Regular subtitleView;

   public final CustomTextView_Semibold titleView;

   public final Toolbar toolbar;

   public final CustomTextView_Regular footerView;
    /**
     * Written by the subclass setTitle implementation.
     */
    public String title;

    /**
     * Written by the subclass setPageNumber implementation.
     */
    protected Integer pageNumber;
    /**
     * Base for the drawer screen. Subclasses supply the title and page number setters.
     */
    public DrawerNavigationBinding(Object _bindingComponent, View _root,
            ImageView menuButtonImage, DrawerLayout drawerLayout,
            ImageView logoImage, NavigationView navigationView,
            CommentInputBinding contentBinding, RelativeLayout header,
            LinearLayout bottomBar, CustomTextView_Regular subTitleTextView,
            CustomTextView_Semibold titleTextView, Toolbar toolBar,
            CustomTextView_Regular footerRegular) {
        // The view references are final and are assigned once, from the views the subclass passes
        // in.
        super(_root, 1, _bindingComponent);

        this.menuButton = menuButtonImage;
        this.drawer = drawerLayout;
        this.logo = logoImage;
        this.navigationView = navigationView;
        this.contentBinding = contentBinding;
        this.header = header;
        this.bottomBar = bottomBar;
        this.subtitleView = subTitleTextView;
        this.titleView = titleTextView;
        this.toolbar = toolBar;
        this.footerView = footerRegular;

    }

    
    public abstract void setPageNumber(Integer PageNumber);

   /**
    * Set to 0 in the static block below.
    */
   public static final int DEFAULT_FLAG;

    public abstract void setTitle(String Title);
    static {
        DEFAULT_FLAG = 0;
    }

    /** Inflates the layout this binding belongs to. */
    public static DrawerNavigationBinding inflate(android.view.LayoutInflater inflater) {
        return (DrawerNavigationBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_activity_left_people_drawer, null, false, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getSiteName() {
        return subtitleView;
    }

    /** The private-site title text (id tv_private_site_title), passed in as the footer view. */
    public CustomTextView_Regular getPrivateSiteTitle() {
        return footerView;
    }

    public RelativeLayout getPrivatesitelayout() {
        return header;
    }

    public LinearLayout getPrivatesitelayoutComplete() {
        return bottomBar;
    }

    /** The drawer, the back button (id back_btn) and the info action (id infoicon) under the names the screens use. */
    public DrawerLayout getDrawerLayout() {
        return drawer;
    }

    /** The layout's root view (the drawer), used as the snackbar anchor. */
    public DrawerLayout getRootLayout() {
        return drawer;
    }

    public ImageView getBackButton() {
        return menuButton;
    }

    public ImageView getActionButton() {
        return logo;
    }

    /** The included people filter drawer (sfPeopleTabFilterDrawerLayout). */
    public CommentInputBinding getPeopleLayout() {
        return contentBinding;
    }

    /** The same include: the layout's only one, holding the search field. */
    public CommentInputBinding getSearchInclude() {
        return contentBinding;
    }

    /** The same include under the name the people filter clicks use. */
    public CommentInputBinding getSearchLayout() {
        return contentBinding;
    }

    /** The toolbar colour: the pageNumber variable the rebind paints the toolbar with. */
    public void setBrandColor(Integer brandColor) {
        setPageNumber(brandColor);
    }
}
