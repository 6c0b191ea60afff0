/*
 * Gives the thank-you sheet's views to its host as final fields, cast from the array that l
 * returns for the root, the count 12 and viewIdMap. viewIdMap names slots 4 to 11, and the
 * constructor also reads slot 3 for the secondary action, which has no id entry. primaryButton and
 * closeButton are second fields for the done button and close icon, so each pair is one view. The
 * dirty flag, guarded by the object's lock, is set to 1 by j before it calls o, cleared by b and
 * tested by h.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_layout_awareness_thank_you: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLayoutAwarenessThankYouBinding extends p_2 {
    /**
     * Covers slots 4 to 11; the constructor reads slot 3 without an entry here and never reads
     * slots 0, 1 or 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The done button sits in slot 4, the lowest slot in this map.
        viewIdMap.put(R.id.btnDone, 4);
        viewIdMap.put(R.id.imgBottomSheetHandlerAty, 5);
        viewIdMap.put(R.id.imgCloseBottomSheetAty, 6);
        viewIdMap.put(R.id.layThankYou, 7);
        viewIdMap.put(R.id.layoutSheetContentThankUAty, 8);
        viewIdMap.put(R.id.layoutThankYou, 9);
        viewIdMap.put(R.id.tvChooseAnswerAty, 10);
        viewIdMap.put(R.id.tvQuestionAty, 11);
    }

    public final CustomTextView_Semibold btnDone;
    public final ImageView imgBottomSheetHandlerAty;
    public final ImageView imgCloseBottomSheetAty;
    /**
     * Typed as plain View, and distinct from layoutThankYou, which comes from another id and slot.
     */
    public final View layThankYou;
    public final LinearLayout layoutSheetContentThankUAty;
    public final FrameLayout layoutThankYou;
    public final TextView tvChooseAnswerAty;
    public final TextView tvQuestionAty;
    /** The sheet's actions under the names the sheet's host uses: done (btnDone) as primary. */
    public final CustomTextView_Semibold primaryButton;
    /** The text action (binding_3) under the done button. */
    public final CustomTextView_Regular secondaryButton;
    /** The sheet's close icon (imgCloseBottomSheetAty). */
    public final ImageView closeButton;

    /**
     * Public and writable, though h, b and j take the object's lock around it.
     */
    public long dirtyFlags = -1;

    public SfLayoutAwarenessThankYouBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than 11, the highest slot read below.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 12, null, viewIdMap));
    }

    protected SfLayoutAwarenessThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.btnDone = (CustomTextView_Semibold) bindings[4];
        this.imgBottomSheetHandlerAty = (ImageView) bindings[5];
        this.imgCloseBottomSheetAty = (ImageView) bindings[6];
        this.layThankYou = (View) bindings[7];
        this.layoutSheetContentThankUAty = (LinearLayout) bindings[8];
        this.layoutThankYou = (FrameLayout) bindings[9];
        this.tvChooseAnswerAty = (TextView) bindings[10];
        // A view of another type at id tvQuestionAty fails this cast with ClassCastException.
        this.tvQuestionAty = (TextView) bindings[11];
        // Same object as btnDone: a click listener set through either field replaces one set
        // through the other, and closeButton shares the close icon the same way.
        this.primaryButton = this.btnDone;
        // Slot 3 has no entry in viewIdMap, unlike every other slot read here.
        this.secondaryButton = (CustomTextView_Regular) bindings[3];
        this.closeButton = this.imgCloseBottomSheetAty;
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and calls o, so the binding reports pending through h until b runs.
        this.j();
    }

    public static SfLayoutAwarenessThankYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_thank_you, parent, attachToParent);
    }

    public static SfLayoutAwarenessThankYouBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_awareness_thank_you, null, false);
    }

    public static SfLayoutAwarenessThankYouBinding bind(View view) {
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
