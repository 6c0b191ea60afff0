/*
 * Binds one row of a people list to a PeopleListItemEntity in the inherited person field and loads
 * its avatar with the imageLoader field. setPerson sets bit 0x2, setImageLoader sets 0x1 and j()
 * sets 0x8, each under a lock before calling o(). b() snapshots and clears the bits. It rebinds
 * texts and visibilities on 0x2 or 0x8, reloads the image on any of 0x1, 0x2 or 0x8, and attaches
 * the click callback on 0x8 only. A click passes the current person to clickListener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.CircleImageView;

public final class PeopleListItemBinding2 extends PeopleListItemBinding implements OnClickListener.Listener {

    /**
     * Registered ids take slots 6 to 9 of the 10 filled by p_2.l; none of those four views is
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The only callback, with id 1; it is attached to rootLayout on a full rebind.
     */
    public final com.google.android.material.datepicker.a0_2 mItemClickCallback;

    /**
     * Starts at -1 until the constructor's j() sets 0x8. Bit 0x1 marks the image loader, 0x2 the
     * person and 0x8 a full rebind, and every access is guarded by this.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.parentLayoutTopc, 6);
        sViewsWithIds.put(R.id.managerProfilePicLayout, 7);
        sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 8);
        sViewsWithIds.put(R.id.lastline, 9);
    }

    public PeopleListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * j() runs last so mItemClickCallback exists before the first full rebind attaches it.
     */
    private PeopleListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Lays out 10 slots. Indices 0 to 5 are tagged views and 6 to 9 are registered ids.
        // The field names differ from what b() shows. nameText shows title and designation,
        // emailText the location, locationText the celebration type and titleText the name.
        super(bindingComponent, root, (CustomTextView_Regular) bindings[4], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[5], (CircleImageView) bindings[1], (CustomTextView_Regular) bindings[2], (CustomTextView_Semibold) bindings[3]);
        nameText.setTag(null);
        rootLayout.setTag(null);
        emailText.setTag(null);
        avatarImage.setTag(null);
        locationText.setTag(null);
        titleText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mItemClickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    /**
     * Discards other pending bits. Since 0x8 lies in both the 0xa and 0xb masks, the next b()
     * covers every binding.
     */
    @Override
    public final void j() {
        // 0x8 requests a full rebind
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        o();
    }

    /**
     * True while any bit is set, checked under the setters' lock.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: there are no observed fields.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Bit 0x2 lies in both 0xa and 0xb, so the next b() rebinds the texts and reloads the avatar.
     */
    @Override
    public final void setPerson(PeopleListItemEntity variable) {
        this.person = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(111);
        o();
    }

    /**
     * Bit 0x1 lies only in 0xb, so the avatar is reloaded without touching the texts. For example,
     * flags 0x1 give 0x1 & 0xb = 0x1 but 0x1 & 0xa = 0.
     */
    @Override
    public final void setImageLoader(com.squareup.picasso.Picasso variable) {
        this.imageLoader = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(141);
        o();
    }


    /**
     * The source id is ignored because only one callback exists. The person is read at click time
     * and may be null, and a null clickListener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PeopleListItemEntity peopleListItemEntity = this.person;
        IRecyclerViewClickListener clickListener = this.clickListener;
        final boolean hasListener = clickListener != null;
        if (hasListener) {
            clickListener.onItemClick(peopleListItemEntity);
        }
    }

    /**
     * Example: after only setImageLoader, the bits are 0x1. The outer branch runs but personFlags
     * is zero, so the texts are skipped while img is still read from person and loadImage runs.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.squareup.picasso.Picasso imageLoader = this.imageLoader;
        PeopleListItemEntity person = this.person;
        // Starts at 0, which is View.VISIBLE, but reaches a view only when personFlags is nonzero,
        // where it is reassigned.
        int celebrationVisibility = 0;
        boolean celebrationIsNull;
        boolean designationIsNull;
        boolean locationIsNull;
        int designationVisibility;
        int locationVisibility;
        String img;
        String name;
        String location;
        String titleAndDesignation;
        String typeOfCelebration;
        if ((dirtyFlags & 0xbL) != 0L) {
            // 0xa: person-dependent bindings or a full rebind
            long personFlags = dirtyFlags & 0xaL;
            if (personFlags != 0L) {
                boolean dynamicTile;
                // A null person leaves all strings null and dynamicTile false, so every text
                // becomes "" below.
                if (person != null) {
                    typeOfCelebration = person.getTypeOfCelebrationForShowAll();
                    titleAndDesignation = person.getTitleAndDesignationForPeople();
                    dynamicTile = person.isDynamicTile();
                    location = person.getLocation();
                    name = person.getName();
                } else {
                    dynamicTile = false;
                    typeOfCelebration = null;
                    titleAndDesignation = null;
                    location = null;
                    name = null;
                }
                celebrationIsNull = typeOfCelebration == null;
                // hasDesignation decides nameText's visibility, while designationIsNull separately
                // decides whether "" replaces null.
                boolean hasDesignation = strings.StringUtils.isNotEmpty(titleAndDesignation);
                designationIsNull = titleAndDesignation == null;
                boolean isDynamic = androidx.databinding.p_2.q(dynamicTile);
                boolean hasLocation = strings.StringUtils.isNotEmpty(location);
                locationIsNull = location == null;

                // Records each outcome as one bit of a pair in the local copy only. The later 0xa
                // checks always pass, since the ORed bits 0x10 to 0x8000 never clear 0x2 or 0x8.
                if (personFlags != 0L) {
                    dirtyFlags |= (celebrationIsNull) ? 0x2000L : 0x1000L;
                }

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= (hasDesignation) ? 0x8000L : 0x4000L;
                }

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= (designationIsNull) ? 0x800L : 0x400L;
                }

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= (isDynamic) ? 0x20L : 0x10L;
                }

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= (hasLocation) ? 0x80L : 0x40L;
                }

                if ((dirtyFlags & 0xaL) != 0) {
                    dirtyFlags |= (locationIsNull) ? 0x200L : 0x100L;
                }

                int designationState = hasDesignation ? View.VISIBLE : View.GONE;
                // The celebration text is hidden for dynamic tiles, which list plain people.
                celebrationVisibility = isDynamic ? View.GONE : View.VISIBLE;
                int locationState = hasLocation ? View.VISIBLE : View.GONE;
                // designationState and locationState are VISIBLE or GONE; p_2.p turns each into
                // the value applied to nameText and emailText.
                designationVisibility = androidx.databinding.p_2.p(designationState);
                locationVisibility = androidx.databinding.p_2.p(locationState);
            } else {
                designationVisibility = 0;
                locationVisibility = 0;
                locationIsNull = false;
                celebrationIsNull = false;
                designationIsNull = false;
                typeOfCelebration = null;
                titleAndDesignation = null;
                location = null;
                name = null;
            }
            // img is read whenever the outer branch runs, including image-loader-only changes; it
            // is null when person is null.
            img = person != null ? person.getImg() : null;
        } else {
            // No relevant bits are set, so none of the bindings below run.
            designationVisibility = 0;
            locationVisibility = 0;
            celebrationIsNull = false;
            designationIsNull = false;
            locationIsNull = false;
            img = null;
            name = null;
            typeOfCelebration = null;
            titleAndDesignation = null;
            location = null;
        }

        // Same value as the earlier personFlags, since the pair bits do not overlap 0xa.
        long personFlags = 0xaL & dirtyFlags;
        String typeOfCelebrationText;
        String titleAndDesignationText;
        String locationText;
        if (personFlags != 0L) {
            // Nulls become "" here, but name is passed on unchanged.
            typeOfCelebrationText = celebrationIsNull ? "" : typeOfCelebration;
            titleAndDesignationText = designationIsNull ? "" : titleAndDesignation;
            locationText = locationIsNull ? "" : location;
        } else {
            typeOfCelebrationText = null;
            titleAndDesignationText = null;
            locationText = null;
        }
        if (personFlags != 0L) {
            kotlinx.coroutines.b0_2.T(nameText, titleAndDesignationText);
            nameText.setVisibility(designationVisibility);
            kotlinx.coroutines.b0_2.T(emailText, locationText);
            emailText.setVisibility(locationVisibility);
            // The local String locationText shadows the view field, hence the this. prefix for the
            // view.
            kotlinx.coroutines.b0_2.T(this.locationText, typeOfCelebrationText);
            this.locationText.setVisibility(celebrationVisibility);
            kotlinx.coroutines.b0_2.T(titleText, name);
        }
        // Attached only on a full rebind, not on person or loader changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.mItemClickCallback);
        }
        // Passes the avatar view, the current img, the imageLoader field, a color from p_2.e for
        // R.color.systemgrey2 and the tinted placeholder drawable.
        if ((dirtyFlags & 0xbL) != 0) {
            CircleImageView avatarImage = this.avatarImage;
            app.image4.ImageLoaderUtils.loadImage(avatarImage, img, imageLoader, androidx.databinding.p_2.e(R.color.systemgrey2, avatarImage),
                    resources.ResourceHelper.getDrawable(this.avatarImage.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
    }

    /** Inflates the layout this binding belongs to. */
    public static PeopleListItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if p_2.i returns a different binding type for this
        // layout.
        return (PeopleListItemBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_show_all_people, parent, attachToParent, null);
    }
}
