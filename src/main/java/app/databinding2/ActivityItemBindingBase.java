/*
 * Gives an item layout's root view and five child views (two linear layouts, a circular image and
 * two styled text views) fixed public names. Applying a ContentDetailViewModel is left to
 * subclasses through setModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import app.awareness.ContentDetailViewModel;

/**
 * Base for the content top bar; subclasses bind the ContentDetailViewModel given through setModel. It declares six
 * observable slots.
 */
public abstract class ActivityItemBindingBase extends p_2 {
    /**
     * Not final and not set by the constructor, so it holds null until something assigns it.
     */
    public ContentDetailViewModel mModel;
    public final LinearLayout container;
    public final LinearLayout content;
    public final CircleImageView avatar;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;

    /**
     * Stores each view exactly as passed, with no null checks, so a missing view only shows up
     * when a caller uses it.
     */
    public ActivityItemBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, CircleImageView circleImageView, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular) {
        super(view, 6, obj);
        this.container = linearLayout;
        this.content = linearLayout2;
        this.avatar = circleImageView;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
    }

    public abstract void setModel(ContentDetailViewModel model);
}
