package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

/**
 * Binding of a "show all colleagues" row of the recognition hub; the row has no bound variables.
 */
public abstract class ShowAllColleaguesBinding extends p_2 {

    public ShowAllColleaguesBinding(Object _bindingComponent, View _root) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
    }

    public static ShowAllColleaguesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ShowAllColleaguesBinding) p_2.i(inflater, R.layout.recognition_hub_show_all_colleagues_list_item, parent, attachToParent, null);
    }

    /** Brand colour of the row, set by the adapter before binding. */
    public Integer mColor;

    /** The colleague the row shows. */
    public com.oblalin.aurora.commons.model.people.PeopleItem peopleItem;

    /** The row's clickable container (itemContainer). */
    public View getItemContainer() {
        return e.findViewById(R.id.itemContainer);
    }

    /** The colleague's picture (avatarImage). */
    public android.widget.ImageView getAvatarImage() {
        return (android.widget.ImageView) e.findViewById(R.id.avatarImage);
    }

    /** The colleague's title line (title). */
    public android.widget.TextView getTitle() {
        return (android.widget.TextView) e.findViewById(R.id.title);
    }
}
