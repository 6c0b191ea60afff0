/*
 * Describes an event list row made of six final views fixed by the constructor. It also has four
 * bindable variables: a click listener, a content entity, and favourite and selected flags, which
 * only subclasses write through the abstract setters. The public variable fields stay null until a
 * setter runs. The Boolean flags are boxed, so null is a third state besides true and false that
 * readers must handle. Two getters return existing views under other names, and clickListener is
 * read through its getter because the field is protected.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;

public abstract class EventItemBindingBase extends androidx.databinding.p_2 {
    public final CustomTextView_Light_Event_Bottom bottomLabel;
    protected IRecyclerViewClickListener clickListener;
    public ContentEntity contentEntity;
    public final CustomTextView_Semibold dateText;
    public final CustomTextView_Bold_Event eventTitle;
    public Boolean isFavorite;
    public Boolean isSelected;
    public final CustomTextView_Semibold locationText;
    public final RelativeLayout rowLayout;
    public final CustomTextView_Regular timeText;

    public abstract void setClickListener(IRecyclerViewClickListener iRecyclerViewClickListener);

    public abstract void setContentEntity(ContentEntity contentEntity);

    public abstract void setIsFavorite(Boolean bool);

    public abstract void setIsSelected(Boolean bool);

    public EventItemBindingBase(Object bindingComponent, View view, RelativeLayout rowLayout, CustomTextView_Light_Event_Bottom bottomLabel, CustomTextView_Bold_Event eventTitle, CustomTextView_Semibold dateText, CustomTextView_Regular timeText, CustomTextView_Semibold locationText) {
        super(view, 0, bindingComponent);
        this.rowLayout = rowLayout;
        this.bottomLabel = bottomLabel;
        this.eventTitle = eventTitle;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getTextViewDate() {
        // Returns timeText, the regular-weight view, not the semibold dateText field.
        return timeText;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns bottomLabel, the same instance as the public field.
     */
    public CustomTextView_Light_Event_Bottom getMonthDate() {
        return bottomLabel;
    }
}
