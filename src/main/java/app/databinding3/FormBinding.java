/*
 * Holds typed references to a form's views (a submit button, two text inputs, a spinner, a toolbar
 * and two text views), all fixed by the constructor. Three getters expose some of these views
 * under other names.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class FormBinding extends p_2 {
    /**
     * inputField is stored in firstInput and inputField2 in secondInput. getEtDescription reads
     * firstInput and getEtName reads secondInput.
     */
    public FormBinding(Object _bindingComponent, View _root, Button actionButton, EditText inputField, EditText inputField2, AppCompatSpinner inputSelect, CustomTextView_Regular titleText, CustomTextView_Semibold descText, Toolbar toolsBar) {
        super(_root, 0, _bindingComponent);
        this.submitButton = actionButton;
        this.firstInput = inputField;
        this.secondInput = inputField2;
        this.spinner = inputSelect;
        this.titleText = titleText;
        // descText is stored as subtitleText, while getTextViewLanguageHint returns titleText.
        this.subtitleText = descText;
        this.toolbar = toolsBar;
    }
    public final Button submitButton;
    public final EditText secondInput;
    public final AppCompatSpinner spinner;
    public final EditText firstInput;
    public final Toolbar toolbar;
    public static final int DEFAULT_STATE = 0;
    public final CustomTextView_Semibold subtitleText;
    public final CustomTextView_Regular titleText;

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getTextViewLanguageHint() {
        return titleText;
    }

    /** The file name field (edFileName). */
    public EditText getEtName() {
        return secondInput;
    }

    /** The description field (edDescription). */
    public EditText getEtDescription() {
        return firstInput;
    }
}
