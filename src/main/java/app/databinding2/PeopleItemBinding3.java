/*
 * Binds one person row of a people search list. From a PeopleSearchListItem it shows title,
 * location and name as non-null text, hides the title or location line when it has no text, and
 * loads the medium photo into a CircleImageView through ImageLoader with a Picasso instance. In
 * dirtyFlags, bit 1 marks a new image loader, bit 4 a new listener and bit 16 a full rebind from
 * j(). Bit 2, together with 16, drives the text. b() snapshots and clears the mask under a lock
 * and redraws only what those bits touch, and taps on the root layout pass the current item to the
 * listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import app.imageloader.ImageLoader;
import drawables.DrawableUtils;
import text.TextChecks;
import kotlinx.coroutines.b0_2;

public final class PeopleItemBinding3 extends PeopleSearchItemBinding implements OnClickListener$Listener {
    /**
     * Maps layout ids to slots 5 to 11 of the 12 that p_2.l fills; the constructor casts only
     * slots 0 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final a0_2 clickListener;
    /**
     * Stays -1 only until the constructor's j() call sets it to 16.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.parentLayoutTopc, 5);
        viewIdMap.put(R.id.managerProfilePicLayout, 6);
        viewIdMap.put(R.id.managerProfilePicBackPlaceholder, 7);
        viewIdMap.put(R.id.textViewPeopleTag, 8);
        viewIdMap.put(R.id.rLayoutFavorite, 9);
        viewIdMap.put(R.id.imageViewFavourite, 10);
        viewIdMap.put(R.id.lastline, 11);
    }

    public PeopleItemBinding3(DataBindingComponent bindingComponent, View root2) {
        this(bindingComponent, root2, p_2.l(bindingComponent, root2, 12, null, viewIdMap));
    }

    private PeopleItemBinding3(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, (CustomTextView_Regular) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[4], (CircleImageView) bindings[1], (CustomTextView_Semibold) bindings[2]);
        this.nameText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.statusText.setTag((Object) null);
        root2.setTag(R.id.dataBinding, this);
        this.clickListener = new a0_2(this, 1, 2);
        j();
    }

    @Override
    public final boolean m(int index, int i, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Picasso mImageLoader = this.imageLoader;
        PeopleSearchListItem item = this.item;
        String location = null;
        String name = null;
        String titleAndDesignation = null;
        String picUrl = null;
        boolean locationNull = false;
        boolean nameNull = false;
        boolean titleNull = false;
        int locationVisibility = 0;
        int titleVisibility = 0;
        // 19 = 1 | 2 | 16: when only the image loader changed (bit 1), the text work is skipped
        // but the photo is still reloaded below.
        if ((19 & flags) != 0) {
            // 18 = 2 | 16 guards the text fields and their visibility.
            if ((18 & flags) != 0) {
                if (item != null) {
                    location = item.getLocation();
                    name = item.getName();
                    titleAndDesignation = item.getTitleAndDesignationForPeople();
                }
                // Visibility follows TextChecks.hasText while "" substitution follows the null
                // checks, so a non-null location that fails hasText keeps its text but gets
                // visibility 8.
                boolean hasLocation = TextChecks.hasText(location);
                locationNull = location == null;
                nameNull = name == null;
                boolean hasTitle = TextChecks.hasText(titleAndDesignation);
                titleNull = titleAndDesignation == null;
                if ((flags & 18) != 0) {
                    flags |= hasLocation ? 256 : 128;
                }
                if ((flags & 18) != 0) {
                    flags |= locationNull ? 1024 : 512;
                }
                if ((flags & 18) != 0) {
                    flags |= nameNull ? 16384 : 8192;
                }
                if ((flags & 18) != 0) {
                    flags |= hasTitle ? 64 : 32;
                }
                if ((flags & 18) != 0) {
                    flags |= titleNull ? 4096 : 2048;
                }
                // For example a location passing hasText gives 0 (View.VISIBLE) and one failing
                // gives 8 (View.GONE); each value then goes through p_2.p before being applied.
                int locationVisibilityValue = hasLocation ? 0 : 8;
                int titleVisibilityValue = hasTitle ? 0 : 8;
                locationVisibility = p_2.p(locationVisibilityValue);
                titleVisibility = p_2.p(titleVisibilityValue);
            }
            // The photo URL is read outside the 18 guard, so a pass with only bit 1 still has it
            // for the reload.
            if (item != null) {
                picUrl = item.getMediumPhotoUrl();
            } else {
                picUrl = null;
            }
        }
        String locationText = null;
        String nameValue = null;
        String titleText = null;
        if ((18 & flags) != 0) {
            locationText = locationNull ? "" : location;
            nameValue = nameNull ? "" : name;
            titleText = titleNull ? "" : titleAndDesignation;
        }
        if ((18 & flags) != 0) {
            // nameText shows the title and designation, while statusText shows the name.
            b0_2.T(this.nameText, titleText);
            this.nameText.setVisibility(titleVisibility);
            b0_2.T(this.subtitleText, locationText);
            this.subtitleText.setVisibility(locationVisibility);
            b0_2.T(this.statusText, nameValue);
        }
        // Only bit 16 attaches the root click listener, so it happens on the first pass and after
        // each j().
        if ((16 & flags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((19 & flags) != 0) {
            CircleImageView avatar = this.avatar;
            // Uses the current Picasso instance, a system grey color from p_2.e and a tinted
            // placeholder drawable; picUrl is null when there is no item.
            ImageLoader.loadImage(avatar, picUrl, mImageLoader, p_2.e(R.color.systemgrey2, avatar), DrawableUtils.getDrawable(this.avatar.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces pending bits with 16, which alone enables every block in b().
            this.dirtyFlags = 16;
        }
        o();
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
    public final void setListener(IRecyclerViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No block in b() tests bit 4; the click callback reads this.listener when the tap
            // happens.
            this.dirtyFlags |= 4;
        }
        a(24);
        o();
    }

    @Override
    public final void setImageLoader(Picasso imageLoader) {
        this.imageLoader = imageLoader;
        synchronized (this) {
            // Bit 1 falls only inside mask 19, so a new loader reloads the avatar without touching
            // the text views.
            this.dirtyFlags |= 1;
        }
        a(141);
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked: this class builds one listener, with id 1. A null listener
        // makes the tap do nothing.
        PeopleSearchListItem item = this.item;
        IRecyclerViewClickListener listener = this.listener;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onItemClick(item);
        }
    }
}
