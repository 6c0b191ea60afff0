/*
 * Holds the single footer text view of a footer layout for a concrete binding, which supplies it
 * through the constructor; no layout variables are declared.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class FooterItemBaseBinding extends p_2 {

    @androidx.annotation.NonNull
    public final CustomTextView_Regular footerView;

    public FooterItemBaseBinding(
            @Nullable Object component,
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull CustomTextView_Regular footerView
    ) {
        super(rootView, 0, component);
        this.footerView = footerView;
    }


}
