/*
 * Abstract binding for one person row: an avatar, three text views and a root layout, plus the
 * PeopleItem and award listener that a subclass binds. The views are final and set once. Only
 * setListener is declared abstract, so the people field has no setter here and is assigned
 * directly.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class PeopleItemBinding extends p_2 {

    public PeopleItem people;

    /**
     * Protected, so subclasses read it directly; other code uses getListener.
     */
    protected IManageAwardListener listener;

    public abstract void setListener(IManageAwardListener listener);

    public final CustomTextView_Regular nameView;

    public final CircleImageView avatarView;

    public final CustomTextView_Semibold titleView;

    public final CustomTextView_Regular descView;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in the order name, avatar, title, description, root, and each goes to the
     * matching field.
     */
    public PeopleItemBinding(Object _bindingComponent, View _root, CustomTextView_Regular nameView, CircleImageView avatarView, CustomTextView_Semibold titleView, CustomTextView_Regular descView, ConstraintLayout root) {
        super(_root, 0, _bindingComponent);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.descView = descView;
        this.rootLayout = root;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public IManageAwardListener getListener() {
        return listener;
    }
}
