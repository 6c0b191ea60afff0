/*
 * Gives typed access to six views of the attachment dialog layout, each read by index from the
 * array that the public constructor builds against viewIdMap. The inflate and bind factories reach
 * this class through DataBindingUtil for the attachement_dialog_layout resource. The dirty flag
 * starts at -1; the constructor sets it to 1 through j(), b() resets it to 0, and h() reports
 * whether it is nonzero.
 */
package dialogbindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout attachement_dialog_layout: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class AttachementDialogLayoutBinding extends p_2 {
    /**
     * Maps each view id to its slot in the bindings array; slots 5 to 10 must match the casts in
     * the protected constructor, so change both together.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.attachFiles, 5);
        viewIdMap.put(R.id.cancel_action, 6);
        viewIdMap.put(R.id.selectPhotos, 7);
        viewIdMap.put(R.id.takePhoto, 8);
        viewIdMap.put(R.id.takeVideo, 9);
        viewIdMap.put(R.id.textTitle, 10);
    }

    public final CustomTextView_Regular attachFiles;
    public final CustomTextView_Semibold cancelAction;
    public final CustomTextView_Regular selectPhotos;
    public final CustomTextView_Regular takePhoto;
    public final CustomTextView_Regular takeVideo;
    public final TextView textTitle;

    public long dirtyFlags = -1;

    public AttachementDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, 10, that the protected constructor reads.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 11, null, viewIdMap));
    }

    protected AttachementDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.attachFiles = (CustomTextView_Regular) bindings[5];
        this.cancelAction = (CustomTextView_Semibold) bindings[6];
        this.selectPhotos = (CustomTextView_Regular) bindings[7];
        this.takePhoto = (CustomTextView_Regular) bindings[8];
        this.takeVideo = (CustomTextView_Regular) bindings[9];
        this.textTitle = (TextView) bindings[10];
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty once construction is done, so h() returns true until b() clears
        // it.
        this.j();
    }

    public static AttachementDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.attachement_dialog_layout, parent, attachToParent);
    }

    public static AttachementDialogLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.attachement_dialog_layout, null, false);
    }

    public static AttachementDialogLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        // Every read and write of dirtyFlags locks this binding, so h(), b() and j() see each
        // other's changes.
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

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // The layout observes no fields, so a change to any field id is ignored.
        return false;
    }
}
