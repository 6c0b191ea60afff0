/*
 * Binds one person entry to a list row. setPerson and setImageRequest store their value and mark a
 * dirty bit; b later reads those bits to fill the title, role, status and department texts, set
 * their visibility, attach the row click callback and load the avatar. Clicks come back through
 * _internalCallbackOnClick, which hands the current person to the click listener. Dirty bits are
 * read and written under the object lock, and j resets them to the full-rebind bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import app.imageloader.ImageLoader;
import app.image3.DrawableUtils;
import coroutines.CoroutineLauncher;

public final class PeopleListItemBinding2 extends PeopleListItemBinding implements
        OnClickListener$Listener {

    /**
     * Created once in the constructor with this binding as its listener, and attached to
     * rootLayout when b sees bit 0x8.
     */
    public final com.google.android.material.datepicker.a0_2 clickCallback;
    public long dirtyFlags = -1L;

    public PeopleListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 10, null, sViewIdsMap));
    }

    // bindings holds the views of the layout, indexed by their binding position
    private PeopleListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 5 hold the views the superclass keeps; slots 6 to 9 come from the ids in
        // sViewIdsMap and are located but not stored.
        super(bindingComponent, root,
                (CustomTextView_Regular) bindings[4],
                (ConstraintLayout) bindings[0],
                (CustomTextView_Regular) bindings[5],
                (CircleImageView) bindings[1],
                (CustomTextView_Regular) bindings[2],
                (CustomTextView_Semibold) bindings[3]);

        titleView.setTag(null);
        rootLayout.setTag(null);
        roleView.setTag(null);
        avatarView.setTag(null);
        statusView.setTag(null);
        departmentView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        clickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);

        j();
    }

    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(R.id.parentLayoutTopc, 6);
        sViewIdsMap.put(R.id.managerProfilePicLayout, 7);
        sViewIdsMap.put(R.id.managerProfilePicBackPlaceholder, 8);
        sViewIdsMap.put(R.id.lastline, 9);
    }

    @Override
    public final void b() {

        // 0x1: image request changed, 0x2: person changed, 0x8: full rebind
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both fields are copied to locals once, so a setter running during the pass cannot mix
        // old and new values within one bind.
        com.squareup.picasso.Picasso imageRequest = this.imageRequest;
        PeopleListItemEntity person = this.person;

        int titleViewVisibility = 0;

        String imageThumbnail = null; // url of the profile image
        int dynamicTileViewVisibility = 0;

        String typeOfCelebration = null;
        int roleViewVisibility = 0;
        String titleAndDesignation = null;
        String location = null;
        String departmentName = null;

        boolean isTypeOfCelebrationNull = false;
        boolean isTitleAndDesignationNull = false;
        boolean isLocationNull = false;

        String roleViewText = null;

        String statusViewText = null;

        String titleViewText = null;

        // 0xb is 0x1, 0x2 and 0x8 together, and 0xa is 0x2 and 0x8. A new image loader alone (0x1)
        // therefore reloads the avatar but leaves the texts and visibility untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                boolean dynamicTile = false;
                // With a null person every string stays null and dynamicTile stays false, so the
                // status, title and role views later get empty text.
                if (person != null) {
                    typeOfCelebration = person.getTypeOfCelebrationForShowAll();
                    titleAndDesignation = person.getTitleAndDesignationForPeople();
                    dynamicTile = person.isDynamicTile();
                    location = person.getLocation();
                    departmentName = person.getName();
                }

                isTypeOfCelebrationNull = typeOfCelebration == null;
                boolean isTitleVisible = CoroutineLauncher.hasText(titleAndDesignation);
                isTitleAndDesignationNull = titleAndDesignation == null;
                boolean isDynamicUITile = androidx.databinding.p_2.q(dynamicTile);
                boolean isLocationVisible = CoroutineLauncher.hasText(location);
                isLocationNull = location == null;

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isTypeOfCelebrationNull ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isTitleVisible ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isTitleAndDesignationNull ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isDynamicUITile ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isLocationVisible ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= isLocationNull ? 0x200L : 0x100L;
                }

                // The 0-or-8 choice (VISIBLE or GONE) made from hasText goes through p_2.p before
                // reaching the view. For example, a person whose title hasText rejects gets 8
                // here, so the title row takes no space.
                titleViewVisibility = androidx.databinding.p_2.p(isTitleVisible ? 0 : 8);
                roleViewVisibility = androidx.databinding.p_2.p(isLocationVisible ? 0 : 8);
                // The reverse of the tile flag: the status view is GONE (8) when q of the tile
                // flag is true, and VISIBLE (0) otherwise.
                dynamicTileViewVisibility = isDynamicUITile ? 8 : 0;
            }

            if (person != null) {
                // Read under 0xb rather than 0xa, so a changed image loader alone still reloads
                // the current thumbnail.
                imageThumbnail = person.getImg();
            }
        }

        if ((0xaL & dirtyFlags) != 0) {
            // Null strings are swapped for "". For example, a person without a location gives
            // roleViewText "". departmentName gets no such swap, so it may reach the view as null.
            statusViewText = isTypeOfCelebrationNull ? "" : typeOfCelebration;
            titleViewText = isTitleAndDesignationNull ? "" : titleAndDesignation;
            roleViewText = isLocationNull ? "" : location;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, titleViewText);
            this.titleView.setVisibility(titleViewVisibility);

            kotlinx.coroutines.b0_2.T(this.roleView, roleViewText);
            this.roleView.setVisibility(roleViewVisibility);

            this.statusView.setVisibility(dynamicTileViewVisibility);
            kotlinx.coroutines.b0_2.T(this.statusView, statusViewText);

            kotlinx.coroutines.b0_2.T(this.departmentView, departmentName);
        }
        if ((0x8L & dirtyFlags) != 0) {
            // Attached only on the full-rebind bit, because the callback object never changes
            // after construction.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs for any of the three bits. It passes a possibly null thumbnail, the tinted
            // placeholder drawable and the systemgrey2 colour resolved against the avatar view.
            ImageLoader.loadImage(
                    this.avatarView,
                    imageThumbnail,
                    imageRequest,
                    androidx.databinding.p_2.e(
                            R.color.systemgrey2,
                            this.avatarView
                    ),
                    DrawableUtils.getDrawable(this.avatarView.getContext(),
                            R.drawable.people_redesign_placeholder_with_tint)
            );
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Returns false for every id, so no change report marks this binding dirty.
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits; 0x8 alone passes every mask
            // check in b, so all outputs are still recomputed.
            dirtyFlags = 0x8L;
        }
        o();
    }

    @Override
    public final void setImageRequest(com.squareup.picasso.Picasso imageRequest) {
        // The field is written before the bit is set, so a later b that sees bit 0x1 also sees the
        // new loader.
        this.imageRequest = imageRequest;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(141);
        super.o();
    }

    @Override
    public final void setPerson(PeopleListItemEntity person) {
        // Same order as setImageRequest; bit 0x2 brings the texts, visibility and avatar up to
        // date in the next b.
        this.person = person;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(111);
        super.o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Person and listener are read at click time, so the click reports whichever person is
        // bound then; sourceId and the clicked view are ignored.
        final com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity person = this.person;
        final com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener viewModel = this.clickListener;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        // With no click listener set, the click does nothing; a null person is still passed on.
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(person);
        }
    }
}
