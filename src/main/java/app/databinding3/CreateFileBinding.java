/*
 * Concrete binding for the create-file form. It finds its views by id, passes them to the
 * FormBinding superclass, and evaluates no expressions. VIEW_IDS maps eleven layout ids to slots 1
 * to 11 of the 12-slot array, and slot 0 is cast to the root LinearLayout. The constructor sets
 * dirtyFlags to 0x2 through j(), and b() only clears them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class CreateFileBinding extends FormBinding {

    /**
     * Filled in the static block at the bottom of the class. It is passed when the 12-slot array
     * is built, so each id listed there fills the slot number paired with it.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public CreateFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private CreateFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Only slots 1, 4, 6, 8, 9, 10 and 11 become superclass fields. Slots 2, 3, 5 and 7 are
        // mapped in VIEW_IDS but are not kept.
        super(bindingComponent, root, (Button) bindings[4], (EditText) bindings[9],
        (EditText) bindings[8], (AppCompatSpinner) bindings[10],
        (CustomTextView_Regular) bindings[11], (CustomTextView_Semibold) bindings[6],
        (Toolbar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, @Nullable Object object) {
        // There are no observed sources, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    public final void b() {
        synchronized(this) {
            // Clears the flags without evaluating anything, so h() returns false until j() sets
            // 0x2 again.
            this.dirtyFlags = 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.top_bar_layoutsection1, 2);
        VIEW_IDS.put(R.id.backbutton_action, 3);
        VIEW_IDS.put(R.id.backBtn, 4);
        VIEW_IDS.put(R.id.textviewHeader, 5);
        VIEW_IDS.put(R.id.textViewSave, 6);
        VIEW_IDS.put(R.id.nestedscroll, 7);
        VIEW_IDS.put(R.id.edFileName, 8);
        VIEW_IDS.put(R.id.edDescription, 9);
        VIEW_IDS.put(R.id.languageOptions, 10);
        VIEW_IDS.put(R.id.textViewLanguageHint, 11);
    }
}
