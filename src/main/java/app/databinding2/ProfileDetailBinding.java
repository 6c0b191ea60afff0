/*
 * Holds the eight views of a profile detail block: two divider views and six text views, stored in
 * final fields in parameter order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ProfileDetailBinding extends p_2 {

    public static final int layoutVersion = 0;

    public final View dividerTop;
    public final View dividerBottom;
    public final CustomTextView_Regular nameText;
    public final CustomTextView_Regular emailText;
    public final CustomTextView_Regular phoneText;
    public final CustomTextView_Regular roleText;
    public final CustomTextView_Regular locationText;
    public final CustomTextView_Regular departmentText;

    /**
     * All six text parameters are CustomTextView_Regular, so the compiler cannot catch two of them
     * passed in the wrong order; each lands in the field at its position.
     */
    public ProfileDetailBinding(Object _bindingComponent, View _root, View dividerTop, View dividerBottom, CustomTextView_Regular nameText, CustomTextView_Regular emailText, CustomTextView_Regular phoneText, CustomTextView_Regular roleText, CustomTextView_Regular locationText, CustomTextView_Regular departmentText) {
        super(_root, 0, _bindingComponent);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.roleText = roleText;
        this.locationText = locationText;
        this.departmentText = departmentText;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getFavoriteButton() {
        // Returns emailText, the fourth view argument.
        return emailText;
    }
}
