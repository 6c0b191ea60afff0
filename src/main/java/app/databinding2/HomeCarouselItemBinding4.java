/*
 * Binds one HomeCarousalEntity to a card layout. executeBindings copies its strings into text
 * views, shows or hides rows from its boolean getters, and colours label1 and three icons with the
 * brand colour from BrandUtils. Setters and invalidateAll record pending work as bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings takes and clears
 * those bits and updates only the views whose mask matches. Taps on contentLayout and label1 reach
 * _internalCallbackOnClick through two a0_2 callbacks, which pass the currently bound entity to
 * the click listener.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

import app.image.DrawableHelper;
import kotlinx.coroutines.b0_2;
import app.core.session.BrandUtils;
import strings.StringUtils;

public final class HomeCarouselItemBinding4 extends CarouselItemBinding6 implements OnClickListener$Listener {
    /**
     * Maps layout ids that have no binding expression to fixed slots 20 to 30 of the 31-entry
     * array built by mapBindings. The private constructor reads views out of that array by index,
     * so changing a slot here means changing the matching cast there.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Pending-work bits: 4 means a full rebind and 2 marks a new click listener. Mask 5 (bits 1
     * and 4) gates every entity-driven view update. Outside the constructor it is read and written
     * only inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Attached to contentLayout and reports source id 1.
     */
    public final a0_2 primaryClickCallback;
    /**
     * Attached to label1 and reports source id 2; both ids lead to the same onItemClick call.
     */
    public final a0_2 secondaryClickCallback;
    /**
     * Held in this class rather than the superclass and taken from slot 4. It is shown only when
     * isFeatured() returns true.
     */
    public final CustomTextView_Semibold titleView;

    static {
        VIEW_INDICES.put(R.id.slider_image, 20);
        VIEW_INDICES.put(R.id.videoplay_button, 21);
        VIEW_INDICES.put(R.id.carousalPlacehoder, 22);
        VIEW_INDICES.put(R.id.campaignPlacehoder, 23);
        VIEW_INDICES.put(R.id.siteLink_content, 24);
        VIEW_INDICES.put(R.id.eventDateFromToParent, 25);
        VIEW_INDICES.put(R.id.eventTimeFromToParent, 26);
        VIEW_INDICES.put(R.id.icons_layout, 27);
        VIEW_INDICES.put(R.id.linkedin_icon, 28);
        VIEW_INDICES.put(R.id.twitter_icon, 29);
        VIEW_INDICES.put(R.id.facebook_icon, 30);
    }

    public HomeCarouselItemBinding4(DataBindingComponent bindingComponent, View root) {
        // 31 is the size of the slot array, covering every indexed view in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_INDICES));
    }

    private HomeCarouselItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type that sits at that index. An index that does not match
        // the layout fails here with a ClassCastException when the binding is created.
        super(bindingComponent, root, (ImageView) bindings[23], (RelativeLayout) bindings[12], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (ImageView) bindings[22], (CustomTextView_Regular) bindings[6], (RelativeLayout) bindings[1], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[9], (RelativeLayout) bindings[7], (RelativeLayout) bindings[17], (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[16], (ConstraintLayout) bindings[0], (LinearLayout) bindings[10], (CustomTextView_Regular) bindings[11], (RelativeLayout) bindings[13], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[19], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[24], (AspectRatioImageViewWithCorner) bindings[20], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5], (RelativeLayout) bindings[15], (ImageView) bindings[21]);
        // -1 sets every bit, but invalidateAll at the end of this constructor replaces it with 4.
        this.mDirtyFlags = -1;
        // Each view that takes a binding expression has its tag cleared. label1 instead gets a
        // fixed tag, and the root gets this binding stored under R.id.dataBinding.
        HomeCarouselItemBinding4.this.titleLayout.setTag(null);
        HomeCarouselItemBinding4.this.title.setTag(null);
        HomeCarouselItemBinding4.this.subtitle.setTag(null);
        HomeCarouselItemBinding4.this.caption.setTag(null);
        HomeCarouselItemBinding4.this.overlayLayout.setTag(null);
        HomeCarouselItemBinding4.this.headline.setTag(null);
        HomeCarouselItemBinding4.this.subheadline.setTag(null);
        HomeCarouselItemBinding4.this.footerLayout.setTag(null);
        HomeCarouselItemBinding4.this.buttonLayout.setTag(null);
        HomeCarouselItemBinding4.this.iconFirst.setTag(null);
        HomeCarouselItemBinding4.this.iconSecond.setTag(null);
        HomeCarouselItemBinding4.this.iconThird.setTag(null);
        HomeCarouselItemBinding4.this.contentLayout.setTag(null);
        HomeCarouselItemBinding4.this.tagRow.setTag(null);
        HomeCarouselItemBinding4.this.note.setTag(null);
        HomeCarouselItemBinding4.this.actionRow.setTag(null);
        this.titleView = (CustomTextView_Semibold) bindings[4];
        this.titleView.setTag(null);
        // label1 is tagged with the accessibility string resource, read from its own resources,
        // rather than null.
        this.label1.setTag(this.label1.getResources().getString(R.string.accessibility));
        HomeCarouselItemBinding4.this.label3.setTag(null);
        HomeCarouselItemBinding4.this.bottomRow.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // the second argument is the id handed back to _internalCallbackOnClick
        this.primaryClickCallback = new a0_2(this, 1, 2);
        this.secondaryClickCallback = new a0_2(this, 2, 2);
        // Schedules the first full bind; the views keep their inflated state until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Bit 4 alone already passes both masks checked
            // in executeBindings (4 & 5 = 4 and 4 & 4 = 4), so earlier bits add nothing.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 2 from setClickListener, although no view update
            // depends on that bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        // Bit 2 is outside both masks in executeBindings, so this setter changes no view. The
        // click callbacks read this field when a tap arrives, so a new listener still takes effect
        // at once.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means any bit set while this bind runs stays
        // pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeCarousalEntity carouselItem = this.carouselItem;
        // Bits 1 and 4. When neither is set, all entity values stay at defaults and no text or
        // visibility is written.
        long itemDirtyFlags = dirtyFlags & 5L;
        boolean labelIsNull;
        boolean subtitleIsNull;
        boolean footerIsNull;
        boolean headlineIsNull;
        boolean titleIsNull;
        boolean captionIsNull;
        boolean contentTagIsNull;
        boolean contentIsNull;
        int titleLayoutVisibility;
        int confirmVisibility;
        int launchVisibility;
        int badgeVisibility;
        int thumbsUpVisibility;
        int footerHeadlineVisibility;
        int linkVisibility;
        int footerSubheadlineVisibility;
        int captionVisibility;
        int videoVisibility;
        int footnoteVisibility;
        int titleViewVisibility;
        int brandColor;
        String label;
        String subtitle;
        String footer;
        String headline;
        String title;
        String caption;
        String contentTag;
        String content;
        if (itemDirtyFlags != 0L) {
            String footerHeadline;
            boolean showFooterSubheadline;
            boolean showLaunch;
            boolean showConfirm;
            boolean showTitleView;
            boolean showTitleLayout;
            boolean showVideo;
            boolean showFootnote;
            boolean showThumbsUp;
            boolean showBadge;
            boolean showLink;
            // A null entity leaves every string null, every flag false and brandColor 0. After the
            // null checks below, all texts become empty strings and every toggled row except
            // footerLayout hides. label1 and the icon tints get colour 0, which is fully
            // transparent.
            if (carouselItem != null) {
                brandColor = BrandUtils.getBrandColor();
                // These are the pairings as coded: bottomRow follows isHidden(), label3 and
                // headline both show getHeadline(), iconFirst and tagRow both follow isExternal(),
                // and footerLayout follows whether getImageUrl() is empty.
                showVideo = carouselItem.isHidden();
                label = carouselItem.getHeadline();
                showTitleLayout = carouselItem.isCampaign();
                showTitleView = carouselItem.isFeatured();
                subtitle = carouselItem.getSubtitle();
                showThumbsUp = carouselItem.isRead();
                showFootnote = carouselItem.isLiked();
                footer = carouselItem.getDisplayTime();
                headline = carouselItem.getHeadline();
                title = carouselItem.getTitle();
                showLaunch = carouselItem.isBookmarked();
                caption = carouselItem.description;
                showConfirm = carouselItem.isExternal();
                showLink = carouselItem.isExternal();
                showBadge = carouselItem.isEventWithoutImage();
                footerHeadline = carouselItem.getImageUrl();
                showFooterSubheadline = carouselItem.isPinned();
                contentTag = carouselItem.campaignUrl;
                content = carouselItem.getCampaignDomain();
            } else {
                content = null;
                showLaunch = false;
                contentTag = null;
                caption = null;
                showLink = false;
                showBadge = false;
                showThumbsUp = false;
                showFootnote = false;
                brandColor = 0;
                showVideo = false;
                label = null;
                showTitleLayout = false;
                showTitleView = false;
                subtitle = null;
                footer = null;
                headline = null;
                title = null;
                showConfirm = false;
                footerHeadline = null;
                showFooterSubheadline = false;
            }
            // safeUnbox maps a null Boolean to false. With the primitive booleans used here it
            // returns the value unchanged.
            boolean videoVisible = ViewDataBinding.safeUnbox(showVideo);
            // Starts true and flips only for non-null content, which gives the same result as
            // content == null.
            contentIsNull = true;
            labelIsNull = label == null;
            boolean titleLayoutVisible = ViewDataBinding.safeUnbox(showTitleLayout);
            boolean titleViewVisible = ViewDataBinding.safeUnbox(showTitleView);
            subtitleIsNull = subtitle == null;
            boolean thumbsUpVisible = ViewDataBinding.safeUnbox(showThumbsUp);
            boolean footnoteVisible = ViewDataBinding.safeUnbox(showFootnote);
            footerIsNull = footer == null;
            headlineIsNull = headline == null;
            titleIsNull = title == null;
            boolean launchVisible = ViewDataBinding.safeUnbox(showLaunch);
            // The caption row is shown only when StringUtils.isNotEmpty accepts the description.
            // The value written is the description, or "" when it is null.
            boolean captionVisible = StringUtils.isNotEmpty(caption);
            captionIsNull = caption == null;
            boolean confirmVisible = ViewDataBinding.safeUnbox(showConfirm);
            boolean linkVisible = ViewDataBinding.safeUnbox(showLink);
            boolean badgeVisible = ViewDataBinding.safeUnbox(showBadge);
            boolean footerHeadlineEmpty = StringUtils.isEmpty(footerHeadline);
            boolean footerSubheadlineVisible = ViewDataBinding.safeUnbox(showFooterSubheadline);
            contentTagIsNull = contentTag == null;
            if (content != null) {
                contentIsNull = false;
            }
            // Each test ORs a branch bit above bit 4 into the local copy. The masks used later (5
            // and 4) ignore those bits, so they never change which write blocks run. For example,
            // a visible video adds 16384, and 16384 & 5 is 0.
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= videoVisible ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= labelIsNull ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= titleLayoutVisible ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= titleViewVisible ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= subtitleIsNull ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= thumbsUpVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= footnoteVisible ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= footerIsNull ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= headlineIsNull ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= titleIsNull ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= launchVisible ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= captionVisible ? 16L : 8L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= captionIsNull ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= confirmVisible ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= linkVisible ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= badgeVisible ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= footerHeadlineEmpty ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= footerSubheadlineVisible ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= contentTagIsNull ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= contentIsNull ? 16777216L : 8388608L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A true flag shows its view and a false one
            // removes it from layout; for example, isFeatured() returning true gives titleView 0.
            videoVisibility = videoVisible ? 0 : 8;
            titleLayoutVisibility = titleLayoutVisible ? 0 : 8;
            titleViewVisibility = titleViewVisible ? 0 : 8;
            thumbsUpVisibility = thumbsUpVisible ? 0 : 8;
            footnoteVisibility = footnoteVisible ? 0 : 8;
            captionVisibility = captionVisible ? 0 : 8;
            linkVisibility = linkVisible ? 0 : 8;
            // This one is inverted compared with the others: an empty image URL hides footerLayout
            // (8) and a non-empty one shows it (0).
            footerHeadlineVisibility = footerHeadlineEmpty ? 8 : 0;
            footerSubheadlineVisibility = footerSubheadlineVisible ? 0 : 8;
            confirmVisibility = confirmVisible ? 0 : 8;
            launchVisibility = launchVisible ? 0 : 8;
            badgeVisibility = badgeVisible ? 0 : 8;
        } else {
            // These values exist only for definite assignment. The write block below is gated by
            // the same mask 5, so when this branch runs none of them reach a view.
            linkVisibility = 0;
            footerHeadlineVisibility = 0;
            footerSubheadlineVisibility = 0;
            videoVisibility = 0;
            captionVisibility = 0;
            confirmVisibility = 0;
            thumbsUpVisibility = 0;
            titleViewVisibility = 0;
            footnoteVisibility = 0;
            brandColor = 0;
            badgeVisibility = 0;
            launchVisibility = 0;
            titleLayoutVisibility = 0;
            content = null;
            contentIsNull = false;
            contentTag = null;
            caption = null;
            label = null;
            subtitle = null;
            footer = null;
            headline = null;
            title = null;
            labelIsNull = false;
            subtitleIsNull = false;
            footerIsNull = false;
            headlineIsNull = false;
            titleIsNull = false;
            captionIsNull = false;
            contentTagIsNull = false;
        }
        long textDirtyFlags = dirtyFlags & 5L;
        String contentText;
        String labelText;
        String footerText;
        String subtitleText;
        String captionText;
        String headlineText;
        String titleText;
        String contentTagText;
        if (textDirtyFlags != 0L) {
            // Null strings are replaced with "", so null is never passed to b0_2.T. For example, a
            // null subtitle gives subtitleText "".
            titleText = titleIsNull ? "" : title;
            contentText = contentIsNull ? "" : content;
            labelText = labelIsNull ? "" : label;
            footerText = footerIsNull ? "" : footer;
            subtitleText = subtitleIsNull ? "" : subtitle;
            captionText = captionIsNull ? "" : caption;
            headlineText = headlineIsNull ? "" : headline;
            contentTagText = contentTagIsNull ? "" : contentTag;
        } else {
            contentTagText = null;
            titleText = null;
            subtitleText = null;
            headlineText = null;
            footerText = null;
            captionText = null;
            contentText = null;
            labelText = null;
        }
        // Every entity-driven view is written in one pass. Any change under mask 5 rewrites all of
        // them rather than only the field that changed.
        if (textDirtyFlags != 0L) {
            this.titleLayout.setVisibility(titleLayoutVisibility);
            b0_2.T(this.title, titleText);
            b0_2.T(this.subtitle, subtitleText);
            b0_2.T(this.caption, captionText);
            this.caption.setVisibility(captionVisibility);
            this.overlayLayout.setVisibility(badgeVisibility);
            b0_2.T(this.headline, headlineText);
            b0_2.T(this.subheadline, footerText);
            this.footerLayout.setVisibility(footerHeadlineVisibility);
            this.buttonLayout.setVisibility(footerSubheadlineVisibility);
            this.iconFirst.setVisibility(linkVisibility);
            this.iconSecond.setVisibility(launchVisibility);
            this.iconThird.setVisibility(thumbsUpVisibility);
            this.tagRow.setVisibility(confirmVisibility);
            // note is tagged with campaignUrl (or "") and is passed to b0_2.T with the campaign
            // domain.
            this.note.setTag(contentTagText);
            b0_2.T(this.note, contentText);
            this.actionRow.setVisibility(footnoteVisibility);
            this.titleView.setVisibility(titleViewVisibility);
            // The same brand colour, read once per bind, is also applied as the background tint of
            // the three icons below.
            this.label1.setTextColor(brandColor);
            b0_2.T(this.label3, labelText);
            this.bottomRow.setVisibility(videoVisibility);
            if (androidx.databinding.p_2.p >= 21) {
                this.iconFirst.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.iconSecond.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.iconThird.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
        }
        // Bit 4 is set only by invalidateAll, so listeners and background drawables are attached
        // once per full invalidation, not on every entity change.
        if ((dirtyFlags & 4) != 0) {
            this.contentLayout.setOnClickListener(this.primaryClickCallback);
            this.titleView.setBackground(DrawableHelper.createDrawable(2));
            this.label1.setOnClickListener(this.secondaryClickCallback);
            this.label1.setBackground(DrawableHelper.factory.getSelectableBackground());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeCarousalEntity carouselItem;
        IRecyclerViewClickListener clickListener;
        switch (sourceId) {
            case 1:
                carouselItem = this.carouselItem;
                clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = clickListener != null;
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselItem);
                    return;
                }
                return;
            case 2:
                carouselItem = this.carouselItem;
                clickListener = this.clickListener;
                clickListenerJavaLangObjectNull = clickListener != null;
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselItem);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
