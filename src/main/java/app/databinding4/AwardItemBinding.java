/*
 * Abstract binding for one award row that fixes the row's root layout, icon and two text views at
 * construction and holds the award (talteVan) and click listener that a concrete subclass binds.
 * The subclass supplies the two abstract setters, which store each value and schedule the views to
 * be updated.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class AwardItemBinding extends p_2 {

    public TalteVan talteVan;

    /**
     * Protected so a subclass can read it when the row is clicked; other code reads it through
     * getListener.
     */
    protected IManageAwardListener listener;

    public abstract void setListener(IManageAwardListener listener);

    /** Implementations store the award and request a rebind, so a recycled row shows it. */
    public abstract void setTalteVan(TalteVan talteVan);

    public final CustomTextView_Regular titleView;

    public final CustomTextView_Semibold nameView;

    public final ImageView iconView;

    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order: icon, root, title, then name. Callers must
     * pass the views in this order, not in the order of the field list.
     */
    public AwardItemBinding(View _root, ImageView iconView, ConstraintLayout root, CustomTextView_Regular titleView, CustomTextView_Semibold nameView, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.titleView = titleView;
        this.nameView = nameView;
        this.iconView = iconView;
        this.rootLayout = root;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IManageAwardListener getListener() {
        return listener;
    }
}
