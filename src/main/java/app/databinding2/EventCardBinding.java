/*
 * Abstract binding for an event card that holds its view references, the bound ListOfItems and a
 * click listener, while subclasses supply setItem and setListener. Extra getters expose some of
 * the views under their layout-id names. Two pairs of fields share simple class names from
 * different packages, so the fully qualified types decide which class each field is.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class EventCardBinding extends p_2
{
    public final LinearLayout containerLayout;
    public final FrameLayout imageContainer;
    public final ImageView imageView;
    public final ImageView overlayImageView;
    public final CustomTextView_Light_Event_Bottom bottomTextView;
    public final CustomTextView_Bold_Event eventNameView;
    public final ConstraintLayout rootLayout;
    /**
     * Commons package class, unlike titleView, which is the imported sfcore
     * CustomTextView_Semibold.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold semiboldTextView;
    public final CustomTextView_Regular regularTextView;
    /**
     * sfcore text view, while regularTextView is the commons one.
     */
    public final com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular secondaryTextView;
    public final CustomTextView_Semibold titleView;
    /**
     * Neither field is assigned in this class, so both read null until a subclass stores a value.
     */
    public ListOfItems mItem;
    public IRecyclerViewClickListener 
            mListener;


    /**
     * Parameter order differs from field order: titleView comes first and rootLayout precedes the
     * three text views, so callers must pass the views in exactly this order.
     */
    public EventCardBinding(Object _bindingComponent, View _root, CustomTextView_Semibold titleView,
                               LinearLayout containerLayout, FrameLayout imageContainer, ImageView imageView, ImageView overlayImageView,
                               CustomTextView_Light_Event_Bottom bottomTextView, CustomTextView_Bold_Event eventNameView, ConstraintLayout rootLayout,
                               com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold semiboldTextView,
                               CustomTextView_Regular regularTextView, com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular secondaryTextView) {
        super( _root, 0, _bindingComponent);
        this.titleView = titleView;
        this.containerLayout = containerLayout;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.overlayImageView = overlayImageView;
        this.bottomTextView = bottomTextView;
        this.eventNameView = eventNameView;
        this.rootLayout = rootLayout;
        this.semiboldTextView = semiboldTextView;
        this.regularTextView = regularTextView;
        this.secondaryTextView = secondaryTextView;
    }
    public abstract void setListener(IRecyclerViewClickListener listener);

    public abstract void setItem(ListOfItems item);

    /**
     * Both getters return the current field references as stored, null if nothing was set.
     */
    public ListOfItems getItem() {
        return mItem;
    }

    public IRecyclerViewClickListener getListener() {
        return mListener;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnNorneTo() {
        return titleView;
    }

    public FrameLayout getFrameimagePlaceHolder() {
        return imageContainer;
    }

    public ImageView getImageTitleMain() {
        return imageView;
    }

    public ImageView getImageviewPlaceHolder() {
        return overlayImageView;
    }

    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return bottomTextView;
    }

    /**
     * Returns the commons CustomTextView_Regular, whereas getTxtDetail returns the sfcore one.
     */
    public CustomTextView_Regular getTextViewDate() {
        return regularTextView;
    }

    public com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular getTxtDetail() {
        return secondaryTextView;
    }
}
