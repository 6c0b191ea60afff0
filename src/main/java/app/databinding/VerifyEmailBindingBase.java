/*
 * Base binding that keeps the regular text view in a final field and passes the root view, the
 * value 1 and the component up to p_2's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class VerifyEmailBindingBase extends p_2 {

    public final CustomTextView_Regular regularText;

    public VerifyEmailBindingBase(Object component, View view, EditText emailEditText,
            CustomTextView_Regular regularText, CustomTextView_Semibold verifyButton) {
        super(view, 1, component);
        this.regularText = regularText;
    }

}
