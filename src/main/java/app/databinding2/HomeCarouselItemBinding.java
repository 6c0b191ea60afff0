/*
 * Binds one home carousel card. The constructor casts the views of an inflated layout into its
 * parent's fields, and each later pass copies text, visibility and brand colour from the current
 * HomeCarousalEntity onto those views. All methods share mDirtyFlags: j() sets bit 0x4,
 * setClickListener ORs in 0x2, and b() takes and clears the flags under the object lock, then uses
 * its local copy to choose which blocks run. Clicks on infoRow and badgeText come back through
 * _internalCallbackOnClick, which hands the item held at click time to the
 * IRecyclerViewClickListener. The constructor ends with j(), so the first b() binds every view and
 * attaches the click targets.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.google.android.material.datepicker.a0_2;
import app.image.DrawableHelper;
import kotlinx.coroutines.b0_2;
import strings.StringUtils;
import theme.BrandColors;

public final class HomeCarouselItemBinding extends CarouselItemBinding5 implements OnClickListener$Listener {

    /**
     * Gives slots 19 to 30 to layout ids. The public constructor passes this map to p_2.l with the
     * count 31, which is one more than the highest slot. The private constructor then casts views
     * out of the returned array by slot number.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutFirstChild, 19);
        viewIdMap.put(R.id.slider_image, 20);
        viewIdMap.put(R.id.videoplay_button, 21);
        viewIdMap.put(R.id.carousalPlacehoder, 22);
        viewIdMap.put(R.id.campaignPlacehoder, 23);
        viewIdMap.put(R.id.description, 24);
        viewIdMap.put(R.id.siteLink_content, 25);
        viewIdMap.put(R.id.eventDateFromToParent, 26);
        viewIdMap.put(R.id.eventTimeFromToParent, 27);
        viewIdMap.put(R.id.linkedin_icon, 28);
        viewIdMap.put(R.id.twitter_icon, 29);
        viewIdMap.put(R.id.facebook_icon, 30);
    }
    // bit 0x1: carousel item, bit 0x2: click listener, bit 0x4: full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CustomTextView_Semibold dateLabel;
    /**
     * Set on infoRow only in the 0x4 block of b(). It is built with id 1, the first case that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    public final a0_2 clickCallback1;
    /**
     * Set on badgeText only in the 0x4 block of b(). It is built with id 2, the second case in
     * _internalCallbackOnClick.
     */
    @Nullable
    public final a0_2 clickCallback2;

    /**
     * Takes a root view and a binding component, and turns them into the bindings array through
     * p_2.l before delegating to the private constructor.
     */
    public HomeCarouselItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 31, null, viewIdMap));
    }

    /**
     * Hands the parent its views in the order its constructor expects, each cast from a fixed
     * slot. A layout with a view of another type in any of these slots fails here with
     * ClassCastException.
     */
    private HomeCarouselItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[23], (RelativeLayout) bindings[11], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (ImageView) bindings[22], (RelativeLayout) bindings[1], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8], (RelativeLayout) bindings[6], (RelativeLayout) bindings[16], (ImageView) bindings[17], (ImageView) bindings[15], (ImageView) bindings[13], (LinearLayout) bindings[0], (RelativeLayout) bindings[19], (LinearLayout) bindings[9], (CustomTextView_Regular) bindings[10], (RelativeLayout) bindings[12], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[18], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[25], (RoundedImageView) bindings[20], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5], (RelativeLayout) bindings[14], (ImageView) bindings[21]);
        // Clears the tag on each bound view. footerLayout, badgeLayout and cardLayout get the
        // literal "50" instead, and badgeText gets a string resource.
        this.commentIcon.setTag(null);
        this.menuIcon.setTag(null);
        this.captionText.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag("50");
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.overlayIcon.setTag(null);
        this.infoRow.setTag(null);
        this.detailsColumn.setTag(null);
        this.descriptionText.setTag(null);
        this.badgeLayout.setTag("50");
        // dateLabel is a field of this class rather than of the parent, read from slot 4.
        this.dateLabel = (CustomTextView_Semibold) bindings[4];
        this.dateLabel.setTag(null);
        final View authorView = this.badgeText;
        // The tag string is looked up through the view's own Resources, so it follows the current
        // configuration's locale.
        authorView.setTag(authorView.getResources().getString(R.string.accessibility));
        this.dateText.setTag(null);
        this.cardLayout.setTag("50");
        root.setTag(R.id.dataBinding, this);
        this.clickCallback1 = new a0_2(this, 1, 2);
        this.clickCallback2 = new a0_2(this, 2, 2);
        // j() replaces the initial all-ones flag value with 0x4, so h() reports pending work and
        // the first b() takes both the 0x5 and the 0x4 branches.
        j();
    }

    /**
     * Both ids behave the same way. They read carouselItem and clickListener as they are at click
     * time and call onItemClick with the item, which may be null. A null listener drops the click,
     * and any id other than 1 or 2 matches no case and does nothing.
     */
    @Override
    public void _internalCallbackOnClick(int callbackId, View callbackArg) {
        boolean helperValue = false;
        switch (callbackId) {
            case 1:
                HomeCarousalEntity value = this.carouselItem;
                IRecyclerViewClickListener listener = this.clickListener;
                if (listener != null)
                    helperValue = true;

                if (helperValue) {
                    listener.onItemClick(value);
                }
                break;
            case 2:
                HomeCarousalEntity healper1Value = this.carouselItem;
                IRecyclerViewClickListener healper1Listener = this.clickListener;
                if (healper1Listener != null)
                    helperValue = true;

                if (helperValue) {
                    healper1Listener.onItemClick(healper1Value);
                }
                break;
        }
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a setter that runs during the rest of this
     * method marks bits for the next pass instead of losing them. Mask 0x5 (bit 0x1 or 0x4)
     * rebuilds every text, visibility and tint from carouselItem. Mask 0x4 alone attaches click
     * callbacks and backgrounds. Example: right after construction the flags are 0x4, 0x4 & 0x5 =
     * 4, and both blocks run.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local, so every getter below works on the same item.
        HomeCarousalEntity carouselValue = carouselItem;
        // These defaults reach the views only through setters guarded by the same 0x5 mask that
        // computes the real values.
        int brandColor = 0;
        String summaryText = null;
        String titleText = null;
        String badgeContainerText = null;
        String badgeText = null;
        String headerText = null;
        String countTag = null;
        String countText = null;
        boolean summaryTextNull = false;
        boolean titleTextNull = false;
        boolean badgeContainerTextNull = false;
        boolean badgeTextNull = false;
        boolean headerTextNull = false;
        boolean countTagNull = false;
        boolean countTextNull = false;
        int bottomVisibility = 0;
        int thumbnailVisibility = 0;
        int dateLabelVisibility = 0;
        int metaRowVisibility = 0;
        int shareIconVisibility = 0;
        int subtitleVisibility = 0;
        int locationVisibility = 0;
        int statusVisibility = 0;
        int commentIconVisibility = 0;
        int likeIconVisibility = 0;
        int dateVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            boolean bottomVisible = false;
            boolean thumbnailVisible = false;
            boolean dateLabelVisible = false;
            boolean likeIconVisible = false;
            boolean statusVisible = false;
            boolean commentIconVisible = false;
            boolean metaRowVisible = false;
            boolean shareIconVisible = false;
            boolean subtitleVisible = false;
            boolean locationVisible = false;
            String dateValue = null;

            // With a null item every string stays null, every flag stays false and brandColor
            // stays 0. That 0 still reaches setTextColor and the tints below.
            if (carouselValue != null) {
                // The colour comes from BrandUtils, not from the item, but it is fetched only when
                // an item is present.
                brandColor = app.core.session.BrandUtils.getBrandColor();
                bottomVisible = carouselValue.isHidden();
                summaryText = carouselValue.getHeadline();
                thumbnailVisible = carouselValue.isCampaign();
                dateLabelVisible = carouselValue.isFeatured();
                titleText = carouselValue.getDayOfWeek();
                likeIconVisible = carouselValue.isBookmarked();
                statusVisible = carouselValue.isLiked();
                badgeContainerText = carouselValue.getDisplayTime();
                badgeText = carouselValue.getDateRange();
                headerText = carouselValue.getStartDate();
                commentIconVisible = carouselValue.isRead();
                // metaRowVisible and shareIconVisible both come from isExternal, so detailsColumn
                // and leftIcon are always given the same visibility.
                metaRowVisible = carouselValue.isExternal();
                shareIconVisible = carouselValue.isExternal();
                subtitleVisible = carouselValue.isEventWithoutImage();
                // dateValue holds the image URL. It only feeds dateEmpty, which decides
                // headerLayout's visibility.
                dateValue = carouselValue.getImageUrl();
                locationVisible = carouselValue.isPinned();
                // countTag reads the campaignUrl field directly and becomes descriptionText's tag,
                // while getCampaignDomain supplies that view's text.
                countTag = carouselValue.campaignUrl;
                countText = carouselValue.getCampaignDomain();
            }

            // Each flag goes through p_2.q, and the result picks VISIBLE or GONE further down.
            boolean bottomShown = p_2.q(bottomVisible);
            summaryTextNull = summaryText == null;
            boolean thumbnailShown = p_2.q(thumbnailVisible);
            boolean dateLabelShown = p_2.q(dateLabelVisible);
            titleTextNull = titleText == null;
            boolean likeIconShown = p_2.q(likeIconVisible);
            boolean statusShown = p_2.q(statusVisible);
            badgeContainerTextNull = badgeContainerText == null;
            badgeTextNull = badgeText == null;
            headerTextNull = headerText == null;
            boolean commentIconShown = p_2.q(commentIconVisible);
            boolean metaRowShown = p_2.q(metaRowVisible);
            boolean shareIconShown = p_2.q(shareIconVisible);
            boolean subtitleShown = p_2.q(subtitleVisible);
            boolean dateEmpty = StringUtils.isNullOrEmpty(dateValue);
            boolean locationShown = p_2.q(locationVisible);
            countTagNull = countTag == null;
            countTextNull = countText == null;

            // Each of these blocks ORs one bit of a pair into the local copy only, never into
            // mDirtyFlags. For example, bottomShown true sets 0x1000 and false sets 0x800. The
            // repeated 0x5 tests match the enclosing condition, so every block runs here.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= bottomShown ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= summaryTextNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= thumbnailShown ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateLabelShown ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= titleTextNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= likeIconShown ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= statusShown ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= badgeContainerTextNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= badgeTextNull ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= headerTextNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= commentIconShown ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= metaRowShown ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= shareIconShown ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= subtitleShown ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateEmpty ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= locationShown ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= countTagNull ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= countTextNull ? 0x400000L : 0x200000L;
            }

            // Only dateVisibility is inverted: a null or empty image URL hides headerLayout. Every
            // other flag shows its view when true.
            bottomVisibility = bottomShown ? View.VISIBLE : View.GONE;
            thumbnailVisibility = thumbnailShown ? View.VISIBLE : View.GONE;
            dateLabelVisibility = dateLabelShown ? View.VISIBLE : View.GONE;
            metaRowVisibility = metaRowShown ? View.VISIBLE : View.GONE;
            shareIconVisibility = shareIconShown ? View.VISIBLE : View.GONE;
            subtitleVisibility = subtitleShown ? View.VISIBLE : View.GONE;
            locationVisibility = locationShown ? View.VISIBLE : View.GONE;
            statusVisibility = statusShown ? View.VISIBLE : View.GONE;
            commentIconVisibility = commentIconShown ? View.VISIBLE : View.GONE;
            likeIconVisibility = likeIconShown ? View.VISIBLE : View.GONE;
            dateVisibility = dateEmpty ? View.GONE : View.VISIBLE;
        }

        String summaryDisplay = null;
        String badgeContainerDisplay = null;
        String countTagDisplay = null;
        String headerDisplay = null;
        String countDisplay = null;
        String titleDisplay = null;
        String badgeDisplay = null;

        // Null strings become "", so every text handed to the views below is non-null.
        if ((dirtyFlags & 0x5L) != 0) {
            summaryDisplay = summaryTextNull ? "" : summaryText;
            badgeContainerDisplay = badgeContainerTextNull ? "" : badgeContainerText;
            countTagDisplay = countTagNull ? "" : countTag;
            headerDisplay = headerTextNull ? "" : headerText;
            countDisplay = countTextNull ? "" : countText;
            titleDisplay = titleTextNull ? "" : titleText;
            badgeDisplay = badgeTextNull ? "" : badgeText;
        }

        // Views are paired with values whose names differ: menuIcon receives headerDisplay
        // (getStartDate) and titleText receives badgeDisplay (getDateRange). Follow the local
        // variables, not the view names, when changing a binding.
        if ((dirtyFlags & 0x5L) != 0) {
            this.commentIcon.setVisibility(thumbnailVisibility);
            b0_2.T(this.menuIcon, headerDisplay);
            b0_2.T(this.captionText, titleDisplay);
            this.contentLayout.setVisibility(subtitleVisibility);
            b0_2.T(this.titleText, badgeDisplay);
            b0_2.T(this.subtitleText, badgeContainerDisplay);
            this.headerLayout.setVisibility(dateVisibility);
            this.footerLayout.setVisibility(locationVisibility);
            this.leftIcon.setVisibility(shareIconVisibility);
            this.rightIcon.setVisibility(likeIconVisibility);
            this.overlayIcon.setVisibility(commentIconVisibility);
            this.detailsColumn.setVisibility(metaRowVisibility);
            // descriptionText gets a tag from campaignUrl and its text from getCampaignDomain,
            // each "" when its source is null.
            this.descriptionText.setTag(countTagDisplay);
            b0_2.T(this.descriptionText, countDisplay);
            this.badgeLayout.setVisibility(statusVisibility);
            this.dateLabel.setVisibility(dateLabelVisibility);
            // badgeText is recoloured on every item pass, while its listener and background are
            // set only in the 0x4 block.
            this.badgeText.setTextColor(brandColor);
            b0_2.T(this.dateText, summaryDisplay);
            this.cardLayout.setVisibility(bottomVisibility);
            if (p_2.p >= 21) {
                this.leftIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.rightIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.overlayIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
        }

        // Runs only when bit 0x4 is set, which j() does, so listeners and backgrounds are attached
        // once and kept across later item changes. The callbacks read carouselItem at click time,
        // so an item change needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.infoRow.setOnClickListener(this.clickCallback1);
            // dateLabel's background comes from DrawableHelper.createDrawable(2). badgeText takes
            // the selectable background from DrawableHelper.factory.
            this.dateLabel.setBackground(DrawableHelper.createDrawable(2));
            this.badgeText.setOnClickListener(this.clickCallback2);
            this.badgeText.setBackground(DrawableHelper.factory.getSelectableBackground());
        }
    }

    /**
     * Returns true while any flag bit is set, reading under the same lock that b() uses to clear
     * the flags. Once b() has run with no setter in between, it returns false.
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
     * Overwrites all flags with 0x4 instead of ORing. Any pending bit is lost, but 0x4 passes both
     * masks in b(), so no block is skipped. o() is called after the lock is released.
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        o();
    }

    /**
     * The field is written before bit 0x2 is set. _internalCallbackOnClick reads the field
     * directly, so a new listener applies to the next click without waiting for b().
     */
    @Override
    public final void setClickListener(@Nullable final IRecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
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
