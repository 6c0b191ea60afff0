/*
 * Binds the award personalisation layout so code can reach its ten id-bearing views without
 * looking them up, among them the message field, the always-use switch, and the description and
 * hint texts. The constructor casts each entry of the bindings array at the slot viewIdMap gives
 * it, 3 through 12, to its declared widget type. It then tags the root and calls j. Afterwards h
 * reports whether a pass is pending, and b clears the flag without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout fragment_personalize_award: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class FragmentPersonalizeAwardBinding extends p_2 {
    /**
     * Slots 3 to 12 need an array of 13 entries, the count in the public constructor. Adding an id
     * means raising that count and adding a cast in the protected constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.alwaysUseThisMsgTitle, 3);
        viewIdMap.put(R.id.border1, 4);
        viewIdMap.put(R.id.border2, 5);
        viewIdMap.put(R.id.editTextMsg, 6);
        viewIdMap.put(R.id.scrollView, 7);
        viewIdMap.put(R.id.shadowBottom, 8);
        viewIdMap.put(R.id.switchForMsg, 9);
        viewIdMap.put(R.id.tvMsgHitsTitle, 10);
        viewIdMap.put(R.id.tvMsgTitle, 11);
        viewIdMap.put(R.id.tvPersonalizeMsgDes, 12);
    }

    public final CustomTextView_Semibold alwaysUseThisMsgTitle;
    public final View border1;
    public final View border2;
    public final EditText editTextMsg;
    public final ScrollView scrollView;
    public final View shadowBottom;
    /**
     * No expression binds its checked state, so the switch keeps whatever state the layout or
     * later code gives it.
     */
    public final SwitchCompat switchForMsg;
    public final CustomTextView_Regular tvMsgHitsTitle;
    public final CustomTextView_Semibold tvMsgTitle;
    public final CustomTextView_Regular tvPersonalizeMsgDes;

    public long dirtyFlags = -1;

    public FragmentPersonalizeAwardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 13, null, viewIdMap));
    }

    /**
     * Each cast must agree with the widget type in the layout; a mismatch fails with
     * ClassCastException when the binding is built.
     */
    protected FragmentPersonalizeAwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.alwaysUseThisMsgTitle = (CustomTextView_Semibold) bindings[3];
        this.border1 = (View) bindings[4];
        this.border2 = (View) bindings[5];
        this.editTextMsg = (EditText) bindings[6];
        this.scrollView = (ScrollView) bindings[7];
        this.shadowBottom = (View) bindings[8];
        this.switchForMsg = (SwitchCompat) bindings[9];
        this.tvMsgHitsTitle = (CustomTextView_Regular) bindings[10];
        this.tvMsgTitle = (CustomTextView_Semibold) bindings[11];
        this.tvPersonalizeMsgDes = (CustomTextView_Regular) bindings[12];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static FragmentPersonalizeAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_award, parent, attachToParent);
    }

    public static FragmentPersonalizeAwardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_personalize_award, null, false);
    }

    public static FragmentPersonalizeAwardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only resets the flag; no view is written, because the layout carries no bound values.
     */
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
     * Returns false for every field id, so no observed change ever marks this binding dirty.
     */
    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
