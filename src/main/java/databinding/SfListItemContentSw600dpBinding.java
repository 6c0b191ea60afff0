package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of the sw600dp variant of layout sf_list_item_content; it maps the same ids as SfListItemContentBinding. */
public class SfListItemContentSw600dpBinding extends SfListItemContentBinding {
    public SfListItemContentSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
