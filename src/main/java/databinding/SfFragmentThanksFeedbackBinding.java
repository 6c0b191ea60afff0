/*
 * Gives typed access to the five id-bearing views of the thanks-feedback screen, keeping the same
 * lock-guarded dirty-flag handling as the document's other bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_thanks_feedback: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentThanksFeedbackBinding extends p_2 {
    /**
     * Slots 2 to 6 hold these views; slots 0 and 1 are never read by the constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tvQuestionTf, 2);
        viewIdMap.put(R.id.view1Tf, 3);
        viewIdMap.put(R.id.view2Tf, 4);
        viewIdMap.put(R.id.view3Tf, 5);
        viewIdMap.put(R.id.yourResponseWithDateTextview, 6);
    }

    public final CustomTextView_Semibold tvQuestionTf;
    public final View view1Tf;
    public final View view2Tf;
    public final View view3Tf;
    public final CustomTextView_Regular yourResponseWithDateTextview;

    public long dirtyFlags = -1;

    public SfFragmentThanksFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor reads up to slot 6, so the 7 passed here must cover indexes 0 to 6.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfFragmentThanksFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // tvQuestionTf and yourResponseWithDateTextview need the layout to use the semibold and
        // regular custom text classes, or these casts throw.
        this.tvQuestionTf = (CustomTextView_Semibold) bindings[2];
        this.view1Tf = (View) bindings[3];
        this.view2Tf = (View) bindings[4];
        this.view3Tf = (View) bindings[5];
        this.yourResponseWithDateTextview = (CustomTextView_Regular) bindings[6];
        // Tags the root so the binding can be found again from the view alone.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1 and calls o, only once every field is assigned.
        this.j();
    }

    public static SfFragmentThanksFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_thanks_feedback, parent, attachToParent);
    }

    public static SfFragmentThanksFeedbackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_thanks_feedback, null, false);
    }

    public static SfFragmentThanksFeedbackBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    /**
     * Only a value of 0 reports no pending work; the initial -1 and the 1 set by j both count as
     * pending.
     */
    @Override
    public boolean h() {
        synchronized (this) {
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

    /**
     * No field is observed here, so this returns false for every id.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
