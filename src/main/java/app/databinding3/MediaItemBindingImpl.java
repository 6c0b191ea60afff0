/*
 * Shows a media row's trim URL, description and title in three text views, each shown or hidden
 * from the MediaData's show-info flag, its link and its text, and forwards taps on the row to a
 * click listener. setMedia sets bit 0x1 and j sets 0x4; b takes and clears the flags under the
 * lock and rewrites the texts only when 0x1 or 0x4 is set. The listener is stored with bit 0x2,
 * which no mask in b tests, because _internalCallbackOnClick reads the listener and the media at
 * tap time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.home.model.media.MediaData;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

import kotlinx.coroutines.b0_2;
import strings.StringUtils;

public final class MediaItemBindingImpl extends AbstractMediaItemBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 hold the image layout, the image and the play button, which the private
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.videoPlayButton, 6);
    }

    public long dirtyMFlags;
    public final ConstraintLayout rootLayoutImpl;
    public final a0_2 mCallback14;

    public MediaItemBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // The private constructor reads slots 0 to 6, so the count passed here must cover index 6.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[5]
                , (CustomTextView_Regular) bindings[3]
                , (CustomTextView_Regular) bindings[2]
                , (CustomTextView_Semibold) bindings[1]
                , (ImageView) bindings[6]
        );
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayoutImpl = rootLayout;
        dirtyMFlags = 0xffffffffffffffffL;
        this.rootLayoutImpl.setTag(null);
        // Unlike the other views, titleText gets the string from R.string.accessibility as its tag
        // rather than null.
        this.titleText.setTag(this.titleText.getResources().getString(R.string.accessibility));
        this.subtitleText.setTag(null);
        this.authorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new a0_2(this, 1,5);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x4 is in both the text mask 0x5 and the listener mask 0x4, so this forces every
            // view write in b.
            dirtyMFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyMFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // b registers no observed fields, so every field change is reported as not handled.
        return false;
    }

    @Override
    public final void setMedia(@Nullable MediaData media) {
        this.mMedia = media;
        synchronized (this) {
            // Bit 0x1 is the media bit of the 0x5 text mask.
            dirtyMFlags |= 0x1L;
        }
        a(0);
        o();
    }

    @Override
    public final void setClickListener(@Nullable IRecyclerViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No mask in b contains 0x2, so a new listener triggers no view writes; the tap
            // callback reads it when the row is clicked.
            dirtyMFlags |= 0x2L;
        }
        a(23);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = dirtyMFlags;
            dirtyMFlags = 0;
        }
        MediaData mediaValue = mMedia;
        Boolean mediaValueShowInfo = null;
        boolean showInfo;
        boolean hasLink;
        String mediaValueTitle;
        String mediaValueTrimUrl;
        String mediaValueDescString;

        // Mask 0x5 means either the media changed or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0) {
            String mediaValueLink;
            if (mediaValue != null) {
                mediaValueTitle = mediaValue.getTitle();
                mediaValueTrimUrl = mediaValue.getTrimUrl();
                mediaValueShowInfo = mediaValue.getShowInfo();
                mediaValueDescString = mediaValue.getDesc();
                mediaValueLink = mediaValue.getLink();
            } else {
                mediaValueLink = null;
                mediaValueTitle = null;
                mediaValueTrimUrl = null;
                mediaValueDescString = null;
            }

            showInfo = p_2.q(mediaValueShowInfo);
            // An empty link is treated the same as a missing one.
            boolean mediaValueLinkEmpty = StringUtils.isNullOrEmpty(mediaValueLink);
            if ((dirtyFlags & 0x5L) != 0) {
                if (showInfo) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            hasLink = !mediaValueLinkEmpty;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasLink) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            mediaValueTitle = null;
            mediaValueTrimUrl = null;
            mediaValueDescString = null;
            hasLink = false;
            showInfo = false;
        }
        // Bit 0x2000 is set only when there is no link; with a link infoHidden stays false, which
        // does not matter because hasLink alone hides the trim URL.
        boolean infoHidden = (dirtyFlags & 0x2000L) != 0 ? !showInfo : false;
        // Title and description emptiness are checked only when showInfo set 0x1000 and 0x100;
        // otherwise they stay false, matching the rule that nothing is shown without showInfo.
        boolean titleNotEmpty = (dirtyFlags & 0x1000L) != 0 ? StringUtils.isNotNullOrEmpty(mediaValueTitle) : false;
        boolean descNotEmpty = (dirtyFlags & 0x100L) != 0 ? StringUtils.isNotNullOrEmpty(mediaValueDescString) : false;
        int titleVisibility;
        int descVisibility;
        int trimUrlVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // The title is shown only when showInfo is true and the title is non-empty; the
            // description follows the same rule.
            boolean showTitle = !showInfo ? false : titleNotEmpty;
            // The trim URL is hidden whenever there is a link, or when there is none and showInfo
            // is false. For example link "" with showInfo true gives hasLink false, infoHidden
            // false and a VISIBLE trim URL; any non-empty link gives GONE.
            boolean hideTrimUrl = hasLink ? true : infoHidden;
            boolean showDesc = p_2.q(!showInfo ? false : descNotEmpty);
            boolean showTitleValue = p_2.q(showTitle);
            boolean hideTrimUrlValue = p_2.q(hideTrimUrl);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showDesc ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= showTitleValue ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hideTrimUrlValue ? 0x400L : 0x200L;
            }
            titleVisibility = showTitleValue ? View.VISIBLE : View.GONE;
            descVisibility = showDesc ? View.VISIBLE : View.GONE;
            trimUrlVisibility = hideTrimUrlValue ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are never applied, since the writes below sit under the same 0x5 test.
            trimUrlVisibility = 0;
            descVisibility = 0;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full rebind installs the listener; it is the same object every time, so later
            // media changes leave it in place.
            this.rootLayoutImpl.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // titleText carries the trim URL, subtitleText the description and authorText the
            // title, each followed by its visibility.
            b0_2.T(this.titleText, mediaValueTrimUrl);
            this.titleText.setVisibility(trimUrlVisibility);
            b0_2.T(this.subtitleText, mediaValueDescString);
            this.subtitleText.setVisibility(descVisibility);
            b0_2.T(this.authorText, mediaValueTitle);
            this.authorText.setVisibility(titleVisibility);
        }
    }

    /**
     * The media and listener are copied into locals at tap time; with no listener the tap is
     * dropped, otherwise the current media is passed on, null if none was set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // media
        MediaData media = this.mMedia;
        // clickListener
        IRecyclerViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onItemClick(media);
        }
    }
}
