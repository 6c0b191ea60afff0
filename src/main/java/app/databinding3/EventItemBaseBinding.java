/*
 * Holds the seventeen view references of an event list item, all final and set once by the
 * constructor from its arguments; the class binds no data itself. Subclasses map layout slots to
 * these arguments. The getters expose nine of the views under names matching their layout ids,
 * which differ from several field names.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class EventItemBaseBinding extends p_2 {
    public final CustomTextView_Regular contentTypeButton;
    public final CustomTextView_Semibold norneToButton;
    public final LinearLayout dateLayout;
    /**
     * In EventItemBinding2, dateMonthText and dateDayText receive the eventFromToDate and
     * eventFromToTime views.
     */
    public final CustomTextView_Regular dateMonthText;
    public final CustomTextView_Regular dateDayText;
    /**
     * In EventItemBinding2 this receives the eventTimeDateUI view, while the rLayoutFavorite view
     * goes to favoriteContainer; check the ids before relying on the names.
     */
    public final RelativeLayout favoriteLayout;
    public final FrameLayout imagePlaceholderFrame;
    public final ImageView titleImage;
    public final ImageView favouriteImage;
    public final ImageView placeholderImage;
    /**
     * EventItemBinding2 passes the root view here.
     */
    public final LinearLayout contentTypeLayout;
    public final CustomTextView_Light_Event_Bottom eventBottomText;
    /**
     * Filled from the monthMonth slot in EventItemBinding2, while eventBottomText gets monthDate.
     */
    public final CustomTextView_Bold_Event eventTitleText;
    public final RelativeLayout favoriteContainer;
    public final CustomTextView_Semibold contentTitleText;
    public final CustomTextView_Regular dateText;
    public final CustomTextView_Regular eventDateText;

    public EventItemBaseBinding(Object obj, View view, CustomTextView_Regular customTextView_Regular, CustomTextView_Semibold customTextView_Semibold, LinearLayout linearLayout, CustomTextView_Regular customTextView_Regular2, CustomTextView_Regular customTextView_Regular3, RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, CustomTextView_Light_Event_Bottom customTextView_Light_Event_Bottom, CustomTextView_Bold_Event customTextView_Bold_Event, RelativeLayout relativeLayout2, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Regular customTextView_Regular4, CustomTextView_Regular customTextView_Regular5) {
        // Parameters go to fields strictly by position. A subclass that swaps two same-typed
        // arguments, such as two of the five CustomTextView_Regular ones, compiles but binds the
        // wrong views.
        super(view, 0, obj);
        this.contentTypeButton = customTextView_Regular;
        this.norneToButton = customTextView_Semibold;
        this.dateLayout = linearLayout;
        this.dateMonthText = customTextView_Regular2;
        this.dateDayText = customTextView_Regular3;
        this.favoriteLayout = relativeLayout;
        this.imagePlaceholderFrame = frameLayout;
        this.titleImage = imageView;
        this.favouriteImage = imageView2;
        this.placeholderImage = imageView3;
        this.contentTypeLayout = linearLayout2;
        this.eventBottomText = customTextView_Light_Event_Bottom;
        this.eventTitleText = customTextView_Bold_Event;
        this.favoriteContainer = relativeLayout2;
        this.contentTitleText = customTextView_Semibold2;
        this.dateText = customTextView_Regular4;
        this.eventDateText = customTextView_Regular5;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getButtonNorneto() {
        return norneToButton;
    }

    public FrameLayout getFrameimagePlaceHolder() {
        return imagePlaceholderFrame;
    }

    public ImageView getImageTitleMain() {
        return titleImage;
    }

    public ImageView getImageviewPlaceHolder() {
        return placeholderImage;
    }

    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return eventBottomText;
    }

    public CustomTextView_Regular getTextViewDate() {
        return dateText;
    }

    /**
     * Returns dateDayText, the eventFromToTime view, despite the field's name.
     */
    public CustomTextView_Regular getEventFromToTime() {
        return dateDayText;
    }

    public RelativeLayout getEventTimeDateUI() {
        return favoriteLayout;
    }

    public CustomTextView_Regular getTextViewDescription() {
        return eventDateText;
    }
}
