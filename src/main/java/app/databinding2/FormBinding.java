package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

/**
 * Base for a form screen with a title, a body, a type spinner and a save button. It reserves one
 * observed local field.
 */
public abstract class FormBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final Button saveButton;
    @androidx.annotation.NonNull
    public final EditText titleEdit;
    @androidx.annotation.NonNull
    public final EditText bodyEdit;
    @androidx.annotation.NonNull
    public final AppCompatSpinner typeSpinner;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular hintText;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold labelText;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    public FormBinding(Object bindingComponent, View root, Button saveButton, EditText titleEdit,
                          EditText bodyEdit, AppCompatSpinner typeSpinner, CustomTextView_Regular hintText,
                          CustomTextView_Semibold labelText, Toolbar toolbar) {
        // 1 is the count of observed local fields that a subclass may register.
        super(root, 1, bindingComponent);
        this.saveButton = saveButton;
        this.titleEdit = titleEdit;
        this.bodyEdit = bodyEdit;
        this.typeSpinner = typeSpinner;
        this.hintText = hintText;
        this.labelText = labelText;
        this.toolbar = toolbar;
    }

    /** Inflates the layout this binding belongs to. */
    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (FormBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_file_detail_edit_detail, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getTextViewLanguageHint() {
        return hintText;
    }
    /** The name field (edFileName) under the name the zeus edit screen uses. */
    public EditText getEtName() {
        return bodyEdit;
    }

    /** The description field (edDescription) under the name the zeus edit screen uses. */
    public EditText getEtDescription() {
        return titleEdit;
    }
}
