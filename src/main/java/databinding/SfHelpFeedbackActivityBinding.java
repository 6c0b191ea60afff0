/*
 * Gives typed access to the help and feedback activity's views: a Toolbar with a back-action
 * RelativeLayout and header text, a description EditText and label, a Switch, FrameLayout
 * containers and plain views. The protected constructor fills thirteen fields from slots 7 to 19
 * of the gathered view array, tags the root and marks the binding pending with j. h, b and j share
 * dirtyFlags under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_help_feedback_activity: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfHelpFeedbackActivityBinding extends p_2 {
    /**
     * Slots 7 to 19 in id order; slots 0 to 6 go to no field here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.backbutton_action, 7);
        viewIdMap.put(R.id.edDescription, 8);
        viewIdMap.put(R.id.headerHelpFeedback, 9);
        viewIdMap.put(R.id.helpOption, 10);
        viewIdMap.put(R.id.layout_feedback, 11);
        viewIdMap.put(R.id.participantSwitch, 12);
        viewIdMap.put(R.id.scroll_view, 13);
        viewIdMap.put(R.id.snackbarTextView, 14);
        viewIdMap.put(R.id.surveyAlertInHnF, 15);
        viewIdMap.put(R.id.textviewHeader, 16);
        viewIdMap.put(R.id.toolbar, 17);
        viewIdMap.put(R.id.top_bar_layoutsection1, 18);
        viewIdMap.put(R.id.txtDescription, 19);
    }

    public final RelativeLayout backbuttonAction;
    public final EditText edDescription;
    public final View headerHelpFeedback;
    public final View helpOption;
    public final FrameLayout layoutFeedback;
    /**
     * android.widget.Switch: the layout's element must be this class or a subclass for the cast to
     * pass.
     */
    public final Switch participantSwitch;
    /**
     * Typed View, so callers need their own cast to use any scrolling methods.
     */
    public final View scrollView;
    public final TextView snackbarTextView;
    public final View surveyAlertInHnF;
    public final TextView textviewHeader;
    public final Toolbar toolbar;
    public final FrameLayout topBarLayoutsection1;
    public final TextView txtDescription;

    public long dirtyFlags = -1;

    public SfHelpFeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor reads up to slot 19, which the 20 entries requested here cover.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 20, null, viewIdMap));
    }

    protected SfHelpFeedbackActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.backbuttonAction = (RelativeLayout) bindings[7];
        this.edDescription = (EditText) bindings[8];
        this.headerHelpFeedback = (View) bindings[9];
        this.helpOption = (View) bindings[10];
        this.layoutFeedback = (FrameLayout) bindings[11];
        this.participantSwitch = (Switch) bindings[12];
        this.scrollView = (View) bindings[13];
        this.snackbarTextView = (TextView) bindings[14];
        this.surveyAlertInHnF = (View) bindings[15];
        this.textviewHeader = (TextView) bindings[16];
        // The androidx appcompat Toolbar; a platform android.widget.Toolbar in the layout would
        // fail this cast.
        this.toolbar = (Toolbar) bindings[17];
        this.topBarLayoutsection1 = (FrameLayout) bindings[18];
        this.txtDescription = (TextView) bindings[19];
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and calls o once all fields and the root tag are in place.
        this.j();
    }

    public static SfHelpFeedbackActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_help_feedback_activity, parent, attachToParent);
    }

    public static SfHelpFeedbackActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_help_feedback_activity, null, false);
    }

    public static SfHelpFeedbackActivityBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only resets the flags, since no view here takes a bound value.
     */
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        // Replaces the whole word with 1, discarding any earlier bits.
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    /**
     * No local field is observed, so every call returns false and sets nothing.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
