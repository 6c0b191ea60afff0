/*
 * Binds a layout whose one child view, a LinearLayout, is kept in a final field, with a
 * content-detail view model that a concrete subclass sets through the abstract setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import app.awareness.ContentDetailViewModel;

public abstract class ItemSelectorBinding extends androidx.databinding.p_2 {

    // views
    public final LinearLayout container;
    // variables
    public ContentDetailViewModel item;

    public ItemSelectorBinding(Object _bindingComponent, View root, LinearLayout container) {
        super(root, 1, _bindingComponent);
        this.container = container;
    }
    public abstract void setItem(ContentDetailViewModel item);

}
