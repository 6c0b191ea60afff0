/*
 * Abstract data-binding holder for a row made of a semibold title, a regular subtitle and two
 * RelativeLayouts, which a subclass resolves and passes in; the views are kept as final fields
 * next to a mutable NotificationViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.notification4.NotificationViewModel;

import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class ActionRowBinding extends androidx.databinding.p_2 {

    /**
     * Public and not final, with no setter declared here, so callers assign it directly.
     */
    public NotificationViewModel viewModel;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final RelativeLayout primaryAction;
    public final RelativeLayout secondaryAction;

    public ActionRowBinding(Object bindingComponent, View root
            , CustomTextView_Semibold titleText
            , CustomTextView_Regular subtitleText, RelativeLayout primaryAction
            , RelativeLayout secondaryAction) {
        super(root, 3, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

}
