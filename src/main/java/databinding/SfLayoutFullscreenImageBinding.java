/*
 * Gives the fullscreen image and video viewer its eleven id-bearing views as final fields, cast
 * from the array that l returns for the root, the count 12 and viewIdMap. Slots 1 to 11 in
 * viewIdMap match the indexes read in the protected constructor, and slot 0 is neither mapped nor
 * read. Its custom text views come from the sfcore package, not the commons package used by the
 * sibling bindings, so the layout must use those classes for the casts to hold. The dirty flag,
 * guarded by the object's lock, is set to 1 by j before it calls o, cleared by b and tested by h.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.TouchImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_layout_fullscreen_image: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLayoutFullscreenImageBinding extends p_2 {
    /**
     * Maps each id to the slot the constructor reads; adding a view means a new slot, a matching
     * cast and a larger count.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The id is spelled frameLayou, and the field keeps that spelling.
        viewIdMap.put(R.id.frameLayou, 1);
        viewIdMap.put(R.id.imgDisplay, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.processingLayout, 4);
        // progress_bar is slot 9 in the item-progress map but 5 here: slots are numbered
        // separately in each class.
        viewIdMap.put(R.id.progress_bar, 5);
        viewIdMap.put(R.id.retryButton, 6);
        viewIdMap.put(R.id.retryLayout, 7);
        viewIdMap.put(R.id.retryMessage, 8);
        viewIdMap.put(R.id.videoProcessing, 9);
        viewIdMap.put(R.id.videoView, 10);
        viewIdMap.put(R.id.videoplay_button, 11);
    }

    public final FrameLayout frameLayou;
    public final TouchImageView imgDisplay;
    public final View line;
    public final RelativeLayout processingLayout;
    public final ProgressBar progressBar;
    public final CustomTextView_Regular retryButton;
    public final RelativeLayout retryLayout;
    public final CustomTextView_Regular retryMessage;
    public final CustomTextView_Semibold videoProcessing;
    /**
     * The view at id videoView must be an AdvancedWebView, or this cast fails with
     * ClassCastException.
     */
    public final AdvancedWebView videoView;
    public final CircleImageView videoplayButton;

    /**
     * Public and writable, though h, b and j take the object's lock around it.
     */
    public long dirtyFlags = -1;

    public SfLayoutFullscreenImageBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than 11, the highest slot read below.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 12, null, viewIdMap));
    }

    protected SfLayoutFullscreenImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.frameLayou = (FrameLayout) bindings[1];
        this.imgDisplay = (TouchImageView) bindings[2];
        this.line = (View) bindings[3];
        this.processingLayout = (RelativeLayout) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.retryButton = (CustomTextView_Regular) bindings[6];
        this.retryLayout = (RelativeLayout) bindings[7];
        this.retryMessage = (CustomTextView_Regular) bindings[8];
        this.videoProcessing = (CustomTextView_Semibold) bindings[9];
        this.videoView = (AdvancedWebView) bindings[10];
        // Id videoplay_button becomes field videoplayButton, with the underscore dropped and the
        // next letter capitalised.
        this.videoplayButton = (CircleImageView) bindings[11];
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and calls o, so the binding reports pending through h until b runs.
        this.j();
    }

    public static SfLayoutFullscreenImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, a non-null parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_fullscreen_image, parent, attachToParent);
    }

    public static SfLayoutFullscreenImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return DataBindingUtil.inflate(inflater, R.layout.sf_layout_fullscreen_image, null, false);
    }

    public static SfLayoutFullscreenImageBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
