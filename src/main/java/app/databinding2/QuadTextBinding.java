/*
 * Holds four regular text views and a ContentDetailViewModel item whose setter is left to a
 * concrete subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class QuadTextBinding extends p_2 {

    /**
     * Public and null until assigned.
     */
    public ContentDetailViewModel item;
    public final CustomTextView_Regular firstText;
    public final CustomTextView_Regular secondText;
    public final CustomTextView_Regular thirdText;
    public final CustomTextView_Regular fourthText;

    /**
     * All four views share one type, so their order alone decides which text each field points at.
     */
    public QuadTextBinding(Object bindingComponent, View root, CustomTextView_Regular firstText, CustomTextView_Regular secondText,
                           CustomTextView_Regular thirdText, CustomTextView_Regular fourthText) {
        super(root, 5, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setItem(ContentDetailViewModel item);
}
