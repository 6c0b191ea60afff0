/*
 * Holds one person row's avatar, department text and three regular text views inside the root
 * layout. It also holds the person, imageRequest and clickListener variables, of which person and
 * imageRequest have abstract setters for a concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleListItemBinding extends p_2 {

    public static final int defaultFlag = 0;

    /**
     * Unlike person and imageRequest, clickListener has no setter declared in this class.
     */
    public IRecyclerViewClickListener clickListener;
    public Picasso imageRequest;
    public PeopleListItemEntity person;

    public final CustomTextView_Regular titleView;
    public final ConstraintLayout rootLayout;
    public final CustomTextView_Regular roleView;
    /**
     * A CircleImageView, the only non-text view apart from rootLayout.
     */
    public final CircleImageView avatarView;
    public final CustomTextView_Regular statusView;
    public final CustomTextView_Semibold departmentView;

    /**
     * Three parameters share CustomTextView_Regular, so swapping titleView, roleView and
     * statusView compiles but binds the wrong text.
     */
    public PeopleListItemBinding(Object bindingComponent, View root, CustomTextView_Regular titleView, ConstraintLayout rootLayout, CustomTextView_Regular roleView, CircleImageView avatarView, CustomTextView_Regular statusView, CustomTextView_Semibold departmentView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.roleView = roleView;
        this.avatarView = avatarView;
        this.statusView = statusView;
        this.departmentView = departmentView;
    }

    public abstract void setPerson(PeopleListItemEntity person);

    public abstract void setImageRequest(Picasso imageRequest);
}
