package app.databinding4;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a titled switch row. Subclasses must implement setChecked and refreshState.
 */
public abstract class ToggleBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Semibold titleView;
    public final ConstraintLayout container;
    public final SwitchCompat switchView;
    public ToggleBinding(Object _bindingComponent, View _root,
        CustomTextView_Semibold titleView
        , ConstraintLayout container
        , SwitchCompat switchView
    ) {
        super( _root, 0, _bindingComponent);
        this.titleView = titleView;
        this.container = container;
        this.switchView = switchView;
    }
    public abstract void setChecked(java.lang.Boolean Checked);

    /** The row's switch, under the name the share-on-feed screens use for it. */
    public SwitchCompat getShareSwitch() {
        return switchView;
    }

    public abstract void refreshState();

    /**
     * Label has no abstract setter here; subclasses keep their own dirty state.
     */
    public String mLabel;

    public Boolean mChecked;

    /** The share target label (id feedType): the feed the post goes to; tapping it picks another. */
    public android.widget.TextView feedType;
}
