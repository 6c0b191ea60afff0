package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of the sw600dp variant of layout sf_list_item_event_top_search; it maps the same ids as SfListItemEventTopSearchBinding. */
public class SfListItemEventTopSearchSw600dpBinding extends SfListItemEventTopSearchBinding {
    public SfListItemEventTopSearchSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
