package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.awareness2.AwarenessViewModel;

/**
 * Abstract binding for one action row, bound to an AwarenessViewModel.
 */
public abstract class ActionItemBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Semibold titleText;
    public final AppCompatImageView icon;
    public final ImageView arrow;
    public final LinearLayout container;
    public final AppCompatImageView badge;
    public final RelativeLayout rootLayout;
    public AwarenessViewModel action;

    public ActionItemBinding(Object dataBindingComponent, View view, CustomTextView_Semibold titleText, AppCompatImageView icon, ImageView arrow, LinearLayout container, AppCompatImageView badge, RelativeLayout rootLayout) {
        // Registers 1 observable local field for this layout.
        super(view, 1, dataBindingComponent);
        this.titleText = titleText;
        this.icon = icon;
        this.arrow = arrow;
        this.container = container;
        this.badge = badge;
        this.rootLayout = rootLayout;
    }

    /**
     * Subclasses store the action and schedule a rebind, which refreshes the row.
     */
    public abstract void setAction(AwarenessViewModel action);

    /** The thank-you sheet's done action (id btnDone, passed here as titleText). */
    public CustomTextView_Semibold getBtnDone() {
        return titleText;
    }

    /** The thank-you sheet's content block (id layoutSheetContentThankUAty, passed here as container). */
    public LinearLayout getLayoutSheetContentThankUAty() {
        return container;
    }

    /** The thank-you sheet's root container, which swallows taps so they do not reach the overlay. */
    public RelativeLayout getResultContainer() {
        return rootLayout;
    }

    /** The result sheet's next-question action (id btnNext). */
    public CustomTextView_Semibold getBtnNext() {
        return (CustomTextView_Semibold) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.btnNext);
    }
}
