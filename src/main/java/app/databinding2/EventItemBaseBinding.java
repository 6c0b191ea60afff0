/*
 * Holds the views of an event list item, a root ConstraintLayout and six styled text views,
 * together with a click listener and a TopData item that concrete subclasses store through the two
 * abstract setters. The constructor passes the root view and obj up to the parent and keeps the
 * given view references as they are. The getters return whatever those two fields currently hold.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.events3.TopData;

import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Bold_Event;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Light_Event_Bottom;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class EventItemBaseBinding extends p_2 {
    public final CustomTextView_Light_Event_Bottom bottomLightText;
    protected IRecyclerViewClickListener clickListener;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Semibold secondaryText;
    public final CustomTextView_Bold_Event titleBoldText;
    protected TopData viewModel;
    public final CustomTextView_Regular primaryText;
    public final CustomTextView_Regular quaternaryText;
    public final CustomTextView_Regular tertiaryText;

    /**
     * Abstract, so each concrete item binding decides how a new listener reaches clickListener and
     * what else the call triggers.
     */
    public abstract void setClickListener(IRecyclerViewClickListener clickListener);

    public abstract void setViewModel(TopData viewModel);

    /**
     * The views arrive already looked up and are stored without null checks, so a missing view
     * only shows up when a subclass uses that field.
     */
    public EventItemBaseBinding(Object obj, View view, CustomTextView_Light_Event_Bottom bottomLightText,
                                CustomTextView_Bold_Event titleBoldText, ConstraintLayout rootLayout, CustomTextView_Regular primaryText,
                                CustomTextView_Semibold secondaryText, CustomTextView_Regular tertiaryText, CustomTextView_Regular quaternaryText) {
        super(view, 0, obj);
        this.bottomLightText = bottomLightText;
        this.titleBoldText = titleBoldText;
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IRecyclerViewClickListener getClickListener() {
        return clickListener;
    }

    public TopData getViewModel() {
        return viewModel;
    }
}
