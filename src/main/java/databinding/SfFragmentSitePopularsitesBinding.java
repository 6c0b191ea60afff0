package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.databinding2.ShowAllBinding;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_site_popularsites: the popular sites section (a SiteListBinding6, which the site grid binding casts its include to): header, list and view-all button, bound by ShowAllBinding.
 */
public class SfFragmentSitePopularsitesBinding extends ShowAllBinding {

    public SfFragmentSitePopularsitesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static SfFragmentSitePopularsitesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_popularsites, parent, attachToParent);
    }

    public static SfFragmentSitePopularsitesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_popularsites, null, false);
    }

    public static SfFragmentSitePopularsitesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
