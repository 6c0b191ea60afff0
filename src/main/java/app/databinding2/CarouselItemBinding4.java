/*
 * Binds one carousel entry to its views. It reads a HomeCarousalEntity, turns its text fields into
 * non-null strings and its flags into view visibilities, and sends taps on two views to the shared
 * IRecyclerViewClickListener. The long mask dirtyFlags records what needs redrawing: setters and
 * j() raise bits under a lock, and b() snapshots and clears the mask, then redraws only the groups
 * whose bits were set. The constructor calls j() last, so the first b() pass covers both the
 * item-driven views and the one-time click and background setup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import app.core.session.BrandingUtils;
import app.image.DrawableHelper;
import strings.StringUtils;
import kotlinx.coroutines.b0_2;

public final class CarouselItemBinding4 extends CarouselItemBinding3 implements OnClickListener$Listener {
    /**
     * Maps layout view ids to slots 13 to 30 of the 31-slot array that p_2.l fills, and the
     * constructor casts slots by these indices, so an entry and its cast index must change
     * together.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final CustomTextView_Semibold campaignTitleView;
    /**
     * Built with 1 and 2 as second argument, the same two sourceId values _internalCallbackOnClick
     * branches on; the first is attached to footerContent and the second to authorText.
     */
    public final a0_2 firstClickListener;
    public final a0_2 secondClickListener;
    /**
     * Starts as -1 with every bit set, but the constructor's j() call replaces it with 4. Bit 4
     * gates the one-time listener and background setup, bits 1 or 4 gate the item-driven views in
     * b(), and setListener adds bit 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.layoutFirstChild, 13);
        viewIdMap.put(R.id.slider_image, 14);
        viewIdMap.put(R.id.videoplay_button, 15);
        viewIdMap.put(R.id.carousalPlacehoder, 16);
        viewIdMap.put(R.id.campaignPlacehoder, 17);
        viewIdMap.put(R.id.description, 18);
        viewIdMap.put(R.id.siteLink_content, 19);
        viewIdMap.put(R.id.eventDateFromToParent, 20);
        viewIdMap.put(R.id.eventTimeFromToParent, 21);
        viewIdMap.put(R.id.linkedin_layout, 22);
        viewIdMap.put(R.id.linkedin_icon, 23);
        viewIdMap.put(R.id.hasSharedlinkedin, 24);
        viewIdMap.put(R.id.twitter_layout, 25);
        viewIdMap.put(R.id.twitter_icon, 26);
        viewIdMap.put(R.id.hasSharedTwitter, 27);
        viewIdMap.put(R.id.facebook_layout, 28);
        viewIdMap.put(R.id.facebook_icon, 29);
        viewIdMap.put(R.id.hasSharedFacebook, 30);
    }

    public CarouselItemBinding4(DataBindingComponent bindingComponent, View root2) {
        this(bindingComponent, root2, p_2.l(bindingComponent, root2, 31, null, viewIdMap));
    }

    private CarouselItemBinding4(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Slots 0 to 12 have no map entry; mapped slots 13, 14, 15, 16, 17 and 19 are also cast
        // here, in the order the superclass constructor expects.
        super(bindingComponent, root2, (ImageView) bindings[17], (RelativeLayout) bindings[11], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (ImageView) bindings[16], (RelativeLayout) bindings[1], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[7], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[8], (RelativeLayout) bindings[6], (LinearLayout) bindings[0], (RelativeLayout) bindings[13], (LinearLayout) bindings[9], (CustomTextView_Regular) bindings[10], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[12], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[19], (RoundedImageView) bindings[14], (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[5], (ImageView) bindings[15]);
        this.container.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.badgeLayout.setTag((Object) null);
        this.badgeText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.footerContent.setTag((Object) null);
        this.infoLayout.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.campaignTitleView = (CustomTextView_Semibold) bindings[4];
        this.campaignTitleView.setTag((Object) null);
        // Unlike its neighbours, authorText is tagged with the accessibility string resource
        // rather than null.
        this.authorText.setTag(authorText.getResources().getString(R.string.accessibility));
        this.labelText.setTag((Object) null);
        // After this, reading the R.id.dataBinding tag from the root view returns this object.
        root2.setTag(R.id.dataBinding, this);
        this.firstClickListener = new a0_2(this, 1, 2);
        this.secondClickListener = new a0_2(this, 2, 2);
        // Must stay last: it sets dirtyFlags to 4 only after both click listeners exist, and b()
        // attaches them on the first pass.
        j();
    }

    @Override
    public final boolean m(int index, int i, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long flags;
        // The mask is copied and cleared under the same lock the setters use, so a bit raised
        // while b() runs stays in dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local below keeps its default (null, false or 0) when item is null, so a missing
        // item leads to empty strings and an author text color of 0.
        HomeCarousalEntity item = this.item;
        String dateRangeFromModel = null;
        String shortDateFromModel = null;
        String footerTitle = null;
        String campaignUrl = null;
        String dayOfWeekFromModel = null;
        String campaignDomain = null;
        String displayTimeFromModel = null;
        int footerAuthorColor = 0;
        boolean dateRangeNull = false;
        boolean shortDateNull = false;
        boolean footerTitleNull = false;
        boolean campaignUrlNull = false;
        boolean dayOfWeekNull = false;
        boolean campaignDomainNull = false;
        boolean displayTimeNull = false;
        int containerVisibility = 0;
        int badgeLayoutVisibility = 0;
        int footerLayoutVisibility = 0;
        int infoLayoutVisibility = 0;
        int campaignTitleViewVisibility = 0;
        // 5 = 1 | 4, so either bit 1 or the full-rebind bit 4 from j() recomputes the item-driven
        // views, which also makes this block run on the first pass.
        if ((flags & 5) != 0) {
            boolean externalFromModel = false;
            boolean eventWithoutImage = false;
            String footerAuthor = null;
            boolean campaignFromModel = false;
            boolean featuredFromModel = false;
            if (item != null) {
                dateRangeFromModel = item.getDateRange();
                shortDateFromModel = item.getShortDate();
                footerAuthorColor = BrandingUtils.getBrandColor();
                externalFromModel = item.isExternal();
                eventWithoutImage = item.isEventWithoutImage();
                footerAuthor = item.authorName;
                footerTitle = item.title;
                campaignFromModel = item.isCampaign();
                featuredFromModel = item.isFeatured();
                campaignUrl = item.campaignUrl;
                dayOfWeekFromModel = item.getDayOfWeek();
                campaignDomain = item.getCampaignDomain();
                displayTimeFromModel = item.getDisplayTime();
            }
            dateRangeNull = dateRangeFromModel == null;
            shortDateNull = shortDateFromModel == null;
            boolean externalSafeUnbox = p_2.q(externalFromModel);
            boolean eventWithoutImageSafeUnbox = p_2.q(eventWithoutImage);
            boolean footerEmpty = StringUtils.isEmpty(footerAuthor);
            footerTitleNull = footerTitle == null;
            boolean campaignSafeUnbox = p_2.q(campaignFromModel);
            boolean featuredSafeUnbox = p_2.q(featuredFromModel);
            campaignUrlNull = campaignUrl == null;
            dayOfWeekNull = dayOfWeekFromModel == null;
            campaignDomainNull = campaignDomain == null;
            displayTimeNull = displayTimeFromModel == null;
            // Each pair of bits records in the local copy which branch a value took; for example a
            // null date range adds 67108864 (bit 26) and a present one adds 33554432 (bit 25). The
            // outer test already holds, so each inner test is true here.
            if ((flags & 5) != 0) {
                flags = flags | (dateRangeNull ? 67108864 : 33554432);
            }
            if ((flags & 5) != 0) {
                flags = flags | (shortDateNull ? 16384 : 8192);
            }
            if ((flags & 5) != 0) {
                flags = flags | (externalSafeUnbox ? 4096 : 2048);
            }
            if ((flags & 5) != 0) {
                flags = flags | (eventWithoutImageSafeUnbox ? 1024 : 512);
            }
            if ((flags & 5) != 0) {
                flags = flags | (footerEmpty ? 4194304 : 2097152);
            }
            if ((flags & 5) != 0) {
                flags = flags | (footerTitleNull ? 1048576 : 524288);
            }
            if ((flags & 5) != 0) {
                flags = flags | (campaignSafeUnbox ? 65536 : 32768);
            }
            if ((flags & 5) != 0) {
                flags = flags | (featuredSafeUnbox ? 262144 : 131072);
            }
            if ((flags & 5) != 0) {
                flags = flags | (campaignUrlNull ? 16777216 : 8388608);
            }
            if ((flags & 5) != 0) {
                flags = flags | (dayOfWeekNull ? 64 : 32);
            }
            if ((flags & 5) != 0) {
                flags = flags | (campaignDomainNull ? 16 : 8);
            }
            if ((flags & 5) != 0) {
                flags = flags | (displayTimeNull ? 256 : 128);
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example an external item shows
            // infoLayout, while any other item hides it.
            infoLayoutVisibility = externalSafeUnbox ? 0 : 8;
            badgeLayoutVisibility = eventWithoutImageSafeUnbox ? 0 : 8;
            // The footer test is inverted: an empty author name hides footerLayout (8), while any
            // text shows it (0).
            footerLayoutVisibility = footerEmpty ? 8 : 0;
            containerVisibility = campaignSafeUnbox ? 0 : 8;
            campaignTitleViewVisibility = featuredSafeUnbox ? 0 : 8;
        }
        String campaignUrlText = null;
        String footerTitleText = null;
        String dateRangeText = null;
        String displayTimeText = null;
        String shortDateText = null;
        // Null strings become "" before display; campaignDomain and the day of week are
        // overwritten in place, and the others go into new locals.
        if ((flags & 5) != 0) {
            if (campaignDomainNull) {
                campaignDomain = "";
            }
            if (dayOfWeekNull) {
                dayOfWeekFromModel = "";
            }
            campaignUrlText = campaignUrlNull ? "" : campaignUrl;
            footerTitleText = footerTitleNull ? "" : footerTitle;
            dateRangeText = dateRangeNull ? "" : dateRangeFromModel;
            displayTimeText = displayTimeNull ? "" : displayTimeFromModel;
            shortDateText = shortDateNull ? "" : shortDateFromModel;
        }
        if ((flags & 5) != 0) {
            this.container.setVisibility(containerVisibility);
            // Text goes across names: titleText gets the short date, subtitleText the day of week,
            // badgeText the date range, countText the display time and labelText the item title.
            b0_2.T(this.titleText, shortDateText);
            b0_2.T(this.subtitleText, dayOfWeekFromModel);
            this.badgeLayout.setVisibility(badgeLayoutVisibility);
            b0_2.T(this.badgeText, dateRangeText);
            b0_2.T(this.countText, displayTimeText);
            this.footerLayout.setVisibility(footerLayoutVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            // The campaign URL becomes dateText's tag while its visible text is the campaign
            // domain; a null URL leaves an empty-string tag, not null.
            this.dateText.setTag(campaignUrlText);
            b0_2.T(this.dateText, campaignDomain);
            this.campaignTitleView.setVisibility(campaignTitleViewVisibility);
            // Without an item this applies color 0.
            this.authorText.setTextColor(footerAuthorColor);
            b0_2.T(this.labelText, footerTitleText);
        }
        // Only bit 4, which j() sets, reaches this block, so listeners and both backgrounds are
        // applied on the first pass and after each later j() call, not on ordinary item updates.
        if ((4 & flags) != 0) {
            this.footerContent.setOnClickListener(this.firstClickListener);
            this.campaignTitleView.setBackground(DrawableHelper.createDrawable(2));
            this.authorText.setOnClickListener(this.secondClickListener);
            this.authorText.setBackground(DrawableHelper.instance.createCornerBackground(0));
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assignment, not OR: pending bits are replaced by 4, which still drives both blocks
            // of b().
            this.dirtyFlags = 4;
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
            // No block in b() tests bit 2; click handling reads this.listener at tap time, so a
            // new listener takes effect without a redraw.
            this.dirtyFlags |= 2;
        }
        a(24);
        o();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both sources, 1 from footerContent and 2 from authorText, pass the current item to
        // onItemClick; any other id, or a null listener, is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeCarousalEntity homeCarousalEntity = this.item;
                IRecyclerViewClickListener iRecyclerViewClickListener = this.listener;
                boolean hasListener = iRecyclerViewClickListener != null;
                if (hasListener) {
                    iRecyclerViewClickListener.onItemClick(homeCarousalEntity);
                }
            }
        } else {
            HomeCarousalEntity homeCarousalEntity2 = this.item;
            IRecyclerViewClickListener iRecyclerViewClickListener2 = this.listener;
            boolean hasListener2 = iRecyclerViewClickListener2 != null;
            if (hasListener2) {
                iRecyclerViewClickListener2.onItemClick(homeCarousalEntity2);
            }
        }
    }
}
