/*
 * Binds one carousel card from a HomeCarousalEntity. The entity's strings become texts, and its
 * boolean states choose VISIBLE or GONE for many sub-views. The brand color colors the author text
 * and tints three icons. b() refreshes every entity-driven view when bit 0x1 or the first-pass bit
 * 0x4 is set, but sets the two click callbacks and drawn backgrounds only on the 0x4 pass. Both
 * clickable views report the same entity, which the click handler reads from the field when the
 * click happens.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.session.BrandUtils;
import app.image.DrawableHelper;
import strings.StringUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

public final class HomeCarouselItemBinding3 extends HomeCarouselItemBinding2 implements OnClickListener$Listener {

    /**
     * Maps layout ids to the index values 19 through 29. Several casts in the constructor read
     * these same indexes, for example 22 and 23 as ImageViews and 20 as the RoundedImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    // views
    public final CustomTextView_Semibold titleText3;
    // listeners
    public final com.google.android.material.datepicker.a0_2 mCallback2;
    public final com.google.android.material.datepicker.a0_2 mCallback1;

    public HomeCarouselItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Delegates with the array from p_2.l. The private constructor reads it at indexes 0 to
        // 24.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private HomeCarouselItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter in that position. Swapping two arguments
        // of the same type would still compile but would bind the wrong view.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[3]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[18]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[21]
            );
        // The tags of the bound views are cleared. bottomLayout, footerLayout and clickLayout get
        // the literal tag "50", and authorText gets the string resource R.string.accessibility.
        this.titleLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageLayout.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.bottomLayout.setTag("50");
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.actionsLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.dateText.setTag(null);
        this.footerLayout.setTag("50");
        // titleText3 is the only view this subclass holds itself. It comes from slot 4.
        this.titleText3 = (CustomTextView_Semibold) bindings[4];
        this.titleText3.setTag(null);
        this.authorText.setTag(this.authorText.getResources().getString(R.string.accessibility));
        this.categoryText.setTag(null);
        this.clickLayout.setTag("50");
        root.setTag(R.id.dataBinding, this);
        // Both callbacks take this binding as their target. Their second arguments, 2 and 1, are
        // the same values the switch in _internalCallbackOnClick tells apart.
        mCallback2 = new com.google.android.material.datepicker.a0_2(this, 2, 2);
        mCallback1 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        // j() leaves only 0x4 set, and that bit is inside the 0x5 mask, so the first b() runs both
        // the entity branch and the listener branch.
        j();
    }
    @Override
    public final void j() {
        // Overwrites any pending bits. This alone is enough to refresh every view, because 0x4
        // falls inside both masks that b() tests.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        return false;
    }
    @Override
    public final void setItem(HomeCarousalEntity item) {
        // The field is read afresh in b() and in the click handler. The views follow the new
        // entity only once b() runs with bit 0x1 set.
        this.carouselEntity = item;
        synchronized(this) {
            // 0x1 is the entry bit of the 0x5 masks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x5 nor the 0x4 mask, so b() changes no view for it. The
            // new listener still takes effect, because clicks read the field when they happen.
            mDirtyFlags |= 0x2L;
        }
        a(24);
        super.o();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // carouselEntity
        HomeCarousalEntity carouselEntity = this.carouselEntity;
        // clickListener
        IRecyclerViewClickListener clickListener = this.clickListener;

        // Both source ids lead to the same call with the bound entity. Any other id does nothing,
        // and a missing listener drops the click.
        switch(sourceId) {
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselEntity);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselEntity);
                }
                break;
            }
        }
    }
    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a setter that runs after this
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once into a local, so every view in this pass comes from the same
        // reference even if setItem runs meanwhile.
        HomeCarousalEntity carouselEntity = this.carouselEntity;
        String dateTag = null;
        String startDate = null;
        String dateRange = null;
        String displayDate = null;
        String communityName = null;
        String headline = null;
        String dateLabel = null;
        boolean headlineNull = false;
        boolean communityNameNull = false;
        boolean displayDateNull = false;
        boolean dateRangeNull = false;
        boolean startDateNull = false;
        boolean dateTagNull = false;
        boolean dateLabelNull = false;
        // brandColor stays 0 when no entity is bound. As an ARGB int, 0 is fully transparent, and
        // that is what authorText and the icon tints then receive.
        int brandColor = 0;
        int clickLayoutVisibility = 0;
        int titleLayoutVisibility = 0;
        int titleText3Visibility = 0;
        int infoLayoutVisibility = 0;
        int leftIconVisibility = 0;
        int imageLayoutVisibility = 0;
        int bottomLayoutVisibility = 0;
        int footerLayoutVisibility = 0;
        int shareIconVisibility = 0;
        int rightIconVisibility = 0;
        int contentLayoutVisibility = 0;

        // Runs when the entity changed (0x1) or on the first pass (0x4). Example: right after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so this runs even with a null
        // entity, leaving every raw boolean false and every string null.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isHidden = false;
            boolean isCampaign = false;
            boolean isFeatured = false;
            boolean isBookmarked = false;
            boolean isLiked = false;
            boolean isRead = false;
            boolean isExternal = false;
            boolean isExternalLink = false;
            boolean isEventWithoutImage = false;
            boolean isPinned = false;
            String imageUrl = null;
            // With a null entity none of the getters are called, so every derived value comes from
            // the defaults declared above.
            if (carouselEntity != null) {
                // the brand color is only read while an entity is bound
                brandColor = BrandUtils.getBrandColor();
                isHidden = carouselEntity.isHidden();
                headline = carouselEntity.getHeadline();
                isCampaign = carouselEntity.isCampaign();
                isFeatured = carouselEntity.isFeatured();
                communityName = carouselEntity.getDayOfWeek();
                isBookmarked = carouselEntity.isBookmarked();
                isLiked = carouselEntity.isLiked();
                displayDate = carouselEntity.getDisplayTime();
                dateRange = carouselEntity.getDateRange();
                startDate = carouselEntity.getStartDate();
                isRead = carouselEntity.isRead();
                isExternal = carouselEntity.isExternal();
                isExternalLink = carouselEntity.isExternal();
                isEventWithoutImage = carouselEntity.isEventWithoutImage();
                imageUrl = carouselEntity.getImageUrl();
                isPinned = carouselEntity.isPinned();
                // dateTag is read directly from the campaignUrl field, while dateLabel comes
                // through a getter.
                dateTag = carouselEntity.campaignUrl;
                dateLabel = carouselEntity.getCampaignDomain();
            }
            // Each raw boolean passes through p_2.q before it picks a visibility. Each string gets
            // a null test that the later block uses to substitute empty text.
            boolean hiddenValue = androidx.databinding.p_2.q(isHidden);
            headlineNull = headline == null;
            boolean campaignValue = androidx.databinding.p_2.q(isCampaign);
            boolean featuredValue = androidx.databinding.p_2.q(isFeatured);
            communityNameNull = communityName == null;
            boolean bookmarkedValue = androidx.databinding.p_2.q(isBookmarked);
            boolean likedValue = androidx.databinding.p_2.q(isLiked);
            displayDateNull = displayDate == null;
            dateRangeNull = dateRange == null;
            startDateNull = startDate == null;
            boolean readValue = androidx.databinding.p_2.q(isRead);
            boolean externalValue = androidx.databinding.p_2.q(isExternal);
            boolean externalLinkValue = androidx.databinding.p_2.q(isExternalLink);
            boolean eventWithoutImageValue = androidx.databinding.p_2.q(isEventWithoutImage);
            boolean imageUrlEmpty = StringUtils.isNullOrEmpty(imageUrl);
            boolean pinnedValue = androidx.databinding.p_2.q(isPinned);
            dateTagNull = dateTag == null;
            dateLabelNull = dateLabel == null;

            // per-expression flag bits; only the 0x5L and 0x4L masks are read below
            if ((dirtyFlags & 0x5L) != 0) {
                // Each test adds one of two bits, for example 0x1000 for a hidden entity and 0x800
                // otherwise. These bits go only into the local copy and never back into
                // mDirtyFlags.
                dirtyFlags |= hiddenValue ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= headlineNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= campaignValue ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= featuredValue ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= communityNameNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= bookmarkedValue ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= likedValue ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= displayDateNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateRangeNull ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= startDateNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= readValue ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= externalValue ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= externalLinkValue ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= eventWithoutImageValue ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= imageUrlEmpty ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= pinnedValue ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateTagNull ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateLabelNull ? 0x400000L : 0x200000L;
            }

            // Each visibility is VISIBLE when its value is true and GONE otherwise. GONE also
            // takes the view out of the layout, so it occupies no space.
            clickLayoutVisibility = hiddenValue ? android.view.View.VISIBLE : android.view.View.GONE;
            titleLayoutVisibility = campaignValue ? android.view.View.VISIBLE : android.view.View.GONE;
            titleText3Visibility = featuredValue ? android.view.View.VISIBLE : android.view.View.GONE;
            infoLayoutVisibility = externalValue ? android.view.View.VISIBLE : android.view.View.GONE;
            leftIconVisibility = externalLinkValue ? android.view.View.VISIBLE : android.view.View.GONE;
            imageLayoutVisibility = eventWithoutImageValue ? android.view.View.VISIBLE : android.view.View.GONE;
            bottomLayoutVisibility = pinnedValue ? android.view.View.VISIBLE : android.view.View.GONE;
            footerLayoutVisibility = likedValue ? android.view.View.VISIBLE : android.view.View.GONE;
            shareIconVisibility = readValue ? android.view.View.VISIBLE : android.view.View.GONE;
            rightIconVisibility = bookmarkedValue ? android.view.View.VISIBLE : android.view.View.GONE;
            // This is the only test whose true value hides its view: contentLayout is GONE when
            // StringUtils.isNullOrEmpty reports the image URL as null or empty.
            contentLayoutVisibility = imageUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        String headlineText = null;
        String displayDateText = null;
        String dateTagText = null;
        String startDateText = null;
        String dateLabelText = null;
        String communityNameText = null;
        String dateRangeText = null;
        // Uses the same mask as the block that computed the null tests, so those tests are only
        // read after they have been set.
        if ((dirtyFlags & 0x5L) != 0) {
            // missing values are shown as empty text
            headlineText = headlineNull ? "" : headline;
            displayDateText = displayDateNull ? "" : displayDate;
            dateTagText = dateTagNull ? "" : dateTag;
            startDateText = startDateNull ? "" : startDate;
            dateLabelText = dateLabelNull ? "" : dateLabel;
            communityNameText = communityNameNull ? "" : communityName;
            dateRangeText = dateRangeNull ? "" : dateRange;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.titleLayout.setVisibility(titleLayoutVisibility);
            // Texts go through kotlinx.coroutines.b0_2.T, given the view and its string.
            // Visibilities, the dateText tag and the brand color are set directly.
            kotlinx.coroutines.b0_2.T(this.titleText, startDateText);
            kotlinx.coroutines.b0_2.T(this.subtitleText, communityNameText);
            this.imageLayout.setVisibility(imageLayoutVisibility);
            kotlinx.coroutines.b0_2.T(this.headerText, dateRangeText);
            kotlinx.coroutines.b0_2.T(this.footerText, displayDateText);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
            this.shareIcon.setVisibility(shareIconVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            // The tag set to "50" and the others in the constructor are kept, but dateText's tag
            // is replaced on every entity pass, with "" when no campaign URL exists.
            this.dateText.setTag(dateTagText);
            kotlinx.coroutines.b0_2.T(this.dateText, dateLabelText);
            this.footerLayout.setVisibility(footerLayoutVisibility);
            this.titleText3.setVisibility(titleText3Visibility);
            this.authorText.setTextColor(brandColor);
            kotlinx.coroutines.b0_2.T(this.categoryText, headlineText);
            this.clickLayout.setVisibility(clickLayoutVisibility);
            // The three icon tints are applied only when p_2.p is at least 21. Otherwise the icons
            // keep whatever background tint they already had.
            if(androidx.databinding.p_2.p >= 21) {
                this.leftIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.rightIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.shareIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
        }
        // Listeners and backgrounds don't depend on the entity, so they are set only on the pass
        // after j(). Example: setItem leaves the flags at 0x1, and 0x1 & 0x4 = 0, so this branch
        // is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionsLayout.setOnClickListener(mCallback1);
            this.titleText3.setBackground(DrawableHelper.createBackground(2));
            // actionsLayout and authorText get different callbacks, but both end in onItemClick
            // with the same entity.
            this.authorText.setOnClickListener(mCallback2);
            this.authorText.setBackground(DrawableHelper.instance.createDefaultBackground());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carouselEntity
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
