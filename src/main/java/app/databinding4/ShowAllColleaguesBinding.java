package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.model.people.PeopleItem;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of a "show all colleagues" row of the recognition hub: the colleague's avatar, name and
 * title, with the person and a brand color as variables.
 */
public abstract class ShowAllColleaguesBinding extends p_2 {

    /** The row's root container, the tap target. */
    public final ConstraintLayout itemContainer;

    public final ImageView avatarImage;

    public final CustomTextView_Semibold name;

    /** The colleague's job title; the adapter shows or hides it. */
    public final CustomTextView_Regular title;

    public PeopleItem mPeopleItem;

    /** Brand color the adapter hands the row. */
    public Integer mColor;

    public ShowAllColleaguesBinding(Object _bindingComponent, View _root, ConstraintLayout itemContainer,
            ImageView avatarImage, CustomTextView_Semibold name, CustomTextView_Regular title) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.itemContainer = itemContainer;
        this.avatarImage = avatarImage;
        this.name = name;
        this.title = title;
    }

    public PeopleItem getPeopleItem() {
        return mPeopleItem;
    }

    public abstract void setPeopleItem(PeopleItem peopleItem);

    public static ShowAllColleaguesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ShowAllColleaguesBinding) p_2.i(inflater, R.layout.recognition_hub_show_all_colleagues_list_item, parent, attachToParent, null);
    }
}
