/*
 * Binds one carousel card to a HomeCarousalEntity held in the inherited item field. b() takes and
 * clears the pending bits, reads the entity's getters, turns null strings into empty ones and
 * applies text, visibility and text color to the card's views. The setters and j() record bits in
 * mDirtyFlags under a lock and then call o(), and h() reports whether any bits remain. Click
 * callbacks 1 and 2 are built in the constructor and attached in b() on a full rebind. Both end in
 * _internalCallbackOnClick, which hands the current item to the listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;

public final class HomeCarouselItemBinding extends CarouselItemBinding2 implements OnClickListener.Listener {

    /**
     * Maps each registered view id to its slot, 13 to 30, in the array that the public constructor
     * gets back from p_2.l with a count of 31. The private constructor reads the views by these
     * indices. The map is filled once, when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pending-work bits, read and written only under synchronized(this). 0x2 marks a new listener,
     * 0x4 a full rebind, and b() tests 0x5 for item work. The field starts at -1, with every bit
     * set, until the constructor's call to j() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    /**
     * Declared here rather than passed to the superclass. It is filled from slot 4 and shown or
     * hidden by the item's featured state in b().
     */
    public final CustomTextView_Semibold statusText;

    /**
     * Attached to tagContainer on a full rebind; its id 1 is one of the two sourceId values that
     * _internalCallbackOnClick handles.
     */
    public final com.google.android.material.datepicker.a0_2 mLayoutClickCallback;
    /**
     * Attached to dateText on a full rebind, with id 2.
     */
    public final com.google.android.material.datepicker.a0_2 dateClickCallback;

    static {
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.layoutFirstChild, 13);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.slider_image, 14);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.videoplay_button, 15);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.carousalPlacehoder, 16);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.campaignPlacehoder, 17);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.description, 18);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.siteLink_content, 19);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.eventDateFromToParent, 20);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.eventTimeFromToParent, 21);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.linkedin_layout, 22);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.linkedin_icon, 23);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.hasSharedlinkedin, 24);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.twitter_layout, 25);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.twitter_icon, 26);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.hasSharedTwitter, 27);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.facebook_layout, 28);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.facebook_icon, 29);
        sViewsWithIds.put(com.simpplr.cb.arcfield.R.id.hasSharedFacebook, 30);
    }

    public HomeCarouselItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 31, null, sViewsWithIds));
    }

    /**
     * j() runs last, after both callbacks exist, so the first full rebind has them to attach.
     */
    private HomeCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Lays out 31 slots, indices 0 to 30. Tagged views fill 0 to 12 and the ids registered
        // above fill 13 to 30.
        // Each cast fixes which view type sits at which index. If the layout changes a view's
        // type, this line throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[17], (RelativeLayout) bindings[11], (CustomTextView_Regular) bindings[3], (CustomTextView_Regular) bindings[2], (ImageView) bindings[16], (RelativeLayout) bindings[1], (CustomTextView_Semibold) bindings[7], (CustomTextView_Semibold) bindings[8], (RelativeLayout) bindings[6], (LinearLayout) bindings[0], (RelativeLayout) bindings[13], (LinearLayout) bindings[9], (CustomTextView_Regular) bindings[10], (CustomTextView_Semibold) bindings[12], (CustomTextView_Semibold) bindings[19], (RoundedImageView) bindings[14], (CustomTextView_Semibold) bindings[5], (ImageView) bindings[15]);
        cardContainer.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        overlayContainer.setTag(null);
        durationText.setTag(null);
        countText.setTag(null);
        infoContainer.setTag(null);
        tagContainer.setTag(null);
        actionContainer.setTag(null);
        authorText.setTag(null);
        statusText = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4];
        statusText.setTag(null);
        // Unlike the other views, dateText keeps a tag: the accessibility string from resources.
        dateText.setTag(dateText.getResources().getString(com.simpplr.cb.arcfield.R.string.accessibility));
        nameText.setTag(null);
        // Stores this binding on the root under the R.id.dataBinding key, so code that holds only
        // the root view can get it back with getTag.
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        mLayoutClickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        dateClickCallback = new com.google.android.material.datepicker.a0_2(this, 2, 5);
        j();
    }

    /**
     * Discards any pending bits and keeps only the full-rebind bit, so the next b() runs every
     * binding, including the click listeners and backgrounds.
     */
    @Override
    public final void j() {
        // 0x4 requests a full rebind
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        o();
    }

    /**
     * True while any bit in mDirtyFlags is set, read under the same lock the setters use. After
     * b() clears the bits it returns false until a setter or j() runs again.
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
     * Always false: this binding watches no observable fields, so no field change alone marks it
     * dirty.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Sets only bit 0x2, which b() never tests, so a new listener alone changes no view. The
     * listener is read each time a click arrives.
     */
    @Override
    public final void setClickListener(IRecyclerViewClickListener variable) {
        this.listener = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(24);
        o();
    }


    /**
     * Source ids 1 (tagContainer) and 2 (dateText) take the same path: the item current at click
     * time, possibly null, goes to listener.onItemClick. Any other id, or a null listener, does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                HomeCarousalEntity item = this.item;
                // Listener Null Checking
                final boolean hasListener = listener != null;
                if (hasListener) {
                    listener.onItemClick(item);
                }
            }
        } else {
            HomeCarousalEntity item = this.item;
            // Listener Null Checking
            final boolean hasListener = listener != null;
            if (hasListener) {
                listener.onItemClick(item);
            }
        }
    }

    /**
     * Example: right after construction the bits are 0x4, so itemFlags is 0x4, every value binding
     * runs and the listeners and backgrounds are attached. After only setClickListener the bits
     * are 0x2, both masks give zero, and the call just clears the bits.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen in one locked block. A setter that runs during
            // binding therefore sets new bits for a later pass instead of having them wiped by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeCarousalEntity item = this.item;
        // 0x5: item-dependent bindings or a full rebind
        long itemFlags = dirtyFlags & 0x5L;
        int brandColor;
        String campaignUrl;
        String dayOfWeek;
        String displayTime;
        boolean displayTimeIsNull;
        boolean dateRangeIsNull;
        boolean shortDateIsNull;
        boolean headlineIsNull;
        boolean campaignUrlIsNull;
        int actionContainerVisibility;
        int overlayVisibility;
        String headline;
        String shortDate;
        boolean campaignDomainIsNull;
        int infoContainerVisibility;
        int cardContainerVisibility;
        String dateRange;
        int statusVisibility;
        boolean dayOfWeekIsNull;
        String campaignDomain;
        if (itemFlags != 0L) {
            boolean isExternal;
            boolean isEventWithoutImage;
            String audience;
            boolean isCampaign;
            boolean isFeatured;
            // A null item leaves every string null and every flag false. All texts then become
            // empty below and brandColor stays 0.
            if (item != null) {
                dateRange = item.getDateRange();
                shortDate = item.getShortDate();
                // The brand color comes from BrandingUtils, not from the item, but it is read only
                // when an item is present.
                brandColor = app.core.session.BrandingUtils.getBrandColor();
                isExternal = item.isExternal();
                isEventWithoutImage = item.isEventWithoutImage();
                audience = item.getAudience();
                headline = item.getHeadline();
                isCampaign = item.isCampaign();
                isFeatured = item.isFeatured();
                // The campaign URL is read from the public field. It ends up as authorText's tag,
                // not as its text.
                campaignUrl = item.campaignUrl;
                dayOfWeek = item.getDayOfWeek();
                campaignDomain = item.getCampaignDomain();
                displayTime = item.getDisplayTime();
            } else {
                displayTime = null;
                campaignUrl = null;
                dayOfWeek = null;
                audience = null;
                headline = null;
                dateRange = null;
                shortDate = null;
                brandColor = 0;
                isExternal = false;
                isEventWithoutImage = false;
                isCampaign = false;
                isFeatured = false;
                campaignDomain = null;
            }
            dateRangeIsNull = dateRange == null;
            shortDateIsNull = shortDate == null;
            boolean showAction = androidx.databinding.p_2.q(isExternal);
            boolean showOverlay = androidx.databinding.p_2.q(isEventWithoutImage);
            boolean hasAudience = strings.StringUtils.isNotEmpty(audience);
            headlineIsNull = headline == null;
            boolean showCard = androidx.databinding.p_2.q(isCampaign);
            boolean showStatus = androidx.databinding.p_2.q(isFeatured);
            campaignUrlIsNull = campaignUrl == null;
            dayOfWeekIsNull = dayOfWeek == null;
            campaignDomainIsNull = campaignDomain == null;
            displayTimeIsNull = displayTime == null;

            // Each test records which way a value went as one bit of a pair, in the local copy
            // only; mDirtyFlags is not touched. itemFlags is already nonzero, and ORing higher
            // bits never clears 0x1 or 0x4, so this check and every later one pass.
            if (itemFlags != 0L) {
                dirtyFlags |= (dateRangeIsNull) ? 0x4000000L : 0x2000000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (shortDateIsNull) ? 0x4000L : 0x2000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (showAction) ? 0x1000L : 0x800L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (showOverlay) ? 0x400L : 0x200L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasAudience) ? 0x400000L : 0x200000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (headlineIsNull) ? 0x100000L : 0x80000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (showCard) ? 0x10000L : 0x8000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (showStatus) ? 0x40000L : 0x20000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (campaignUrlIsNull) ? 0x1000000L : 0x800000L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (dayOfWeekIsNull) ? 0x40L : 0x20L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (campaignDomainIsNull) ? 0x10L : 0x8L;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (displayTimeIsNull) ? 0x100L : 0x80L;
            }

            actionContainerVisibility = showAction ? View.VISIBLE : View.GONE;
            overlayVisibility = showOverlay ? View.VISIBLE : View.GONE;
            // Inverted relative to the other visibilities: infoContainer shows when
            // isNotEmpty(audience) is false and hides when it is true.
            infoContainerVisibility = hasAudience ? View.GONE : View.VISIBLE;
            cardContainerVisibility = showCard ? View.VISIBLE : View.GONE;
            statusVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            // Placeholders only. With itemFlags zero, bindFlags below is zero too, so none of
            // these values reach a view.
            displayTime = null;
            campaignUrl = null;
            dayOfWeek = null;
            headline = null;
            cardContainerVisibility = 0;
            campaignDomainIsNull = false;
            statusVisibility = 0;
            infoContainerVisibility = 0;
            brandColor = 0;
            actionContainerVisibility = 0;
            overlayVisibility = 0;
            dayOfWeekIsNull = false;
            dateRange = null;
            shortDate = null;
            campaignDomain = null;
            displayTimeIsNull = false;
            dateRangeIsNull = false;
            shortDateIsNull = false;
            headlineIsNull = false;
            campaignUrlIsNull = false;
        }

        // Equals itemFlags, since none of the pair bits set above overlap 0x1 or 0x4.
        long bindFlags = 0x5L & dirtyFlags;
        String campaignUrlText;
        String headlineText;
        String dateRangeText;
        String displayTimeText;
        String shortDateText;
        if (bindFlags != 0L) {
            // Each null string becomes "" before reaching the views; for example, a null item
            // yields empty strings for all six text slots.
            if (campaignDomainIsNull) {
                campaignDomain = "";
            }
            if (dayOfWeekIsNull) {
                dayOfWeek = "";
            }
            campaignUrlText = campaignUrlIsNull ? "" : campaignUrl;
            headlineText = headlineIsNull ? "" : headline;
            dateRangeText = dateRangeIsNull ? "" : dateRange;
            displayTimeText = displayTimeIsNull ? "" : displayTime;
            shortDateText = shortDateIsNull ? "" : shortDate;
        } else {
            shortDateText = null;
            headlineText = null;
            dateRangeText = null;
            dayOfWeek = null;
            displayTimeText = null;
            campaignUrlText = null;
            campaignDomain = null;
        }
        if (bindFlags != 0L) {
            cardContainer.setVisibility(cardContainerVisibility);
            // Views are paired by content, not by name: titleText gets the short date,
            // subtitleText the day of week, durationText the date range, countText the display
            // time, authorText the campaign domain and nameText the headline, each through b0_2.T.
            kotlinx.coroutines.b0_2.T(titleText, shortDateText);
            kotlinx.coroutines.b0_2.T(subtitleText, dayOfWeek);
            overlayContainer.setVisibility(overlayVisibility);
            kotlinx.coroutines.b0_2.T(durationText, dateRangeText);
            kotlinx.coroutines.b0_2.T(countText, displayTimeText);
            infoContainer.setVisibility(infoContainerVisibility);
            actionContainer.setVisibility(actionContainerVisibility);
            // The campaign URL is stored as authorText's tag while the domain goes to its text;
            // the tag is "" when the URL is null.
            authorText.setTag(campaignUrlText);
            kotlinx.coroutines.b0_2.T(authorText, campaignDomain);
            statusText.setVisibility(statusVisibility);
            // With no item, brandColor is 0, which Android treats as a fully transparent color for
            // dateText's text.
            dateText.setTextColor(brandColor);
            kotlinx.coroutines.b0_2.T(nameText, headlineText);
        }
        // Runs only on the full-rebind bit, so the listeners and backgrounds are set once per j()
        // and not on item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tagContainer.setOnClickListener(this.mLayoutClickCallback);
            this.statusText.setBackground(app.image3.DrawableUtils.createGradient(2));
            this.dateText.setOnClickListener(this.dateClickCallback);
            this.dateText.setBackground(app.image3.DrawableUtils.factory.getSelectableBackground());
        }
    }
}
