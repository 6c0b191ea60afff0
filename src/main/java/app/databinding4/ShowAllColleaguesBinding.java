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
}
