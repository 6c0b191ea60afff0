/*
 * Fills one carousel card from a HomeCarousalEntity: texts, the visibility of badges, footers and
 * icons, an accent colour and two click handlers. Setters store the entity or the click listener,
 * set bit 0x1 or 0x2 in mDirtyFlags, then request a rebind; invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and recomputes every entity-derived
 * value when 0x1 or 0x4 is set. It attaches listeners and backgrounds only when 0x4 is set. Clicks
 * come back through _internalCallbackOnClick, which reads the current entity and listener at that
 * moment.
 */
package app.databinding3;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import app.image.DrawableHelper;
import kotlinx.coroutines.b0_2;
import strings.StringUtils;
import theme.ThemeColors;

public final class HomeCarouselItemBindingImpl2 extends HomeCarouselItemBinding2 implements OnClickListener.Listener {

    /**
     * Ids of views that carry no expression, mapped to slots 19 to 30 of the 31-slot array; the
     * constructor takes views out of that array by these slot numbers.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutFirstChild, 19);
        sViewsWithIds.put(R.id.slider_image, 20);
        sViewsWithIds.put(R.id.videoplay_button, 21);
        sViewsWithIds.put(R.id.carousalPlacehoder, 22);
        sViewsWithIds.put(R.id.campaignPlacehoder, 23);
        sViewsWithIds.put(R.id.description, 24);
        sViewsWithIds.put(R.id.siteLink_content, 25);
        sViewsWithIds.put(R.id.eventDateFromToParent, 26);
        sViewsWithIds.put(R.id.eventTimeFromToParent, 27);
        sViewsWithIds.put(R.id.linkedin_icon, 28);
        sViewsWithIds.put(R.id.twitter_icon, 29);
        sViewsWithIds.put(R.id.facebook_icon, 30);
    }
    /**
     * Badge view from slot 4, held here rather than in the superclass; executeBindings shows it
     * only for featured entities and sets its background on full invalidation.
     */
    public final CustomTextView_Semibold mTitleText;
    /**
     * Both are created with this binding and the ids 1 and 2 that _internalCallbackOnClick
     * switches on; they are attached to actionsLayout and countTextPrimary only on full
     * invalidation.
     */
    public final a0_2 mCallbackOne;
    public final a0_2 mCallbackTwo;

