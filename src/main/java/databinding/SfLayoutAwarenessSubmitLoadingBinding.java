/*
 * Gives the submit-loading sheet's views to its host as final fields, cast from the array that l
 * returns for the root, the count 8 and viewIdMap. viewIdMap names only slots 4 to 7; the
 * constructor also reads slots 0 to 3 (root, progress bar, error text, retry action), which have
 * no id entry here. closeButton is a second field for the same close icon object. The dirty flag,
 * guarded by the object's lock, is set to 1 by j before it calls o, cleared by b and tested by h.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_layout_awareness_submit_loading: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLayoutAwarenessSubmitLoadingBinding extends p_2 {
    /**
     * Lists slots 4 to 7 only; slots 0 to 3 are read from the same array though no id for them
     * appears here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgBottomSheetHandlerAsl, 4);
        viewIdMap.put(R.id.imgCloseBottomSheetAsl, 5);
        viewIdMap.put(R.id.layoutSheetContentThankU, 6);
        // btnCancel takes slot 7, after the three sheet views, not a slot next to the retry
        // action's slot 3.
        viewIdMap.put(R.id.btnCancel, 7);
    }

    /** The sheet's root, where the error view of a failed submit is shown. */
    public final RelativeLayout rootView;
    /**
     * Read from slot 1.
     */
    public final ProgressBar progressBar;
    /** The message line (binding_2), which carries the submit error text. */
    public final CustomTextView_Regular tvError;
    /** The retry action (binding_3). */
    public final CustomTextView_Semibold btnTryAgain;
    public final CustomTextView_Semibold btnCancel;
    /** The sheet's close icon (imgCloseBottomSheetAsl) under the name the sheet's host uses. */
    public final ImageView closeButton;

    public final ImageView imgBottomSheetHandlerAsl;
    public final ImageView imgCloseBottomSheetAsl;
    public final LinearLayout layoutSheetContentThankU;

    /**
     * Public and writable, though h, b and j take the object's lock around it.
     */
    public long dirtyFlags = -1;

    public SfLayoutAwarenessSubmitLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than 7, the highest slot read below.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, viewIdMap));
    }

    protected SfLayoutAwarenessSubmitLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imgBottomSheetHandlerAsl = (ImageView) bindings[4];
        this.imgCloseBottomSheetAsl = (ImageView) bindings[5];
        this.layoutSheetContentThankU = (LinearLayout) bindings[6];
        // Slot 0 is the root, cast to RelativeLayout.
        this.rootView = (RelativeLayout) bindings[0];
        this.progressBar = (ProgressBar) bindings[1];
        this.tvError = (CustomTextView_Regular) bindings[2];
        this.btnTryAgain = (CustomTextView_Semibold) bindings[3];
        this.btnCancel = (CustomTextView_Semibold) bindings[7];
        // The same object as imgCloseBottomSheetAsl, not a copy: a click listener set through
        // either field replaces one set through the other.
        this.closeButton = this.imgCloseBottomSheetAsl;
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and calls o, so the binding reports pending through h until b runs.
        this.j();
    }

    public static SfLayoutAwarenessSubmitLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_submit_loading, parent, attachToParent);
    }

    public static SfLayoutAwarenessSubmitLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_submit_loading, null, false);
    }

    public static SfLayoutAwarenessSubmitLoadingBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every field id, since nothing is observed.
        return false;
    }
}
