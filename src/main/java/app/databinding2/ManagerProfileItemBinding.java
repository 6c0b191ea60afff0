/*
 * Binds one manager profile row: a TopData view model supplies the title, location,
 * title-and-designation and image URL, and a Picasso instance is passed along for the avatar. j()
 * sets bit 0x20 and setImageRequest ORs in 0x1. b() takes and clears the flags under the lock,
 * rebinding texts under mask 0x22, the avatar under 0x23, and the nameView click callback only
 * under 0x20. A click on nameView comes back through _internalCallbackOnClick, which passes the
 * view model held at that moment to the IRecyclerViewClickListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.squareup.picasso.Picasso;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.google.android.material.datepicker.a0_2;
import app.imageloader.ImageLoader;
import kotlinx.coroutines.b0_2;
import app.events3.TopData;
import resources.ResourceHelper;
import text.TextChecks;

public final class ManagerProfileItemBinding extends ProfileCardBinding implements OnClickListener$Listener {

    /**
     * Assigns slots 5 to 11 of the 12-slot array. The constructor casts only slots 0 to 4, which
     * hold the five views kept by the parent.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.parentLayoutTopc, 5);
        viewIdMap.put(R.id.managerProfilePicLayout, 6);
        viewIdMap.put(R.id.managerProfilePicBackPlaceholder, 7);
        viewIdMap.put(R.id.textViewPeopleTag, 8);
        viewIdMap.put(R.id.rLayoutFavorite, 9);
        viewIdMap.put(R.id.imageViewFavourite, 10);
        viewIdMap.put(R.id.lastline, 11);
    }
    // bit 0x1: image request, bit 0x2: view model, bit 0x8: click listener, bit 0x20: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Built with id 1 and set on nameView in the 0x20 block; it is the only callback this class
     * creates.
     */
    @Nullable
    public final a0_2 clickCallback;

    public ManagerProfileItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 12, null, viewIdMap));
    }

    /**
     * Slot 0 must be a ConstraintLayout and slot 1 a CircleImageView. A layout with other view
     * types in slots 0 to 4 fails these casts.
     */
    private ManagerProfileItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (CustomTextView_Regular) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView_Regular) bindings[4], (CircleImageView) bindings[1], (CustomTextView_Semibold) bindings[2]);
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarView.setTag(null);
        this.headerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 2);
        // j() replaces the initial all-ones flags with 0x20, which passes all three masks in b().
        // The first pass therefore binds the texts, the avatar and the listener.
        j();
    }

    /**
     * Ignores callbackId, so any id forwards the current viewModel, possibly null, to onItemClick.
     * With no listener the click is dropped.
     */
    @Override
    public void _internalCallbackOnClick(int callbackId, View callbackArg) {
        boolean helperValue = false;
        TopData value = this.viewModel;
        IRecyclerViewClickListener listener = this.clickListener;
        if (listener != null)
            helperValue = true;

        if (helperValue) {
            listener.onItemClick(value);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Picasso picasso = imageRequest;
        TopData val = viewModel;
        String title = null;
        String location = null;
        String titleAndDesignation = null;
        String imgUrl = null;
        boolean titleNull = false;
        boolean locationNull = false;
        boolean titleAndDesignationNull = false;
        int locationVisibility = 0;
        int titleAndDesignationVisibility = 0;

        if ((dirtyFlags & 0x23L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {

                if (val != null) {
                    title = val.getTitle();
                    location = val.getLocation();
                    titleAndDesignation = val.getTitleAndDesignation();
                }
                titleNull = title == null;
                // Visibility follows TextChecks.hasText, while the displayed text only guards
                // against null. A non-null location for which hasText is false is still set as
                // text, but its view gets View.GONE before p_2.p.
                boolean hasLocation = TextChecks.hasText(location);
                locationNull = location == null;
                boolean hasTitleAndDesignation = TextChecks.hasText(titleAndDesignation);
                titleAndDesignationNull = titleAndDesignation == null;

                // Each block ORs one bit of a pair into the local copy only. For example,
                // titleNull true adds 0x8000 and false adds 0x4000.
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= titleNull ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= hasLocation ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= locationNull ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= hasTitleAndDesignation ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= titleAndDesignationNull ? 0x2000L : 0x1000L;
                }
                int locationVisibilityValue = hasLocation ? View.VISIBLE : View.GONE;
                int titleAndDesignationVisibilityValue = hasTitleAndDesignation ? View.VISIBLE : View.GONE;
                locationVisibility = p_2.p(locationVisibilityValue);
                titleAndDesignationVisibility = p_2.p(titleAndDesignationVisibilityValue);
            }

            // imgUrl is read under the wider 0x23 mask, so a change of image request alone still
            // has a URL to pass on. It stays null when the view model is null.
            if (val != null) {
                imgUrl = val.getImgUrl();
            }
        }

        String titleAndDesignationDisplay = null;
        String locationDisplay = null;
        String titleDisplay = null;

        if ((dirtyFlags & 0x22L) != 0) {
            locationDisplay = locationNull ? "" : location;
            titleAndDesignationDisplay = titleAndDesignationNull ? "" : titleAndDesignation;
            titleDisplay = titleNull ? "" : title;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // titleView shows the title and designation, subtitleView the location and headerView
            // the title. Each gets "" when its source is null.
            b0_2.T(this.titleView, titleAndDesignationDisplay);
            this.titleView.setVisibility(titleAndDesignationVisibility);
            b0_2.T(this.subtitleView, locationDisplay);
            this.subtitleView.setVisibility(locationVisibility);
            b0_2.T(this.headerView, titleDisplay);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.nameView.setOnClickListener(this.clickCallback);
        }
        // The avatar is reloaded for a new Picasso, a new view model or a full rebind. The picasso
        // local is null until setImageRequest gives it a value. The systemgrey2 colour goes
        // through p_2.e, and the people placeholder drawable is looked up from the avatar's
        // context.
        if ((dirtyFlags & 0x23L) != 0) {
            CircleImageView avatar = this.avatarView;
            ImageLoader.loadImage(avatar, imgUrl, picasso, p_2.e(R.color.systemgrey2, avatar), ResourceHelper.getDrawable(this.avatarView.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
    }

    /**
     * True while any flag bit is set, checked under the lock that b() uses to clear the flags.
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
     * Overwrites all flags with 0x20, which passes every mask in b(), so the next pass rebinds
     * everything.
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        o();
    }

    /**
     * The click path reads clickListener when the click happens, so the new listener is used on
     * the next click whether or not b() has run.
     */
    @Override
    public final void setClickListener(@Nullable final IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        a(24);
        o();
    }

    /**
     * Bit 0x1 alone reaches only the avatar block of b(), so a new Picasso causes a reload without
     * rebinding the texts.
     */
    @Override
    public final void setImageRequest(@Nullable final Picasso imageRequest) {
        this.imageRequest = imageRequest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(141);
        o();
    }

    /**
     * Returns false for every local field id, field id and object.
     */
    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
