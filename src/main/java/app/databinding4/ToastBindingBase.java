/*
 * Declares the toast's three views, root layout, round tick image and message text, each stored
 * once as passed into a final field. Getters return the message view and the root layout under the
 * names the screens use, while the tick image is reached only through its field.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ToastBindingBase extends p_2 {

    // views for binding
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.oblalin.aurora.sfcore.views.CircleImageView tickImage;
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular messageText;

    /**
     * Argument order is root, tick image, message, the order in which ToastBinding passes slots 0,
     * 1 and 2.
     */
    public ToastBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, CircleImageView tickImage, CustomTextView_Regular messageText) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;

        this.tickImage = tickImage;

        this.messageText = messageText;

    }

    /** The message view under its layout id (award_post_toast). */
    public com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular getTvToastMsg() {
        return messageText;
    }

    /** The toast's root layout under the name the award screens use. */
    public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
        return rootLayout;
    }
}
