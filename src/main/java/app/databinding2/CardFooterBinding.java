/*
 * Abstract binding for a footer that keeps a title, a subtitle and a container in final fields,
 * all set once by the constructor. It also has a mutable ContentDetailViewModel handler field,
 * which subclasses fill through setHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class CardFooterBinding extends p_2 {
    public ContentDetailViewModel mHandler;
    public final CustomTextView_Semibold mTitle;
    public final LinearLayout mContainer;
    /**
     * The subtitle uses the commons CustomTextView_Semibold, a different class from the sfcore one
     * used for the title.
     */
    public final com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold mSubtitle;

    public CardFooterBinding(Object _bindingComponent, View _root,
                             CustomTextView_Semibold title, LinearLayout container,
                             com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold subtitle) {
        super(_root, 4, _bindingComponent);
        this.mTitle = title;
        this.mContainer = container;
        this.mSubtitle = subtitle;
    }

    public abstract void setHandler(@Nullable ContentDetailViewModel handler);
}
