/*
 * Binds one app entry (the ListOfApp in mApp) to an item layout, writing the app's name as the
 * content description of its image view. The public constructor gets a four-slot view array from
 * l. The private constructor casts those slots into the base fields, tags the image with the
 * accessibility string and calls j(). j() sets a bit in dirtyFlags and h() reports whether any bit
 * is pending. b() takes and clears the bits under the lock before writing to the image.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class AppItemBinding2 extends AppItemBinding {

    /**
     * Slots 2 and 3 registered here are the ones the private constructor casts to RelativeLayout
     * and CustomTextView_Regular.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_layout, 2);
        sViewsWithIds.put(R.id.textApp, 3);
    }

    /**
     * Starts with every bit set, but the constructor's call to j() replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public AppItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private AppItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (RelativeLayout) objArr[0], (SimpplrImageView) objArr[1], (RelativeLayout) objArr[2], (CustomTextView_Regular) objArr[3]);
        this.container.setTag(null);
        View image = this.image;
        image.setTag(image.getResources().getString(R.string.accessibility));
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int localFieldIndex, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long dirty;
        String contentDescription;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListOfApp listOfApp = this.mApp;
        // Mask 5 covers bit 4, set by j(), and bit 1. With neither bit set, or with a null mApp,
        // the description stays null.
        if ((dirty & 5L) == 0L || listOfApp == null) {
            contentDescription = null;
        } else {
            contentDescription = listOfApp.getName();
        }
        // content descriptions are only set on API level 4 and above
        if (((dirty & 5L) != 0L) && androidx.databinding.p_2.p >= 4) {
            this.image.setContentDescription(contentDescription);
        }
    }

}
