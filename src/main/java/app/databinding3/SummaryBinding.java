/*
 * Abstract binding for a two-line summary row whose layout variable is a site membership helper.
 * It keeps a LinearLayout root plus title and sub text views, all supplied by a subclass
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.site.dashboard.SiteMembershipButtonHelper;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;

public abstract class SummaryBinding extends androidx.databinding.p_2 {
    @NonNull
    public final LinearLayout clmainLayout;

    @NonNull
    public final CustomTextView_Regular subText;
    /**
     * No setter is declared here, so this public field is assigned directly or by subclass code.
     */
    public SiteMembershipButtonHelper mViewModel;

    @NonNull
    public final CustomTextView_Regular titleText;
    public SummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull LinearLayout clmainLayout,
        @NonNull CustomTextView_Regular subText, @NonNull CustomTextView_Regular titleText) {
        super(_root, 5, _bindingComponent);
        this.clmainLayout = clmainLayout;
        this.subText = subText;
        this.titleText = titleText;
    }
}
