package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of the sw600dp variant of layout sf_list_item_content_top_search; it maps the same ids as SfListItemContentTopSearchBinding. */
public class SfListItemContentTopSearchSw600dpBinding extends SfListItemContentTopSearchBinding {
    public SfListItemContentTopSearchSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
