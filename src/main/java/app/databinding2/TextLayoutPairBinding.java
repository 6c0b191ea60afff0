/*
 * Holds a title and a subtitle text view with two LinearLayouts, bound to an
 * AwarenessCheckViewModel item whose setter a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.awareness.AwarenessCheckViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class TextLayoutPairBinding extends p_2 {

    public AwarenessCheckViewModel item;
    public final CustomTextView_Regular titleView;
    public final LinearLayout leftLayout;
    public final CustomTextView_Semibold subtitleView;
    public final LinearLayout rightLayout;

    /**
     * The title is a Regular and the subtitle a Semibold text class, so swapping those two
     * arguments fails to compile, though the two LinearLayouts can be swapped silently.
     */
    public TextLayoutPairBinding(Object bindingComponent, View root, CustomTextView_Regular titleView, LinearLayout leftLayout, CustomTextView_Semibold subtitleView, LinearLayout rightLayout) {
        super(root, 2, bindingComponent);
        this.titleView = titleView;
        this.leftLayout = leftLayout;
        this.subtitleView = subtitleView;
        this.rightLayout = rightLayout;
    }

    public abstract void setItem(AwarenessCheckViewModel item);
}
