/*
 * Binds a MediaData item to a media row with three texts and sends row clicks to an
 * IRecyclerViewClickListener. setListener marks bit 0x2 and invalidateAll bit 0x4. When bit 0x1 or
 * 0x4 is set, executeBindings clears the flags and reads the item's title, trimUrl, showInfo, desc
 * and link. It then works out a visibility for each text, ORing in bits that record showInfo, a
 * missing link and each visibility result, so the text checks run only where showInfo makes them
 * matter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import strings.StringUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.media.MediaData;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import kotlinx.coroutines.b0_2;

public final class MediaItemBinding3 extends MediaItemBinding2 implements OnClickListener$Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Image layout, image and play button are found by id at slots 4 to 6 and handed to the
        // super constructor; none of them is updated here.
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.videoPlayButton, 6);
    }

    public long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout at slot 0 is kept here as mboundView0 and receives the click
     * callback.
     */
    public final ConstraintLayout mboundView0;
    public final a0_2 mCallback;

    public MediaItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MediaItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[5]
                , (CustomTextView_Regular) bindings[3]
                , (CustomTextView_Regular) bindings[2]
                , (CustomTextView_Semibold) bindings[1]
                , (ImageView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText keeps the accessibility string as its tag rather than being cleared.
        this.titleText.setTag(this.titleText.getResources().getString(R.string.accessibility));
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        mCallback = new a0_2(this, 1, 2);

        invalidateAll();
    }

    @Override
    public final void setListener(IRecyclerViewClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x2 is in no mask of executeBindings; clicks read the listener field directly, so
            // the new listener applies on the next click.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int id, int i, Object m) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // mediaData is read at click time; a null listener ignores the click.
        final MediaData mediaData = this.mediaData;
        final IRecyclerViewClickListener listener = this.listener;

        if ((listener != null)) {
            listener.onItemClick(mediaData);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaData mediaData = this.mediaData;
        // 0x5 combines bit 0x1 with the full-invalidation bit 0x4; this class itself sets only 0x4
        // of the two.
        long mediaDataDirty = dirtyFlags & 0x5L;
        Boolean mediaDataShowInfo = null;
        boolean showInfo;
        boolean linkMissing;
        String mediaDataTitle;
        String mediaDataTrimUrl;
        String mediaDataDesc;
        if (mediaDataDirty != 0L) {
            String mediaDataLink;
            if (mediaData != null) {
                // read mediaData.title
                mediaDataTitle = mediaData.getTitle();
                // read mediaData.trimUrl
                mediaDataTrimUrl = mediaData.getTrimUrl();
                // read mediaData.showInfo
                mediaDataShowInfo = mediaData.getShowInfo();
                // read mediaData.desc
                mediaDataDesc = mediaData.getDesc();
                // read mediaData.link
                mediaDataLink = mediaData.getLink();
            } else {
                mediaDataLink = null;
                mediaDataTitle = null;
                mediaDataTrimUrl = null;
                mediaDataDesc = null;
            }

            // A null showInfo or a null mediaData unboxes to false, which hides all three texts.
            showInfo = ViewDataBinding.safeUnbox(mediaDataShowInfo);
            boolean hasLink = StringUtils.hasValue(mediaDataLink);
            if (mediaDataDirty != 0L) {
                if (showInfo) {
                    // showInfo true sets 0x100 and 0x1000 so desc and title are checked with
                    // StringUtils.hasText; false skips both checks.
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            linkMissing = !hasLink;
            if ((dirtyFlags & 0x5L) != 0) {
                if (linkMissing) {
                    // A link that fails StringUtils.hasValue counts as missing (0x4000); only a
                    // present link (0x2000) makes hideInfo worth computing.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            mediaDataTitle = null;
            mediaDataTrimUrl = null;
            mediaDataDesc = null;
            linkMissing = false;
            showInfo = false;
        }

        boolean hideInfo = (dirtyFlags & 0x2000L) != 0L ? !showInfo : false;
        boolean titleHasText = (dirtyFlags & 0x1000L) != 0L ? StringUtils.hasText(mediaDataTitle) : false;
        boolean descHasText = (dirtyFlags & 0x100L) != 0L ? StringUtils.hasText(mediaDataDesc) : false;

        long visibilityDirty = dirtyFlags & 0x5L;
        int titleVisibility;
        int descVisibility;
        int trimUrlVisibility;
        if (visibilityDirty != 0L) {
            // Title and desc are shown only when showInfo is true and their text passes hasText.
            boolean showTitle = !showInfo ? false : titleHasText;
            // The URL is hidden when there is no link or info is not shown
            boolean hideTrimUrl = linkMissing ? true : hideInfo;
            boolean showDesc = ViewDataBinding.safeUnbox(!showInfo ? false : descHasText);
            boolean showTitleUnboxed = ViewDataBinding.safeUnbox(showTitle);
            boolean hideTrimUrlUnboxed = ViewDataBinding.safeUnbox(hideTrimUrl);
            if (visibilityDirty != 0L) {
                dirtyFlags |= showDesc ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showTitleUnboxed ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hideTrimUrlUnboxed ? 0x400L : 0x200L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE; trimUrl inverts the test because its flag
            // means hide. Example: with showInfo true and a link, trimUrl gets 0, and if hasText
            // rejects desc, subtitleText gets 8.
            titleVisibility = showTitleUnboxed ? 0 : 8;
            descVisibility = showDesc ? 0 : 8;
            trimUrlVisibility = hideTrimUrlUnboxed ? 8 : 0;
        } else {
            trimUrlVisibility = 0;
            descVisibility = 0;
            titleVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The click callback goes on the root only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Views are filled crosswise: titleText shows trimUrl, subtitleText desc and
            // durationText the title, each text set together with its visibility on every 0x5
            // pass.
            b0_2.T(this.titleText, mediaDataTrimUrl);
            this.titleText.setVisibility(trimUrlVisibility);
            b0_2.T(this.subtitleText, mediaDataDesc);
            this.subtitleText.setVisibility(descVisibility);
            b0_2.T(this.durationText, mediaDataTitle);
            this.durationText.setVisibility(titleVisibility);
        }
    }

}
