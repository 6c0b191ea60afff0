/*
 * Holds two regular text views bound to a ContentDetailViewModel item, whose setter is left to a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class TextPairBinding extends p_2 {

    public ContentDetailViewModel item;
    public final CustomTextView_Regular titleView;
    public final CustomTextView_Regular subtitleView;

    /**
     * Both views share a type, so swapping the two arguments compiles but swaps title and
     * subtitle.
     */
    public TextPairBinding(Object bindingComponent, View root, CustomTextView_Regular titleView, CustomTextView_Regular subtitleView) {
        super(root, 3, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(ContentDetailViewModel item);
}
