/*
 * Binds one feed-type row: the type's name, its optional site name and a time label. setFeedType
 * stores the item, sets bit 1 and calls a(63) and o(). j() sets bit 4, which stands for a full
 * rebind. b() clears the bits under the lock, derives the texts and visibilities from the item,
 * and applies the theme colour only on bit 4.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition_hub.FeedType;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;
import theme.ThemeUtils;
import strings.StringUtils;

public final class FeedTypeBindingImpl extends FeedTypeBinding {
    /**
     * Slots 4 to 7 are layout ids with no tag to clear. Slots 1 to 3 (title, site name, time) and
     * the root at 0 are the views b() writes to.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = viewIndexes;
        sparseIntArray.put(R.id.layCheckbox, 4);
        sparseIntArray.put(R.id.imgRadioFill, 5);
        sparseIntArray.put(R.id.siteNameGroup, 6);
        sparseIntArray.put(R.id.border2, 7);
    }

    public FeedTypeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, p_2.l(bindingComponent, view, 8, null, viewIndexes));
    }

    /**
     * Slot 1 becomes titleView, 2 siteNameView, 3 timeView, 4 checkboxLayout, 5 radioFillImage and
     * 0 rootLayout. Slots 6 and 7 are not passed on.
     */
    private FeedTypeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomTextView_Semibold) bindings[1], (ImageView) bindings[5],
                (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.siteNameView.setTag(null);
        this.timeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with bit 4, so the first b() sets the texts, both
        // visibilities and the colour.
        j();
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedType type = this.feedType;
        // The primary colour is read only on a full rebind. A setFeedType alone leaves the site
        // name's colour as it was.
        int siteNameColor = (dirty & 4) != 0 ? ThemeUtils.getPrimaryColor() : 0;
        long feedTypeDirty = dirty & 5;
        String siteNameText = null;
        String siteName;
        boolean homeFeed;
        String feedTypeName;
        boolean siteNameMissing;
        boolean hasSiteName;
        int siteNameVisibility;
        if (feedTypeDirty != 0) {
            // A null item behaves as a non-home feed with no name and no site name. Both the site
            // name and the time end up following the empty-site rules below.
            if (type != null) {
                siteName = type.getSiteName();
                homeFeed = type.isHomeFeed();
                feedTypeName = type.getFeedType();
            } else {
                feedTypeName = null;
                siteName = null;
                homeFeed = false;
            }
            if (feedTypeDirty != 0) {
                dirty |= homeFeed ? 64 : 32;
            }
            siteNameMissing = siteName == null;
            hasSiteName = StringUtils.isNotEmpty(siteName);
            if ((dirty & 5) != 0) {
                dirty |= siteNameMissing ? 16 : 8;
            }
            boolean showSiteName = p_2.q(hasSiteName);
            if ((dirty & 5) != 0) {
                dirty |= showSiteName ? 1024 : 512;
            }
            // For example, siteName "" or null gives hasSiteName false and visibility 8 (GONE),
            // while "Sales" gives 0 (VISIBLE).
            siteNameVisibility = showSiteName ? 0 : 8;
        } else {
            feedTypeName = null;
            siteName = null;
            siteNameVisibility = 0;
            siteNameMissing = false;
            homeFeed = false;
            hasSiteName = false;
        }
        long textDirty = dirty & 5;
        int timeVisibility;
        if (textDirty != 0) {
            // Null becomes "", so the view receives an empty string rather than null.
            siteNameText = siteNameMissing ? "" : siteName;
            // Hidden on the home feed or when a site name is shown
            boolean hideTime = p_2.q(homeFeed ? true : hasSiteName);
            if (textDirty != 0) {
                dirty |= hideTime ? 256 : 128;
            }
            // The mapping is inverted compared with the site name. With homeFeed=false and
            // siteName="Sales", hideTime is true, giving 8; with homeFeed=false and an empty site
            // name, it gives 0.
            timeVisibility = hideTime ? 8 : 0;
        } else {
            timeVisibility = 0;
        }
        // The two texts and both visibilities come from the same item, so they are applied
        // together on bit 1 or bit 4.
        if ((dirty & 5) != 0) {
            b0_2.T(this.titleView, feedTypeName);
            b0_2.T(this.siteNameView, siteNameText);
            this.siteNameView.setVisibility(siteNameVisibility);
            this.timeView.setVisibility(timeVisibility);
        }
        // Bit 4 only, matching the moment the colour was read above; otherwise siteNameColor holds
        // 0 and must not be applied.
        if ((dirty & 4) != 0) {
            this.siteNameView.setTextColor(siteNameColor);
        }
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
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
    }

    @Override
    public final void setFeedType(FeedType feedType) {
        this.feedType = feedType;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(63);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
