package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.databinding2.ContentSectionBinding;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_site_mysites: the my sites section (a SiteListBinding5, which the site grid binding casts its include to): header, list and view-all button, bound by ContentSectionBinding.
 */
public class SfFragmentSiteMysitesBinding extends ContentSectionBinding {

    public SfFragmentSiteMysitesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static SfFragmentSiteMysitesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_mysites, parent, attachToParent);
    }

    public static SfFragmentSiteMysitesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_mysites, null, false);
    }

    public static SfFragmentSiteMysitesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
