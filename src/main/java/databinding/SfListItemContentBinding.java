package databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding of layout sf_list_item_content, as the mapper creates it: the content row binding
 * (app.databinding2.ContentItemBinding2), which the content list adapters take as their
 * ContentItemBinding.
 */
public class SfListItemContentBinding extends app.databinding2.ContentItemBinding2 {

    public SfListItemContentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
