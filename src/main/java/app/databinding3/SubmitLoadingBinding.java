package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

/**
 * Layout of a single container with no bound expressions, included where a submit is in progress.
 */
public abstract class SubmitLoadingBinding extends p_2 {
    public final LinearLayout contentLayout;

    public SubmitLoadingBinding(Object _bindingComponent, View _root, LinearLayout contentLayout) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
        this.contentLayout = contentLayout;
    }
}
