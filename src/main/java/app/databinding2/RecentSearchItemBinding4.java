/*
 * Binds a recent search row: the avatar loads from the entry's img URL and the entry's name is
 * shown as text. A click on the row passes the entry to the click listener. Each setter stores its
 * value, ORs its bit into mDirtyFlags and calls o(). b() takes and clears the bits and redraws
 * only the views they reach. The full-rebind bit 0x10, set by j() from the constructor, also
 * attaches the row's click callback.
 */
package app.databinding2;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.image3.DrawableUtils;
import app.imageloader.ImageLoader;

public final class RecentSearchItemBinding4 extends RecentSearchItemBinding3 implements OnClickListener$Listener {

    /**
     * Slots 3 and 4 are found by id only; the constructor keeps neither in a field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.profilePicImageLayout, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single click callback object, built in the constructor and attached to the row root on
     * full rebinds.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback;

    public RecentSearchItemBinding4(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RecentSearchItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircleImageView) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[2]
            );
        // Slot 0, the row root, is kept in a field of this class because the superclass takes only
        // the avatar and name views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before j() marks the full rebind, so the pass that attaches click listeners has
        // it.
        mCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        j();
    }
    @Override
    public final void j() {
        // Replaces the all-ones start value; 0x10 lies in every mask b() tests, so one full pass
        // still writes every view.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so change notifications are never handled.
        return false;
    }
    @Override
    public final void setRecentSearch(Recent_search recentSearch) {
        this.recentSearch = recentSearch;
        synchronized (this) {
            // Bit 0x4 reaches both the avatar (mask 0x15) and the name (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        // The variable's field id is not known, so all fields are notified.
        a(0);
        o();
    }

    @Override
    public final void setImageRequest(com.squareup.picasso.Picasso ImageRequest) {
        this.imageRequest = ImageRequest;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x15, so a new Picasso instance reloads the avatar but
            // leaves the name alone.
            mDirtyFlags |= 0x1L;
        }
        a(141);
        o();
    }
    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No branch in b() tests 0x2; the listener is read when a click arrives, so a new one
            // takes effect on the next click without any view update.
            mDirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that bits set during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.squareup.picasso.Picasso ImageRequest = imageRequest;
        Recent_search RecentSearch = recentSearch;
        java.lang.String RecentSearchUrlAvatarUrl = null;
        java.lang.String RecentSearchSearchIdAvatarUrl = null;
        java.lang.String RecentSearchSearchIdJavaLangStringNull = null;
        boolean RecentSearchSearchIdJavaLangStringNull1 = false;

        // The img URL is read for avatar reloads (mask 0x15); the name is read only when the entry
        // or a full rebind is pending (mask 0x14).
        if ((dirtyFlags & 0x15L) != 0) {
            if (RecentSearch != null) {
                // read RecentSearch.img
                RecentSearchUrlAvatarUrl = RecentSearch.img;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (RecentSearch != null) {
                    // read RecentSearch.name
                    RecentSearchSearchIdAvatarUrl = RecentSearch.name;
                }
                // read RecentSearch.name == null
                RecentSearchSearchIdJavaLangStringNull1 = (RecentSearchSearchIdAvatarUrl) == (null);
                if(RecentSearchSearchIdJavaLangStringNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // A null name becomes the empty string, so the text is cleared rather than given null; a
        // name of "Ann" is passed through as is.
        if ((dirtyFlags & 0x14L) != 0) {
            // read RecentSearch.name == null ? "" : RecentSearch.name
            RecentSearchSearchIdJavaLangStringNull = ((RecentSearchSearchIdJavaLangStringNull1) ? ("") : (RecentSearchSearchIdAvatarUrl));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback);
        }
        // The avatar is reloaded with the img URL (null when there is no entry), the Picasso
        // instance, the value e() gives for R.color.systemgrey2 and the tinted people placeholder
        // drawable.
        if ((dirtyFlags & 0x15L) != 0) {
            CircleImageView profileImage = this.avatar;
            ImageLoader.loadImage(profileImage, RecentSearchUrlAvatarUrl, ImageRequest, androidx.databinding.p_2.e(R.color.systemgrey2, profileImage),
                    DrawableUtils.getDrawable(this.avatar.getContext(), R.drawable.people_redesign_placeholder_with_tint));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            kotlinx.coroutines.b0_2.T(this.nameText, RecentSearchSearchIdJavaLangStringNull);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        IRecyclerViewClickListener listener = clickListener;
        Recent_search RecentSearch = recentSearch;
        // A null listener makes the click a no-op; the entry passed on may itself be null if none
        // was set.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(RecentSearch);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ImageRequest
        flag 1 (0x2L): ClickListener
        flag 2 (0x4L): RecentSearch
        flag 4 (0x10L): null
        flag 5 (0x20L): RecentSearch.name == null ? "" : RecentSearch.name
        flag 6 (0x40L): RecentSearch.name == null ? "" : RecentSearch.name
    flag mapping end*/
}
