/*
 * Binds one HomeCarousalEntity to a carousel item view. b() turns the entity's flags into
 * visibilities for eleven views, its strings into texts with nulls shown as empty, its contentId
 * into dateText's tag, and the brand color into locationText's text color and three icon tints.
 * Setters store the item or listener and raise bit 1 or 2 of mDirtyFlags, j() sets bit 4 for the
 * first pass, and b() takes and clears the flags under the lock before applying what they select.
 * The first pass also installs click callbacks on actionsLayout and locationText; both hand the
 * current item to the listener read at click time.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.core.session.BrandingUtils;
import app.image3.DrawableUtils;
import strings.StringUtils;
import com.google.android.material.datepicker.a0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import kotlinx.coroutines.b0_2;

public final class CarouselItemBinding3 extends HomeCarouselItemBinding3 implements OnClickListener.Listener {

    /**
     * Ids for slots 19 to 29 of the 30-slot array; the constructor reads slots 0 to 18 as the root
     * and the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 marks the item, bit 2 the listener and bit 4 the first pass. It starts all ones until
     * the constructor's j() sets it to 4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Taken from slot 4 in this class rather than the base. It gets its visibility from the item's
     * featured flag and its background once, on the first pass.
     */
    public final CustomTextView_Semibold tagLabel;

    /**
     * Attached to locationText on the first pass.
     */
    public final a0_2 actionClickCallback;

    /**
     * Attached to actionsLayout on the first pass.
     */
    public final a0_2 rootClickCallback;

    static {
        sViewsWithIds.put(R.id.layoutFirstChild, 19);
        sViewsWithIds.put(R.id.slider_image, 20);
        sViewsWithIds.put(R.id.videoplay_button, 21);
        sViewsWithIds.put(R.id.carousalPlacehoder, 22);
        sViewsWithIds.put(R.id.campaignPlacehoder, 23);
        sViewsWithIds.put(R.id.siteLink_content, 24);
        sViewsWithIds.put(R.id.eventDateFromToParent, 25);
        sViewsWithIds.put(R.id.eventTimeFromToParent, 26);
        sViewsWithIds.put(R.id.linkedin_icon, 27);
        sViewsWithIds.put(R.id.twitter_icon, 28);
        sViewsWithIds.put(R.id.facebook_icon, 29);
    }

    public CarouselItemBinding3(DataBindingComponent component, View view) {
        this(component, view, p_2.l(component, view, 30, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CarouselItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[23], (RelativeLayout) bindings[11], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (ImageView) bindings[22], (RelativeLayout) bindings[1], (CustomTextView_Semibold) bindings[7], (CustomTextView_Semibold) bindings[8], (RelativeLayout) bindings[6], (RelativeLayout) bindings[16], (ImageView) bindings[17], (ImageView) bindings[15], (ImageView) bindings[13], (LinearLayout) bindings[0], (RelativeLayout) bindings[19], (LinearLayout) bindings[9], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[10], (RelativeLayout) bindings[12], (CustomTextView_Semibold) bindings[18], (CustomTextView_Semibold) bindings[24], (RoundedImageView) bindings[20], (CustomTextView_Semibold) bindings[5], (RelativeLayout) bindings[14], (ImageView) bindings[21]);
        this.coverContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeContainer.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.footerLayout.setTag(null);
        this.overlayLayout.setTag("50");
        this.playIcon.setTag(null);
        this.starIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.tagsLayout.setTag(null);
        this.dateText.setTag(null);
        this.mediaLayout.setTag("50");
        this.tagLabel = (CustomTextView_Semibold) bindings[4];
        this.tagLabel.setTag(null);
        // locationText's tag is set once from the accessibility string resource; unlike dateText's
        // tag, b() never changes it.
        this.locationText.setTag(this.locationText.getResources().getString(R.string.accessibility));
        this.labelText.setTag(null);
        this.statusLayout.setTag("50");
        view.setTag(R.id.dataBinding, this);
        this.actionClickCallback = new a0_2(this, 2, 5);
        this.rootClickCallback = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids 1 and 2 run identical code: the current item and listener are read at click
        // time, and the item, possibly null, is passed on only if a listener is set. Any other id
        // does nothing.
        int none = 0;
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeCarousalEntity entity = this.item;
                IRecyclerViewClickListener listener = this.clickListener;
                if ((listener != null ? 1 : none) != 0) {
                    listener.onItemClick(entity);
                }
            }
        } else {
            HomeCarousalEntity entity = this.item;
            IRecyclerViewClickListener listener = this.clickListener;
            if ((listener != null ? 1 : none) != 0) {
                listener.onItemClick(entity);
            }
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeCarousalEntity item = this.item;
        // Mask 5 is the item bit 1 plus the first-pass bit 4, so item-derived values are worked
        // out after setEntity or on the first pass. A listener change alone (flags 2) skips this
        // and every view update below.
        long itemDirty = dirtyFlags & 5L;
        String linkTag;
        String detail;
        int linkTextMissing;
        int titleMissing;
        int toTextMissing;
        int fromTextMissing;
        int detailMissing;
        int linkTagMissing;
        int infoVisibility;
        int metaVisibility;
        int tertiaryIconVisibility;
        int topVisibility;
        int badgeVisibility;
        String fromText;
        int headingMissing;
        String toText;
        String title;
        String heading;
        int primaryIconVisibility;
        int secondaryIconVisibility;
        String linkText;
        int rangeVisibility;
        int statusVisibility;
        int tagVisibility;
        int labelVisibility;
        int brandColor;
        if (itemDirty != 0L) {
            String rangeText;
            boolean showBadge;
            boolean showPrimaryIcon;
            boolean hasTag;
            boolean hasInfo;
            boolean showStatus;
            boolean showLabel;
            boolean showSecondaryIcon;
            boolean hasTop;
            boolean showTertiaryIcon;
            boolean hasMeta;
            if (item != null) {
                brandColor = BrandingUtils.getBrandColor();
                // Boolean.TRUE.equals treats a null isNorneTo as false instead of failing on
                // unboxing.
                showStatus = Boolean.TRUE.equals(item.isNorneTo);
                heading = item.getHeadline();
                // hasInfo and showLabel both read isCampaign, so coverContainer and mediaLayout
                // always get the same visibility, while tagsLayout is driven by the negated flag
                // hasMeta.
                hasInfo = item.isCampaign();
                hasTag = item.isFeatured();
                title = item.getTitle();
                showSecondaryIcon = item.isTwitterEnabled;
                showLabel = item.isCampaign();
                toText = item.getDayOfWeek();
                fromText = item.getShortDate();
                detail = item.getDateText();
                showPrimaryIcon = item.isLinkedinEnabled;
                hasMeta = !item.isCampaign();
                showTertiaryIcon = item.isFacebookEnabled;
                hasTop = item.isVideo;
                rangeText = item.getDateRange();
                showBadge = item.isEventWithoutImage();
                linkTag = item.contentId;
                linkText = item.description;
            } else {
                // A null item leaves every flag false, every string null and brandColor 0. That 0
                // is still applied below as locationText's text color and, where tints apply, as
                // the icon tint.
                linkText = null;
                showPrimaryIcon = false;
                linkTag = null;
                hasMeta = false;
                showTertiaryIcon = false;
                hasTop = false;
                showSecondaryIcon = false;
                showLabel = false;
                brandColor = 0;
                showStatus = false;
                heading = null;
                hasInfo = false;
                hasTag = false;
                title = null;
                toText = null;
                fromText = null;
                detail = null;
                rangeText = null;
                showBadge = false;
            }
            // Each null string sets its Missing marker so it can be swapped for an empty string
            // before binding; linkTextMissing starts at 1 and is cleared only when the description
            // is non-null.
            boolean statusShown = p_2.q(showStatus);
            linkTextMissing = 1;
            if (heading == null) {
                headingMissing = 1;
            } else {
                headingMissing = 0;
            }
            boolean infoShown = p_2.q(hasInfo);
            boolean tagShown = p_2.q(hasTag);
            if (title == null) {
                titleMissing = 1;
            } else {
                titleMissing = 0;
            }
            boolean secondaryIconShown = p_2.q(showSecondaryIcon);
            boolean labelShown = p_2.q(showLabel);
            if (toText == null) {
                toTextMissing = 1;
            } else {
                toTextMissing = 0;
            }
            if (fromText == null) {
                fromTextMissing = 1;
            } else {
                fromTextMissing = 0;
            }
            if (detail == null) {
                detailMissing = 1;
            } else {
                detailMissing = 0;
            }
            boolean primaryIconShown = p_2.q(showPrimaryIcon);
            boolean metaShown = p_2.q(hasMeta);
            boolean tertiaryIconShown = p_2.q(showTertiaryIcon);
            boolean topShown = p_2.q(hasTop);
            boolean rangeEmpty = StringUtils.isEmpty(rangeText);
            boolean badgeShown = p_2.q(showBadge);
            if (linkTag == null) {
                linkTagMissing = 1;
            } else {
                linkTagMissing = 0;
            }
            if (linkText != null) {
                linkTextMissing = 0;
            }
            // Each step ORs one bit of a pair recording which side of a choice was taken, e.g.
            // 4096 when statusShown is true and 2048 when false. Every such bit is 8 or above, so
            // bits 1 and 4 that gate the updates below stay as they were and each masked test here
            // stays true. They change only the local copy, not mDirtyFlags.
            if (itemDirty != 0L) {
                dirtyFlags |= statusShown ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= headingMissing != 0 ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= infoShown ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= tagShown ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= titleMissing != 0 ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= secondaryIconShown ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= labelShown ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= toTextMissing != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= fromTextMissing != 0 ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= detailMissing != 0 ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= primaryIconShown ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= metaShown ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= tertiaryIconShown ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= topShown ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= rangeEmpty ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= badgeShown ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= linkTagMissing != 0 ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= linkTextMissing != 0 ? 4194304L : 2097152L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            if (statusShown) {
                statusVisibility = 0;
            } else {
                statusVisibility = 8;
            }
            infoVisibility = infoShown ? 0 : 8;
            tagVisibility = tagShown ? 0 : 8;
            metaVisibility = metaShown ? 0 : 8;
            tertiaryIconVisibility = tertiaryIconShown ? 0 : 8;
            topVisibility = topShown ? 0 : 8;
            badgeVisibility = badgeShown ? 0 : 8;
            labelVisibility = labelShown ? 0 : 8;
            primaryIconVisibility = primaryIconShown ? 0 : 8;
            secondaryIconVisibility = secondaryIconShown ? 0 : 8;
            // footerLayout is inverted relative to the other flags: an empty date range gives GONE
            // (8), otherwise VISIBLE (0).
            rangeVisibility = rangeEmpty ? 8 : 0;
        } else {
            // With the item not dirty these are placeholders only; bindDirty is then 0, so none of
            // them reach the views.
            rangeVisibility = 0;
            secondaryIconVisibility = 0;
            linkTag = null;
            metaVisibility = 0;
            tertiaryIconVisibility = 0;
            badgeVisibility = 0;
            topVisibility = 0;
            tagVisibility = 0;
            primaryIconVisibility = 0;
            brandColor = 0;
            statusVisibility = 0;
            labelVisibility = 0;
            infoVisibility = 0;
            linkText = null;
            headingMissing = 0;
            heading = null;
            title = null;
            toText = null;
            fromText = null;
            detail = null;
            linkTextMissing = 0;
            titleMissing = 0;
            toTextMissing = 0;
            fromTextMissing = 0;
            detailMissing = 0;
            linkTagMissing = 0;
        }
        long bindDirty = dirtyFlags & 5L;
        String headingValue;
        String toValue;
        String linkTagValue;
        String detailValue;
        String linkTextValue;
        String titleValue;
        String fromValue;
        if (bindDirty != 0L) {
            // Example: an entity whose getHeadline() is null binds labelText with an empty string,
            // not null; non-null strings pass through unchanged.
            headingValue = headingMissing != 0 ? "" : heading;
            toValue = toTextMissing != 0 ? "" : toText;
            linkTagValue = linkTagMissing != 0 ? "" : linkTag;
            detailValue = detailMissing != 0 ? "" : detail;
            linkTextValue = linkTextMissing != 0 ? "" : linkText;
            titleValue = titleMissing != 0 ? "" : title;
            fromValue = fromTextMissing != 0 ? "" : fromText;
        } else {
            titleValue = null;
            fromValue = null;
            detailValue = null;
            linkTextValue = null;
            linkTagValue = null;
            toValue = null;
            headingValue = null;
        }
        if (bindDirty != 0L) {
            this.coverContainer.setVisibility(infoVisibility);
            b0_2.T(this.titleText, detailValue);
            b0_2.T(this.subtitleText, titleValue);
            this.badgeContainer.setVisibility(topVisibility);
            b0_2.T(this.nameText, fromValue);
            b0_2.T(this.countText, toValue);
            this.footerLayout.setVisibility(rangeVisibility);
            this.overlayLayout.setVisibility(badgeVisibility);
            this.playIcon.setVisibility(tertiaryIconVisibility);
            this.starIcon.setVisibility(secondaryIconVisibility);
            this.moreIcon.setVisibility(primaryIconVisibility);
            this.tagsLayout.setVisibility(metaVisibility);
            // dateText carries contentId as its tag (an empty string when null) and the
            // description as its text.
            this.dateText.setTag(linkTagValue);
            b0_2.T(this.dateText, linkTextValue);
            this.mediaLayout.setVisibility(labelVisibility);
            this.tagLabel.setVisibility(tagVisibility);
            this.locationText.setTextColor(brandColor);
            b0_2.T(this.labelText, headingValue);
            this.statusLayout.setVisibility(statusVisibility);
            // The three icon tints use the same brandColor as locationText's text color.
            if (p_2.p >= 21) {
                this.playIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.starIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.moreIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
        }
        // Runs only on a pass where bit 4 is set, which follows j(). The two click callbacks and
        // the tagLabel and locationText backgrounds are therefore installed once, not on each item
        // change.
        if ((dirtyFlags & 4L) != 0L) {
            this.actionsLayout.setOnClickListener(this.rootClickCallback);
            this.tagLabel.setBackground(DrawableUtils.createGradient(2));
            this.locationText.setOnClickListener(this.actionClickCallback);
            this.locationText.setBackground(DrawableUtils.factory.getSelectableBackground());
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Also reports a listener-only change, which b() will take without touching any view.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites rather than ORs the flags: pending bits fold into bit 4, whose mask also
            // covers the item values, so the next pass still recomputes them.
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final void setEntity(HomeCarousalEntity entity) {
        this.item = entity;
        synchronized (this) {
            // Bit 1 makes the next b() recompute every item-derived view, so one entity change
            // refreshes all of them, not only the fields that differ.
            this.mDirtyFlags |= 1L;
        }
        o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Only the field matters, for clicks; bit 2 leads to no view update.
            this.mDirtyFlags |= 2L;
        }
        a(24);
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // No argument combination is handled; every call returns false.
        return false;
    }

    /** Inflates the layout this binding belongs to. */
    public static CarouselItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (CarouselItemBinding3) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.list_item_home_carousal_tablet_showcase_50, parent, attachToParent, null);
    }
}
