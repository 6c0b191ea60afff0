/*
 * Abstract base for the activity-item layout, holding six view references and two layout
 * variables, activityItem and picasso. The concrete binding passes in the views and implements
 * setPicasso. getPeopleContainer exposes the image frame to screens under a second name.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ActivityItemBinding extends p_2 {
    /**
     * Public and without a setter here, so code can write it directly. Whether a rebind follows
     * depends on the concrete binding.
     */
    public ActivityItem activityItem;
    public Picasso picasso;
    public final ImageView imageView;
    public final FrameLayout imageFrame;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Semibold nameText;
    public final CustomTextView_Regular descriptionText;
    public final CustomTextView_Semibold actionText;

    public ActivityItemBinding(Object bindingComponent, View view, ImageView imageView, FrameLayout imageFrame,
            CustomTextView_Semibold titleText, CustomTextView_Semibold nameText,
            CustomTextView_Regular descriptionText, CustomTextView_Semibold actionText) {
        super(view, 0, bindingComponent);
        this.imageView = imageView;
        this.imageFrame = imageFrame;
        this.titleText = titleText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    /**
     * Implemented by the concrete binding, which decides how the Picasso instance reaches the
     * image view.
     */
    public abstract void setPicasso(Picasso picasso);

    /** Views under their layout ids, the names the screens use for them. */
    public FrameLayout getPeopleContainer() {
        return imageFrame;
    }
}