    public HomeCarouselItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private HomeCarouselItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[23]
            , (RelativeLayout) bindings[11]
            , (CustomTextView_Regular) bindings[3]
            , (CustomTextView_Regular) bindings[2]
            , (ImageView) bindings[22]
            , (RelativeLayout) bindings[1]
            , (CustomTextView_Semibold) bindings[7]
            , (CustomTextView_Semibold) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[9]
            , (CustomTextView_Regular) bindings[10]
            , (RelativeLayout) bindings[12]
            , (CustomTextView_Semibold) bindings[18]
            , (CustomTextView_Semibold) bindings[25]
            , (RoundedImageView) bindings[20]
            , (CustomTextView_Semibold) bindings[5]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[21]
        );
        // mapBindings finds views through their tags, so the tags are reset once the array is
        // built; the card, footer and count containers get the literal "50" instead, and tagText's
        // tag is later replaced by the entity's contentId.
        this.titleContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.thumbnailContainer.setTag(null);
        this.titleSemibold.setTag(null);
        this.subtitleSemibold.setTag(null);
        this.overlayContainer.setTag(null);
        this.footerContainer.setTag("50");
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.actionsLayout.setTag(null);
        this.tagsLayout.setTag(null);
        this.tagText.setTag(null);
        this.countContainer.setTag("50");
        this.mTitleText = (CustomTextView_Semibold) bindings[4];
        this.mTitleText.setTag(null);
        this.countTextPrimary.setTag(this.countTextPrimary.getResources().getString(R.string.accessibility));
        this.nameText.setTag(null);
        this.cardContainer.setTag("50");
        // Stores the binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallbackOne = new a0_2(this, 1, 5);
        mCallbackTwo = new a0_2(this, 2, 5);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone selects both the entity block (mask 0x5) and
                // the one-time listener block (mask 0x4), so a full pass needs no other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one from invalidateAll, counts as pending; the read holds
            // the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(HomeCarousalEntity item) {
        // The field is written outside the lock and read once at the top of executeBindings, so a
        // pass uses whatever entity is current when it runs.
        this.carouselEntity = item;
        synchronized(this) {
            // 0x1 is the entry bit of the 0x5 masks in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener ClickListener) {
        // Bit 0x2 selects no block in executeBindings: the listener is bound into no view but read
        // in _internalCallbackOnClick at click time, so a change needs only this field write.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during this pass sets
            // its bit again and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCarousalEntity carouselEntity = this.carouselEntity;
        String footerTag = null;
        String dateText = null;
        String titleText = null;
        String descriptionText = null;
        String dayText = null;
        String headline = null;
        String footerText = null;
        boolean headlineNull = false;
        boolean dayTextNull = false;
        boolean descriptionTextNull = false;
        boolean titleTextNull = false;
        boolean dateTextNull = false;
        boolean footerTagNull = false;
        boolean footerTextNull = false;
        int accentColor = 0;
        int cardLayoutVisibility = 0;
        int badgeVisibility = 0;
        int footerVisibility = 0;
        int footerIcon3Visibility = 0;
        int eventDateVisibility = 0;
        int footerItem3Visibility = 0;
        int footerItem1Visibility = 0;
        int footerIcon1Visibility = 0;
        int footerIcon2Visibility = 0;
        int siteLinkVisibility = 0;
        int footerItem2Visibility = 0;

        // Entered for a new entity (0x1) or full invalidation (0x4). With a null entity every flag
        // stays false, every string null and accentColor 0, so every visibility below except
        // siteLinkVisibility becomes GONE and the texts become "".
        if ((dirtyFlags & 0x5L) != 0) {
            boolean showFooterItem2 = false;
            boolean cardLayoutVisible = false;
            boolean badgeVisible = false;
            boolean showFooterIcon2 = false;
            boolean showFooterItem1 = false;
            boolean showFooterIcon1 = false;
            boolean footerVisible = false;
            boolean showFooterIcon3 = false;
            boolean eventDateVisible = false;
            String siteLink = null;
            boolean showFooterItem3 = false;

            if (carouselEntity != null) {
                // The colour comes from ThemeColors, not from the entity, yet it is refreshed only
                // on this entity-driven path.
                accentColor = ThemeColors.getAccentColor();
                showFooterItem2 = carouselEntity.isVideo;
                headline = carouselEntity.getHeadline();
                // isCampaign feeds three values. A campaign card shows titleContainer and
                // countContainer and hides tagsLayout; any other card flips all three, giving
                // GONE, GONE and VISIBLE.
                cardLayoutVisible = carouselEntity.isCampaign();
                badgeVisible = carouselEntity.isFeatured();
                dayText = carouselEntity.getDayOfWeek();
                showFooterIcon2 = carouselEntity.isTwitterEnabled;
                showFooterItem1 = carouselEntity.isCampaign();
                descriptionText = carouselEntity.getSummary();
                titleText = carouselEntity.getTitle();
                dateText = carouselEntity.getDateText();
                showFooterIcon1 = carouselEntity.isLinkedinEnabled;
                footerVisible = !carouselEntity.isCampaign();
                showFooterIcon3 = carouselEntity.isFacebookEnabled;
                eventDateVisible = carouselEntity.isEventWithoutImage();
                siteLink = carouselEntity.siteName;
                // Boolean.TRUE.equals treats a null isNorneTo as false instead of failing on
                // unboxing.
                showFooterItem3 = Boolean.TRUE.equals(carouselEntity.isNorneTo);
                footerTag = carouselEntity.contentId;
                footerText = carouselEntity.description;
            }
            // These values are already primitive, so safeUnbox returns them unchanged; each one
            // then picks VISIBLE or GONE below.
            boolean footerItem2Shown = ViewDataBinding.safeUnbox(showFooterItem2);
            headlineNull = headline == null;
            boolean cardLayoutShown = ViewDataBinding.safeUnbox(cardLayoutVisible);
            boolean badgeShown = ViewDataBinding.safeUnbox(badgeVisible);
            dayTextNull = dayText == null;
            boolean footerIcon2Shown = ViewDataBinding.safeUnbox(showFooterIcon2);
            boolean footerItem1Shown = ViewDataBinding.safeUnbox(showFooterItem1);
            descriptionTextNull = descriptionText == null;
            titleTextNull = titleText == null;
            dateTextNull = dateText == null;
            boolean footerIcon1Shown = ViewDataBinding.safeUnbox(showFooterIcon1);
            boolean footerShown = ViewDataBinding.safeUnbox(footerVisible);
            boolean footerIcon3Shown = ViewDataBinding.safeUnbox(showFooterIcon3);
            boolean eventDateShown = ViewDataBinding.safeUnbox(eventDateVisible);
            // The site name alone is tested for emptiness, not just for null, through StringUtils.
            boolean siteLinkNotEmpty = StringUtils.isNotEmpty(siteLink);
            boolean footerItem3Shown = ViewDataBinding.safeUnbox(showFooterItem3);
            footerTagNull = footerTag == null;
            footerTextNull = footerText == null;

            // the higher bits record which branch each expression took
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerItem2Shown ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= headlineNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= cardLayoutShown ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= badgeShown ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dayTextNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerIcon2Shown ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerItem1Shown ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= descriptionTextNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= titleTextNull ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= dateTextNull ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerIcon1Shown ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerShown ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerIcon3Shown ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= eventDateShown ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= siteLinkNotEmpty ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerItem3Shown ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerTagNull ? 0x1000000000L : 0x800000000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= footerTextNull ? 0x400000L : 0x200000L;
            }

            footerItem2Visibility = footerItem2Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            cardLayoutVisibility = cardLayoutShown ? android.view.View.VISIBLE : android.view.View.GONE;
            badgeVisibility = badgeShown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerVisibility = footerShown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerIcon3Visibility = footerIcon3Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            eventDateVisibility = eventDateShown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerItem3Visibility = footerItem3Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerItem1Visibility = footerItem1Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerIcon1Visibility = footerIcon1Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            footerIcon2Visibility = footerIcon2Shown ? android.view.View.VISIBLE : android.view.View.GONE;
            // This one is inverted: overlayContainer is VISIBLE when the site name is empty and
            // GONE when it has text.
            siteLinkVisibility = siteLinkNotEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        String headlineValue = null;
        String descriptionTextValue = null;
        String footerTagValue = null;
        String dateTextValue = null;
        String footerTextValue = null;
        String dayTextValue = null;
        String titleTextValue = null;
        // Null strings become "" here, so the text and tag calls below never receive null from
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            headlineValue = headlineNull ? "" : headline;
            descriptionTextValue = descriptionTextNull ? "" : descriptionText;
            footerTagValue = footerTagNull ? "" : footerTag;
            dateTextValue = dateTextNull ? "" : dateText;
            footerTextValue = footerTextNull ? "" : footerText;
            dayTextValue = dayTextNull ? "" : dayText;
            titleTextValue = titleTextNull ? "" : titleText;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleContainer.setVisibility(cardLayoutVisibility);
            // The pairing follows this code, not the view names: titleText gets the date,
            // subtitleText the day of week, titleSemibold the title and subtitleSemibold the
            // summary.
            b0_2.T(this.titleText, dateTextValue);
            b0_2.T(this.subtitleText, dayTextValue);
            this.thumbnailContainer.setVisibility(eventDateVisibility);
            b0_2.T(this.titleSemibold, titleTextValue);
            b0_2.T(this.subtitleSemibold, descriptionTextValue);
            this.overlayContainer.setVisibility(siteLinkVisibility);
            // footerContainer follows isNorneTo and cardContainer follows isVideo; iconFirst,
            // iconSecond and iconThird follow isFacebookEnabled, isTwitterEnabled and
            // isLinkedinEnabled in that order.
            this.footerContainer.setVisibility(footerItem3Visibility);
            this.iconFirst.setVisibility(footerIcon3Visibility);
            this.iconSecond.setVisibility(footerIcon2Visibility);
            this.iconThird.setVisibility(footerIcon1Visibility);
            this.tagsLayout.setVisibility(footerVisibility);
            // tagText carries the entity's contentId as its tag, replacing the constructor's null,
            // and shows the description as its text.
            this.tagText.setTag(footerTagValue);
            b0_2.T(this.tagText, footerTextValue);
            this.countContainer.setVisibility(footerItem1Visibility);
            this.mTitleText.setVisibility(badgeVisibility);
            this.countTextPrimary.setTextColor(accentColor);
            b0_2.T(this.nameText, headlineValue);
            this.cardContainer.setVisibility(footerItem2Visibility);
            // setBackgroundTintList exists only from API 21, so older devices keep the icons
            // untinted while their visibility still updates.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconFirst.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                this.iconSecond.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                this.iconThird.setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
        }
        // Runs only after invalidateAll, not on entity changes, because the handlers and
        // backgrounds use no entity data; the callbacks read the entity when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionsLayout.setOnClickListener(mCallbackOne);
            this.mTitleText.setBackground(DrawableHelper.createDrawable(2));
            this.countTextPrimary.setOnClickListener(mCallbackTwo);
            this.countTextPrimary.setBackground(DrawableHelper.factory.getSelectableBackground());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the listener and entity set most recently are
        // used even if no rebind has run since.
        HomeCarousalEntity carouselEntity = this.carouselEntity;
        IRecyclerViewClickListener clickListener = this.clickListener;
        boolean clickListenerJavaLangObjectNull = false;

        // Ids 1 and 2 match mCallbackOne and mCallbackTwo, and both forward the same entity, which
        // may be null. A null listener turns the click into a no-op, and any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselEntity);
                }
                break;
            }
            case 2: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onItemClick(carouselEntity);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;
}
