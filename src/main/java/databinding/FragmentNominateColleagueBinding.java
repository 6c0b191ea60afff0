/*
 * Exposes the layout's message title, message field, separator line and bottom button frame as
 * typed fields after inflation or binding. Construction reads them from the bindings array at
 * slots 4 to 7 via viewIdMap, tags the root with the binding and calls j. From then on the dirty
 * flag only moves between 1 and 0, through j and b.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout fragment_nominate_colleague: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class FragmentNominateColleagueBinding extends p_2 {
    /**
     * Slots start at 4 and end at 7, so the bindings array needs 8 entries, matching the count in
     * the public constructor. Slots 0 to 3 are never read by this class.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bottomButtonsLayout, 4);
        viewIdMap.put(R.id.editTextMsg, 5);
        viewIdMap.put(R.id.line_seperator_mention_top, 6);
        viewIdMap.put(R.id.tvMsgTitle, 7);
    }

    public final FrameLayout bottomButtonsLayout;
    public final EditText editTextMsg;
    public final View lineSeperatorMentionTop;
    public final TextView tvMsgTitle;

    public long dirtyFlags = -1;

    public FragmentNominateColleagueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 8, null, viewIdMap));
    }

    protected FragmentNominateColleagueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.bottomButtonsLayout = (FrameLayout) bindings[4];
        this.editTextMsg = (EditText) bindings[5];
        this.lineSeperatorMentionTop = (View) bindings[6];
        this.tvMsgTitle = (TextView) bindings[7];
        root.setTag(R.id.dataBinding, this);
        // Runs after every field and the root tag are set, so whatever j triggers sees a complete
        // binding.
        this.j();
    }

    public static FragmentNominateColleagueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_nominate_colleague, parent, attachToParent);
    }

    public static FragmentNominateColleagueBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_nominate_colleague, null, false);
    }

    public static FragmentNominateColleagueBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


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
     * Always false: nothing in this layout is observed, so no field change can set dirtyFlags.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
