package app.databinding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.p_2;

/**
 * The common search bar: a search field with a search icon, a search button and a cancel action.
 * Nothing in it is bound; the screens reach its views through these fields.
 */
public abstract class SearchBarIncludeBinding extends p_2 {
    public final EditText searchEditText;

    public final ImageView searchIcon;

    public final ImageView searchButton;

    public final ImageView cancelAction;

    public SearchBarIncludeBinding(Object _bindingComponent, View _root, EditText searchEditText,
            ImageView searchIcon, ImageView searchButton, ImageView cancelAction) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.searchButton = searchButton;
        this.cancelAction = cancelAction;
    }

    /** The clear button of the search bar (id cancelAction), shown while there is text. */
    public ImageView getClearSearch() {
        return cancelAction;
    }
}
