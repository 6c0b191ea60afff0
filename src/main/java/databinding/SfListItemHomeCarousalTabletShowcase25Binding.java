/*
 * Maps the eighteen id'd views of the tablet showcase card into typed final fields, and keeps the
 * root row separately as layoutFirst. viewIdMap gives each id a slot from 13 to 30. The
 * two-argument constructor passes that map, with a slot count of 31, to p_2.l. The three-argument
 * constructor then casts each slot to its field, tags the root and calls j(). dirtyFlags is
 * guarded by this object's monitor: setItem and j() set bit 1, b() clears it, and h() reports
 * whether any bit is left.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import android.widget.LinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_home_carousal_tablet_showcase_25: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemHomeCarousalTabletShowcase25Binding extends p_2 {
    /**
     * Keys are view ids and values are slot indices into the bindings array. The constructor reads
     * the same indices, so a number changed here must be changed there too. The map is static, so
     * every instance shares one map filled once at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.campaignPlacehoder, 13);
        viewIdMap.put(R.id.carousalPlacehoder, 14);
        viewIdMap.put(R.id.description, 15);
        viewIdMap.put(R.id.eventDateFromToParent, 16);
        viewIdMap.put(R.id.eventTimeFromToParent, 17);
        viewIdMap.put(R.id.facebook_icon, 18);
        viewIdMap.put(R.id.facebook_layout, 19);
        viewIdMap.put(R.id.hasSharedFacebook, 20);
        viewIdMap.put(R.id.hasSharedTwitter, 21);
        viewIdMap.put(R.id.hasSharedlinkedin, 22);
        viewIdMap.put(R.id.layoutFirstChild, 23);
        viewIdMap.put(R.id.linkedin_icon, 24);
        viewIdMap.put(R.id.linkedin_layout, 25);
        viewIdMap.put(R.id.siteLink_content, 26);
        viewIdMap.put(R.id.slider_image, 27);
        viewIdMap.put(R.id.twitter_icon, 28);
        viewIdMap.put(R.id.twitter_layout, 29);
        viewIdMap.put(R.id.videoplay_button, 30);
    }

    public final ImageView campaignPlacehoder;
    public final ImageView carousalPlacehoder;
    public final View description;
    public final FrameLayout eventDateFromToParent;
    public final FrameLayout eventTimeFromToParent;
    public final ImageView facebookIcon;
    public final FrameLayout facebookLayout;
    public final View hasSharedFacebook;
    public final View hasSharedTwitter;
    public final View hasSharedlinkedin;
    public final RelativeLayout layoutFirstChild;
    public final ImageView linkedinIcon;
    public final FrameLayout linkedinLayout;
    public final CustomTextView_Semibold siteLinkContent;
    public final RoundedImageView sliderImage;
    public final ImageView twitterIcon;
    public final FrameLayout twitterLayout;
    public final ImageView videoplayButton;

    /** The card's root row, sized together with layoutFirstChild by the carousel holders. */
    public final LinearLayout layoutFirst;
    /** Carousel entry this card shows; set by the adapter or holder on bind. */
    public HomeCarousalEntity mItem;
    /** Click callback for the card, set together with the entry. */
    public IRecyclerViewClickListener<?> mListener;

    /**
     * Starts at -1, which sets all 64 bits, so h() reports pending work. The constructor's j()
     * narrows it to 1, and b() clears it.
     */
    public long dirtyFlags = -1;

    public SfListItemHomeCarousalTabletShowcase25Binding(DataBindingComponent bindingComponent, View root) {
        // 31 is one above the highest slot the map uses (30), so slots 0 to 30 can all be indexed;
        // slots below 13 are never read here.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 31, null, viewIdMap));
    }

    protected SfListItemHomeCarousalTabletShowcase25Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        // Each cast relies on the layout: a view of another class at a slot throws
        // ClassCastException here, before the root is tagged.
        this.campaignPlacehoder = (ImageView) bindings[13];
        this.carousalPlacehoder = (ImageView) bindings[14];
        this.description = (View) bindings[15];
        this.eventDateFromToParent = (FrameLayout) bindings[16];
        this.eventTimeFromToParent = (FrameLayout) bindings[17];
        this.facebookIcon = (ImageView) bindings[18];
        this.facebookLayout = (FrameLayout) bindings[19];
        this.hasSharedFacebook = (View) bindings[20];
        this.hasSharedTwitter = (View) bindings[21];
        this.hasSharedlinkedin = (View) bindings[22];
        this.layoutFirstChild = (RelativeLayout) bindings[23];
        this.linkedinIcon = (ImageView) bindings[24];
        this.linkedinLayout = (FrameLayout) bindings[25];
        this.siteLinkContent = (CustomTextView_Semibold) bindings[26];
        this.sliderImage = (RoundedImageView) bindings[27];
        this.twitterIcon = (ImageView) bindings[28];
        this.twitterLayout = (FrameLayout) bindings[29];
        this.videoplayButton = (ImageView) bindings[30];
        // The root is not in viewIdMap but comes from the root argument, so the layout's top view
        // must be a LinearLayout or this cast throws.
        this.layoutFirst = (LinearLayout) root;
        // Stores this binding on the root under R.id.dataBinding, so the binding can be found from
        // the view alone through getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the initial -1 becomes exactly 1 before o() is
        // called.
        this.j();
    }

    /**
     * Only the flag update holds the lock, and mItem is written before it. Because bit 1 is ORed
     * in, 0 becomes 1 and 1 stays 1, and each call still goes on to o().
     */
    public void setItem(HomeCarousalEntity item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    public HomeCarousalEntity getItem() {
        return mItem;
    }

    /**
     * Unlike setItem, this leaves dirtyFlags alone and calls nothing further; the listener is only
     * stored for getListener.
     */
    public void setListener(IRecyclerViewClickListener<?> listener) {
        this.mListener = listener;
    }

    public IRecyclerViewClickListener<?> getListener() {
        return mListener;
    }

    /**
     * With attachToParent true the inflated root is added to parent; with false, parent only
     * supplies layout parameters.
     */
    public static SfListItemHomeCarousalTabletShowcase25Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_carousal_tablet_showcase_25, parent, attachToParent);
    }

    /**
     * With a null parent and false, the root gets no parent-derived layout parameters until it is
     * added to a view group.
     */
    public static SfListItemHomeCarousalTabletShowcase25Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_home_carousal_tablet_showcase_25, null, false);
    }

    /**
     * The result is returned as this type, so view should be the root of
     * sf_list_item_home_carousal_tablet_showcase_25.
     */
    public static SfListItemHomeCarousalTabletShowcase25Binding bind(View view) {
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
