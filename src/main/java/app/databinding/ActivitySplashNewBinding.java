/*
 * Binds the splash layout: the static map gives the logo background, logo image and progress bar
 * slots 1 to 3, the constructor hands the mapped views to DeeplinkBinding, and h, b and j read or
 * set dirtyFlags under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

public final class ActivitySplashNewBinding extends DeeplinkBinding {
    /**
     * Starts at -1, so h reports true even before j first sets the value to 1; b clears it to 0.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logobackground, 1);
        viewIdMap.put(R.id.image_logo, 2);
        viewIdMap.put(R.id.progressBar, 3);
    }

    public ActivitySplashNewBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the slots 0 to 3 read in the private constructor, where slot 0 is cast to
        // the root ConstraintLayout.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor.
    private ActivitySplashNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (RelativeLayout) bindings[1], (ProgressBar) bindings[3], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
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

    @Override
    public boolean m(int localFieldId, int i, Object variable) {
        return false;
    }

}
