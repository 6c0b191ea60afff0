package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of the sw600dp variant of layout sf_list_item_content_onboarding; it maps the same ids as SfListItemContentOnboardingBinding. */
public class SfListItemContentOnboardingSw600dpBinding extends SfListItemContentOnboardingBinding {
    public SfListItemContentOnboardingSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
