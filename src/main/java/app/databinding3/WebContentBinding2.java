/*
 * Abstract binding base that receives eight views through its constructor and stores each in a
 * public final field, among them a RelativeLayout body, a divider view and an AdvancedWebView.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class  WebContentBinding2 extends p_2 {

    public final RelativeLayout contentLayout;
    public final View divider;
    public final RelativeLayout footerLayout;
    public final CustomTextView_Semibold titleText;
    public WebContentBinding2(Object dataBindingComponent, View rootView, RelativeLayout contentLayout, View divider, RelativeLayout footerLayout, CustomTextView_Semibold titleText, RelativeLayout bodyLayout, CustomTextView_Semibold subtitleText, CustomTextView_Semibold actionText, AdvancedWebView webView) {
        super(rootView, 0, dataBindingComponent);
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.webView = webView;
    }

    /**
     * These finals are declared below the constructor, but, as Java requires, each is assigned
     * exactly once inside it.
     */
    public final RelativeLayout bodyLayout;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Semibold actionText;
    public final AdvancedWebView webView;



}
