/*
 * Maps the eleven id'd views of the standard tablet carousel card, at slots 20 to 30, into typed
 * fields. Unlike the showcase bindings, the root gets no field of its own and is only tagged. The
 * two-argument constructor passes viewIdMap and a slot count of 31 to p_2.l, and the
 * three-argument one casts each slot, tags the root and calls j(). Under this object's lock,
 * setCarouselEntity and j() set bit 1 of dirtyFlags, b() clears it and h() tests it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.utils.AspectRatioImageViewWithCorner;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_home_carousal_tablet_standard: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemHomeCarousalTabletStandardBinding extends p_2 {
    /**
     * Each value is the slot the constructor reads for that id, so the two must stay in step;
     * slots 0 to 19 are not assigned.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.campaignPlacehoder, 20);
        viewIdMap.put(R.id.carousalPlacehoder, 21);
        viewIdMap.put(R.id.eventDateFromToParent, 22);
        viewIdMap.put(R.id.eventTimeFromToParent, 23);
        viewIdMap.put(R.id.facebook_icon, 24);
        viewIdMap.put(R.id.icons_layout, 25);
        viewIdMap.put(R.id.linkedin_icon, 26);
        viewIdMap.put(R.id.siteLink_content, 27);
        viewIdMap.put(R.id.slider_image, 28);
        viewIdMap.put(R.id.twitter_icon, 29);
        viewIdMap.put(R.id.videoplay_button, 30);
    }

    public final ImageView campaignPlacehoder;
    public final ImageView carousalPlacehoder;
    public final FrameLayout eventDateFromToParent;
    public final FrameLayout eventTimeFromToParent;
    public final ImageView facebookIcon;
    public final FrameLayout iconsLayout;
    public final ImageView linkedinIcon;
    public final CustomTextView_Semibold siteLinkContent;
    public final AspectRatioImageViewWithCorner sliderImage;
    public final ImageView twitterIcon;
    public final ImageView videoplayButton;

    /** Carousel entry this card shows; set by the adapter or holder on bind. */
    public HomeCarousalEntity mCarouselEntity;
    /** Click callback for the card, set together with the entry. */
    public IRecyclerViewClickListener<?> mClickListener;

    /**
     * -1 sets all bits, so h() is true until b(); the constructor's j() first reduces it to 1.
     */
    public long dirtyFlags = -1;

    public SfListItemHomeCarousalTabletStandardBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is one above the highest slot, 30.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 31, null, viewIdMap));
    }

    protected SfListItemHomeCarousalTabletStandardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Every cast throws ClassCastException if the layout places a different view class at that
        // slot.
        this.campaignPlacehoder = (ImageView) bindings[20];
        this.carousalPlacehoder = (ImageView) bindings[21];
        this.eventDateFromToParent = (FrameLayout) bindings[22];
        this.eventTimeFromToParent = (FrameLayout) bindings[23];
        this.facebookIcon = (ImageView) bindings[24];
        this.iconsLayout = (FrameLayout) bindings[25];
        this.linkedinIcon = (ImageView) bindings[26];
        this.siteLinkContent = (CustomTextView_Semibold) bindings[27];
        // sliderImage is an AspectRatioImageViewWithCorner here, not the RoundedImageView the
        // showcase bindings use, so callers cannot treat the two fields as one type.
        this.sliderImage = (AspectRatioImageViewWithCorner) bindings[28];
        this.twitterIcon = (ImageView) bindings[29];
        this.videoplayButton = (ImageView) bindings[30];
        // The root is never cast, so any view type works as this layout's root; the tag makes the
        // binding findable with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    /**
     * Only the flag OR is under the lock; repeated calls leave bit 1 set and call o() each time.
     */
    public void setCarouselEntity(HomeCarousalEntity carouselEntity) {
        this.mCarouselEntity = carouselEntity;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    public HomeCarousalEntity getCarouselEntity() {
        return mCarouselEntity;
    }

    /**
     * Stores the listener without touching dirtyFlags.
     */
    public void setClickListener(IRecyclerViewClickListener<?> clickListener) {
        this.mClickListener = clickListener;
    }

    public IRecyclerViewClickListener<?> getClickListener() {
        return mClickListener;
    }

    /**
     * attachToParent true adds the root to parent; false uses parent only for layout parameters.
     */
    public static SfListItemHomeCarousalTabletStandardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_carousal_tablet_standard, parent, attachToParent);
    }

    /**
     * A null parent means the root gets no parent-derived layout parameters until it is added
     * somewhere.
     */
    public static SfListItemHomeCarousalTabletStandardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_carousal_tablet_standard, null, false);
    }

    public static SfListItemHomeCarousalTabletStandardBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
