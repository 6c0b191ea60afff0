/*
 * Holds one regular text view and a ContentDetailViewModel item that the abstract setItem stores
 * for a subclass to bind.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

import app.awareness.ContentDetailViewModel;

public abstract class SingleTextBinding extends androidx.databinding.p_2 {
    public ContentDetailViewModel item;
    public final CustomTextView_Regular textView;

    public SingleTextBinding(Object obj, View view, CustomTextView_Regular customTextView_Regular) {
        super(view, 1, obj);
        this.textView = customTextView_Regular;
    }

    public abstract void setItem(ContentDetailViewModel contentDetailViewModel);
}
