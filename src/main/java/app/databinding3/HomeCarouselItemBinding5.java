/*
 * Fills one home carousel card from a HomeCarousalEntity: b() turns the entity's flags into
 * VISIBLE or GONE for twelve views, copies its strings into text views with null replaced by "",
 * and tints the author text and three icons with the brand color. State is one dirty-flag word
 * guarded by synchronized(this): setEntity sets 0x1, setClickListener sets 0x2, and j() resets the
 * word to 0x4, which also makes b() attach the two click callbacks and the backgrounds.
 * _internalCallbackOnClick, the Listener method this class implements, hands the current entity to
 * the current listener. The callbacks are built before the constructor's closing j() call because
 * the 0x4 pass passes them to cardLayout and authorText.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class HomeCarouselItemBinding5 extends HomeCarouselItemBinding4 implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    /**
     * Registers slots 20 to 30 only; the constructor also reads slots 0 to 19, e.g. bindings[0] as
     * the ConstraintLayout and bindings[4] as mboundView4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.slider_image, 20);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.videoplay_button, 21);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.carousalPlacehoder, 22);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.campaignPlacehoder, 23);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.siteLink_content, 24);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.eventDateFromToParent, 25);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.eventTimeFromToParent, 26);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.icons_layout, 27);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.linkedin_icon, 28);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.twitter_icon, 29);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.facebook_icon, 30);
    }

    /**
     * Bits: 0x1 for a new entity, 0x2 for a new listener, 0x4 for a full reset from j(); bits 0x8
     * and up are only ever set on the local copy inside b(). The word is all ones until the
     * constructor's j() call.
     */
    public long mDirtyFlags = -1L;
    /**
     * Held here rather than passed to the superclass; b() sets its visibility from isFeatured()
     * and, on a reset, its background.
     */
    public final CustomTextView_Semibold mboundView4;
    /**
     * Built with 2 and passed to authorText, while mCallback2 is built with 1 and passed to
     * cardLayout; these are the same numbers _internalCallbackOnClick switches on.
     */
    public final com.google.android.material.datepicker.a0_2 mCallback1;
    public final com.google.android.material.datepicker.a0_2 mCallback2;

    public HomeCarouselItemBinding5(DataBindingComponent bindingComponent, View root) {
        // 31 covers slots 0 to 30, the highest being facebook_icon's 30.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private HomeCarouselItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[23]
            , (RelativeLayout) bindings[12]
            , (CustomTextView_Regular) bindings[3]
            , (CustomTextView_Regular) bindings[2]
            , (ImageView) bindings[22]
            , (CustomTextView_Regular) bindings[6]
            , (RelativeLayout) bindings[1]
            , (CustomTextView_Semibold) bindings[8]
            , (CustomTextView_Semibold) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (CustomTextView_Regular) bindings[11]
            , (RelativeLayout) bindings[13]
            , (CustomTextView_Semibold) bindings[19]
            , (CustomTextView_Semibold) bindings[24]
            , (AspectRatioImageViewWithCorner) bindings[20]
            , (CustomTextView_Semibold) bindings[5]
            , (RelativeLayout) bindings[15]
            , (ImageView) bindings[21]
            );
        // Tags are cleared on the bound views, except authorText, which gets the accessibility
        // string as its tag instead.
        this.coverContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        this.overlayContainer.setTag(null);
        this.headlineText.setTag(null);
        this.captionText.setTag(null);
        this.footerContainer.setTag(null);
        this.shareContainer.setTag(null);
        this.shareIcon.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.cardLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.timeText.setTag(null);
        this.bannerContainer.setTag(null);
        this.mboundView4 = (CustomTextView_Semibold) bindings[4];
        this.mboundView4.setTag(null);
        View actionButton = this.authorText;
        actionButton.setTag(actionButton.getResources().getString(com.simpplr.cb.arcfield.R.string.accessibility));
        this.countText.setTag(null);
        this.menuContainer.setTag(null);
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.google.android.material.datepicker.a0_2(this, 2, 5);
        mCallback2 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        // This is the last step because both callbacks and mboundView4 must already be assigned:
        // b() uses them on the 0x4 pass.
        j();
    }

    /**
     * Replaces the whole word, so pending 0x1 or 0x2 bits are dropped; nothing is lost, because
     * 0x4 is inside b()'s 0x5 mask and the listener is read only when a click arrives.
     */
    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        // Checked under the lock that the setters and b() share; any bit, including 0x2 on its
        // own, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setEntity(HomeCarousalEntity entity) {
        this.mItem = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        o();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        // Copies and clears in one locked step, so bits a setter sets while this pass runs survive
        // for the next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCarousalEntity item = this.mItem;
        // 0x5 picks out a new entity (0x1) or a reset (0x4); 0x2 on its own gives zero here and
        // skips all item work.
        long itemFlags = dirtyFlags & 0x5L;
        int headlineMissing;
        int dayOfWeekMissing;
        int pastTimeMissing;
        int dateRangeMissing;
        int timeAgoMissing;
        int subtypeMissing;
        int externalLabelMissing;
        int articleCountMissing;
        int campaignVisibility;
        int externalVisibility;
        int readVisibility;
        int eventWithoutImageVisibility;
        int bookmarkedVisibility;
        int authorVisibility;
        int videoVisibility;
        int longFormVisibility;
        int subtypeVisibility;
        int hiddenVisibility;
        int likedVisibility;
        int featuredVisibility;
        int brandColor;
        String pastTime;
        String dateRange;
        String contentSubtype;
        String headline;
        String timeAgo;
        String dayOfWeek;
        String articleCount;
        String externalLabel;

        if (itemFlags != 0) {
            String author;
            boolean hidden;
            boolean campaign;
            boolean featured;
            boolean bookmarked;
            boolean liked;
            boolean read;
            boolean external;
            boolean video;
            boolean eventWithoutImage;
            boolean longForm;
                // brandColor is fetched only when an item is present. With a null item it stays 0,
                // which as an ARGB int is fully transparent, and that is what authorText and the
                // three icon tints then get.
                if (item != null) {
                    brandColor = app.core.session.BrandingUtils.getBrandColor();
                    hidden = item.isHidden();
                    headline = item.getHeadline();
                    campaign = item.isCampaign();
                    featured = item.isFeatured();
                    dayOfWeek = item.getDayOfWeek();
                    bookmarked = item.isBookmarked();
                    liked = item.isLiked();
                    pastTime = item.getDisplayTime();
                    dateRange = item.getDateRange();
                    timeAgo = item.getShortDate();
                    read = item.isRead();
                    contentSubtype = item.getContentSubtype();
                    external = item.isExternal();
                    video = item.isVideo;
                    eventWithoutImage = item.isEventWithoutImage();
                    // These four values are read straight from fields rather than through getters:
                    // isVideo, authorName, contentId and description.
                    author = item.authorName;
                    longForm = item.isPinned();
                    externalLabel = item.contentId;
                    articleCount = item.description;
                } else {
                    brandColor = 0;
                    hidden = false;
                    headline = null;
                    campaign = false;
                    featured = false;
                    dayOfWeek = null;
                    bookmarked = false;
                    liked = false;
                    pastTime = null;
                    dateRange = null;
                    timeAgo = null;
                    read = false;
                    contentSubtype = null;
                    external = false;
                    video = false;
                    eventWithoutImage = false;
                    author = null;
                    longForm = false;
                    externalLabel = null;
                    articleCount = null;
                }

                // Each boolean feeds a visibility, while each ...Missing int records a null string
                // for the substitution further down.
                boolean hiddenShown = androidx.databinding.p_2.q(hidden);
                headlineMissing = headline == null ? 1 : 0;
                boolean campaignShown = androidx.databinding.p_2.q(campaign);
                boolean featuredShown = androidx.databinding.p_2.q(featured);
                dayOfWeekMissing = dayOfWeek == null ? 1 : 0;
                boolean bookmarkedShown = androidx.databinding.p_2.q(bookmarked);
                boolean likedShown = androidx.databinding.p_2.q(liked);
                pastTimeMissing = pastTime == null ? 1 : 0;
                dateRangeMissing = dateRange == null ? 1 : 0;
                timeAgoMissing = timeAgo == null ? 1 : 0;
                boolean readShown = androidx.databinding.p_2.q(read);
                // contentSubtype feeds two values: subtypeShown decides badgeText's visibility,
                // and subtypeMissing decides whether its text becomes empty.
                boolean subtypeShown = app.image2.TextChecksKt.isNotEmptyNorNull(contentSubtype);
                subtypeMissing = contentSubtype == null ? 1 : 0;
                boolean externalShown = androidx.databinding.p_2.q(external);
                boolean videoShown = androidx.databinding.p_2.q(video);
                boolean eventWithoutImageShown = androidx.databinding.p_2.q(eventWithoutImage);
                // Negated, so authorVisibility below maps true to GONE, the reverse of the others.
                boolean authorHidden = !app.image2.TextChecksKt.isNotEmptyNorNull(author);
                boolean longFormShown = androidx.databinding.p_2.q(longForm);
                externalLabelMissing = externalLabel == null ? 1 : 0;
                articleCountMissing = articleCount == null ? 1 : 0;

                // record the branch taken by each conditional in the flags
                if (itemFlags != 0) {
                    dirtyFlags |= hiddenShown ? 16384L : 8192L;
                }
                // Every guard tests the same 0x5 bits, which an OR never clears, so once inside
                // this block every pair gets exactly one bit set.
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= headlineMissing != 0 ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= campaignShown ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= featuredShown ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= dayOfWeekMissing != 0 ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= bookmarkedShown ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= likedShown ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= pastTimeMissing != 0 ? 64L : 32L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    // 4398046511104 is 2^42, the highest bit used, well inside the 63 value bits
                    // of a long.
                    dirtyFlags |= dateRangeMissing != 0 ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= timeAgoMissing != 0 ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= readShown ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= subtypeShown ? 16L : 8L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= subtypeMissing != 0 ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= externalShown ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= videoShown ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= eventWithoutImageShown ? 256L : 128L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= authorHidden ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= longFormShown ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= externalLabelMissing != 0 ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= articleCountMissing != 0 ? 16777216L : 8388608L;
                }

                // GONE, unlike INVISIBLE, also removes the view from layout.
                hiddenVisibility = hiddenShown ? View.VISIBLE : View.GONE;
                campaignVisibility = campaignShown ? View.VISIBLE : View.GONE;
                featuredVisibility = featuredShown ? View.VISIBLE : View.GONE;
                bookmarkedVisibility = bookmarkedShown ? View.VISIBLE : View.GONE;
                likedVisibility = likedShown ? View.VISIBLE : View.GONE;
                subtypeVisibility = subtypeShown ? View.VISIBLE : View.GONE;
                videoVisibility = videoShown ? View.VISIBLE : View.GONE;
                authorVisibility = authorHidden ? View.GONE : View.VISIBLE;
                longFormVisibility = longFormShown ? View.VISIBLE : View.GONE;
                externalVisibility = externalShown ? View.VISIBLE : View.GONE;
                readVisibility = readShown ? View.VISIBLE : View.GONE;
                eventWithoutImageVisibility = eventWithoutImageShown ? View.VISIBLE : View.GONE;
        } else {
            // Every local needs a value on this path too, as Java's definite-assignment rule
            // requires. None of them reaches a view, because the writes below run only when
            // bindFlags, which equals itemFlags, is nonzero.
            videoVisibility = 0;
            authorVisibility = 0;
            longFormVisibility = 0;
            hiddenVisibility = 0;
            subtypeVisibility = 0;
            externalVisibility = 0;
            bookmarkedVisibility = 0;
            featuredVisibility = 0;
            likedVisibility = 0;
            brandColor = 0;
            eventWithoutImageVisibility = 0;
            readVisibility = 0;
            campaignVisibility = 0;
            articleCount = null;
            articleCountMissing = 0;
            externalLabel = null;
            contentSubtype = null;
            headline = null;
            dayOfWeek = null;
            pastTime = null;
            dateRange = null;
            timeAgo = null;
            headlineMissing = 0;
            dayOfWeekMissing = 0;
            pastTimeMissing = 0;
            dateRangeMissing = 0;
            timeAgoMissing = 0;
            subtypeMissing = 0;
            externalLabelMissing = 0;
        }

        // This has the same value as itemFlags, because every branch bit ORed in above is 0x8 or
        // higher, outside 0x5.
        long bindFlags = dirtyFlags & 0x5L;
        String articleCountValue;
        String headlineValue;
        String pastTimeValue;
        String dayOfWeekValue;
        String subtypeValue;
        String dateRangeValue;
        String timeAgoValue;
        String externalLabelValue;
        if (bindFlags != 0) {
            // Null strings become "": for example, an item whose getShortDate() returns null gives
            // timeAgoMissing 1, so titleText gets "" rather than null.
            timeAgoValue = timeAgoMissing != 0 ? "" : timeAgo;
            articleCountValue = articleCountMissing != 0 ? "" : articleCount;
            headlineValue = headlineMissing != 0 ? "" : headline;
            pastTimeValue = pastTimeMissing != 0 ? "" : pastTime;
            dayOfWeekValue = dayOfWeekMissing != 0 ? "" : dayOfWeek;
            subtypeValue = subtypeMissing != 0 ? "" : contentSubtype;
            dateRangeValue = dateRangeMissing != 0 ? "" : dateRange;
            externalLabelValue = externalLabelMissing != 0 ? "" : externalLabel;
        } else {
            externalLabelValue = null;
            timeAgoValue = null;
            dayOfWeekValue = null;
            dateRangeValue = null;
            pastTimeValue = null;
            subtypeValue = null;
            articleCountValue = null;
            headlineValue = null;
        }

        if (bindFlags != 0) {
            // Visibility sources: coverContainer from isCampaign(), badgeText from contentSubtype,
            // overlayContainer from isEventWithoutImage(), footerContainer from authorName,
            // shareContainer from isPinned(), shareIcon from isVideo, likeIcon from isRead(),
            // commentIcon from isBookmarked(), actionsLayout from isExternal(), bannerContainer
            // from isLiked(), mboundView4 from isFeatured(), menuContainer from isHidden().
            this.coverContainer.setVisibility(campaignVisibility);
            // Text sources: titleText from getShortDate(), subtitleText from getDayOfWeek(),
            // badgeText from getContentSubtype(), headlineText from getDateRange(), captionText
            // from getDisplayTime(), countText from getHeadline(), timeText from description.
            kotlinx.coroutines.b0_2.T(this.titleText, timeAgoValue);
            kotlinx.coroutines.b0_2.T(this.subtitleText, dayOfWeekValue);
            kotlinx.coroutines.b0_2.T(this.badgeText, subtypeValue);
            this.badgeText.setVisibility(subtypeVisibility);
            this.overlayContainer.setVisibility(eventWithoutImageVisibility);
            kotlinx.coroutines.b0_2.T(this.headlineText, dateRangeValue);
            kotlinx.coroutines.b0_2.T(this.captionText, pastTimeValue);
            this.footerContainer.setVisibility(authorVisibility);
            this.shareContainer.setVisibility(longFormVisibility);
            this.shareIcon.setVisibility(videoVisibility);
            this.likeIcon.setVisibility(readVisibility);
            this.commentIcon.setVisibility(bookmarkedVisibility);
            this.actionsLayout.setVisibility(externalVisibility);
            // timeText carries contentId (or "") as its tag and description (or "") as its text.
            this.timeText.setTag(externalLabelValue);
            kotlinx.coroutines.b0_2.T(this.timeText, articleCountValue);
            this.bannerContainer.setVisibility(likedVisibility);
            this.mboundView4.setVisibility(featuredVisibility);
            // The same brand color goes to authorText's text and, below, to the background tints
            // of the three icons.
            this.authorText.setTextColor(brandColor);
            kotlinx.coroutines.b0_2.T(this.countText, headlineValue);
            this.menuContainer.setVisibility(hiddenVisibility);
            // setBackgroundTintList is a View method from API level 21 on, the level this check
            // compares with.
            if (androidx.databinding.p_2.p >= 21) {
                // ColorStateList.valueOf gives one color for every state.
                this.shareIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.likeIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
                this.commentIcon.setBackgroundTintList(ColorStateList.valueOf(brandColor));
            }
        }
        // Runs only when bit 0x4 is pending, and only j() sets that bit, so listeners and
        // backgrounds are not reapplied for each new entity.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardLayout.setOnClickListener(mCallback2);
            this.mboundView4.setBackground(app.image.DrawableHelper.createDrawable(2));
            this.authorText.setOnClickListener(mCallback1);
            this.authorText.setBackground(app.image.DrawableHelper.factory.getSelectableBackground());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases do the same thing: case 2 matches mCallback1 on authorText and case 1 matches
        // mCallback2 on cardLayout, and any other sourceId does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                HomeCarousalEntity item = this.mItem;
                IRecyclerViewClickListener clickListener = this.mClickListener;

                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                HomeCarousalEntity item = this.mItem;
                IRecyclerViewClickListener clickListener = this.mClickListener;

                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
                break;
            }
        }
    }
}
