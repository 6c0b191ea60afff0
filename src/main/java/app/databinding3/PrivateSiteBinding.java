/*
 * Concrete drawer binding for the private-site people drawer layout. It collects sixteen views
 * into an array, hands eleven of them to DrawerBinding, and keeps two bindable values, the title
 * and the toolbar colour. setTitle and setBrandColor store their value, set bit 0x2 or 0x1 in
 * dirtyFlags and call o(), and j() sets bit 0x4 for a full rebind. b() then clears the flags,
 * writes the title text and, once a colour is set, the toolbar background.
 */
package app.databinding3;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class PrivateSiteBinding extends DrawerBinding {
    // Views without binding expressions, keyed to their index in the bindings array
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's call to j() overwrites it with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Indices 5 to 15 come from this table. Indices 0 to 4 are the tagged drawer, root,
        // toolbar, title and navigation views, so the array needs length 16.
        viewIds.put(R.id.peopleLayout, 5);
        viewIds.put(R.id.top_bar_layoutsection1, 6);
        viewIds.put(R.id.back_btn, 7);
        viewIds.put(R.id.privatesitelayoutComplete, 8);
        viewIds.put(R.id.privatesitelayout, 9);
        viewIds.put(R.id.lockicon, 10);
        viewIds.put(R.id.tv_private_site_title, 11);
        viewIds.put(R.id.infoicon, 12);
        viewIds.put(R.id.siteName, 13);
        viewIds.put(R.id.fragment_container, 14);
        viewIds.put(R.id.snackbarTextView, 15);
    }

    public PrivateSiteBinding(DataBindingComponent component, View view) {
        this(component, view, l(component, view, 16, null, viewIds));
    }

    private PrivateSiteBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (ImageView) objects[7], (DrawerLayout) objects[0], (ImageView) objects[12], (NavigationView) objects[4], (View) objects[5], (RelativeLayout) objects[9], (LinearLayout) objects[8], (CustomTextView_Regular) objects[13], (CustomTextView_Semibold) objects[3], (Toolbar) objects[2], (CustomTextView_Regular) objects[11]);
        FragmentContainerView fragmentContainer = (FragmentContainerView) objects[14];
        ImageView lockIcon = (ImageView) objects[10];
        CustomTextView_Regular snackbarText = (CustomTextView_Regular) objects[15];
        RelativeLayout topBarLayout = (RelativeLayout) objects[6];
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns 0x4, dropping any pending colour or title bit. Masks 5 and 6 in b() both
            // include 0x4, so both values are applied again.
            this.dirtyFlags = 4;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i1, Object o) {
        // No LiveData is observed here, so only the setters and j() mark this binding dirty.
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(184);
        o();
    }

    /** The toolbar colour (bit 0x1), set by the screens as brandColor. */
    public final void setBrandColor(Integer brandColor) {
        // A null colour is stored too, but b() then leaves the toolbar background as it was.
        // Clearing the colour therefore does not remove one already applied.
        this.backgroundColor = brandColor;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The colour variable's own field id is not known here, so observers hear of all fields.
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    public final Integer getBrandColor() {
        return this.backgroundColor;
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer color = this.backgroundColor;
        String titleValue = this.title;
        // Mask 5 is bits 0x1 (setBrandColor) and 0x4 (full rebind).
        long colorDirty = dirty & 5;
        // Mask 6 is bits 0x2 (setTitle) and 0x4 (full rebind). A null title is passed through as
        // it is.
        if ((dirty & 6) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, titleValue);
        }
        if (colorDirty != 0 && color != null) {
            // The branch is skipped while backgroundColor is still null, as it is on the first
            // pass, so the layout's own background stays until a colour is set.
            int colorValue = color;
            this.toolbar.setBackground(new ColorDrawable(colorValue));
        }
    }

    /** Inflates the layout this binding belongs to. */
    public static PrivateSiteBinding inflate(android.view.LayoutInflater inflater) {
        return (PrivateSiteBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.activity_left_people_drawer, null, false, null);
    }
}
