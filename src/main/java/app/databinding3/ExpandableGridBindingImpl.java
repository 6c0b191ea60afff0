/*
 * Keeps a title view, a container and an outlined subtitle view in step with four LiveData values
 * of a ContentDetailViewModel. Setters and change callbacks only set bits in dirtyMFlags under the
 * object lock. b later takes and clears those bits, re-reads just the LiveData whose bits are set,
 * passes each one to s with its local field id, and applies visibility, text color and an outline
 * background. Change callbacks come back through m, which maps local field ids 0 to 3 to their
 * bits, so the ids used in b and the cases in m must stay matched.
 */
package app.databinding3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.ExpandableHeightGridView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import app.album2.ContentDetailViewModel;

import java.util.List;

public final class ExpandableGridBindingImpl extends SiteListBinding5 {

    /**
     * Maps R.id.gridView to slot 3, the slot the private constructor reads the grid view from.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridView, 3);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the LiveData for local field ids 0 to 3, 0x10 a new view
     * model and 0x20 a full rebind; every mask tested in b includes 0x10 and 0x20. The field is
     * read and written only inside synchronized(this).
     */
    public long dirtyMFlags;

    public ExpandableGridBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // Slots 0 to 2 of the returned array hold the container, subtitle and title views and slot
        // 3 the grid, so the count passed here must cover index 3.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ExpandableGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Semibold) bindings[2]
                , (LinearLayout) bindings[0]
                , (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[1]
        );
        ExpandableHeightGridView grid = (ExpandableHeightGridView) bindings[3];
        // All bits are set first and j() then narrows them to 0x20, which still reaches every
        // branch of b.
        dirtyMFlags = 0xffffffffffffffffL;
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, which loses nothing because
            // 0x20 is part of every mask in b, so the next pass re-reads all four LiveData and
            // rewrites every view.
            dirtyMFlags = 0x20L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyMFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // The local field id is the first argument given to s in b: 0 the theme color, 1 the
        // status, 2 the more-media visibility and 3 the loading list; any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRefreshing(fieldId);
            }
            case 1: {
                return onChangeViewModelItems(fieldId);
            }
            case 2: {
                return onChangeViewModelError(fieldId);
            }
            case 3: {
                return onChangeViewModelLoading(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelRefreshing(int fieldId) {
        // Only field id 0 counts as a change; the method then returns true to report that it
        // marked the binding dirty, and any other field id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyMFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyMFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyMFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyMFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable ContentDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four masks in b, so a new view model makes the next pass re-read
            // every LiveData from it.
            dirtyMFlags |= 0x10L;
        }
        a(2);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and clearing them in one locked step means a change arriving while
            // b runs sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = dirtyMFlags;
            dirtyMFlags = 0;
        }
        ContentDetailViewModel viewModel = this.viewModel;
        int viewModelRefreshingGetValueTitleColor = 0;
        int viewModelStatusViewCONDITION = 0;
        int viewModelTitleVisibility = 0;
        int viewModelItemsSizeBoolean0VISIBLEGONE = 0;

        // 0x3f is the union of bits 0x1 to 0x20; with none set no LiveData is read, and the zero
        // locals are not applied because each view write below sits under a sub-mask of 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            List viewModelItemsStringString = null;

            if ((dirtyFlags & 0x31L) != 0) {
                // With no view model the LiveData is null, s still receives null for id 0, and a
                // null value is handed to p_2.p.
                androidx.lifecycle.LiveData<?> viewModelRefreshing = viewModel != null ? viewModel.getThemeColorLive() : null;
                s(0, viewModelRefreshing);

                viewModelRefreshingGetValueTitleColor = p_2.p(viewModelRefreshing != null ? (Integer) viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelStatusLive = viewModel != null ? viewModel.getStatusLive() : null;
                s(1, viewModelStatusLive);

                boolean viewModelStatus = p_2.q(p_2.q(viewModelStatusLive != null ? (Boolean) viewModelStatusLive.getValue() : null));
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelStatus) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // A true status shows the subtitle; anything else hides it with GONE.
                viewModelStatusViewCONDITION = viewModelStatus ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData viewModelTitleVisibilityLive = viewModel != null ? viewModel.getMoreMediaVisibility() : null;
                s(2, viewModelTitleVisibilityLive);

                viewModelTitleVisibility = p_2.p(viewModelTitleVisibilityLive != null ? (Integer) viewModelTitleVisibilityLive.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelLoading = viewModel != null ? viewModel.getLoadingLive() : null;
                s(3, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelItemsStringString = (List) viewModelLoading.getValue();
                }

                // A null value counts as size 0. For example an empty list gives 0 > 0 false and
                // the container becomes GONE, while a list of three items gives VISIBLE.
                boolean viewModelItemsSizeBoolean0 = (viewModelItemsStringString != null ? viewModelItemsStringString.size() : 0) > 0;
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelItemsSizeBoolean0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelItemsSizeBoolean0VISIBLEGONE = viewModelItemsSizeBoolean0 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.titleView.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.container.setVisibility(viewModelItemsSizeBoolean0VISIBLEGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same theme color is used twice: as the subtitle's text color and, below, as the
            // color of its outline stroke.
            this.subtitleView.setTextColor(viewModelRefreshingGetValueTitleColor);
            View view = this.subtitleView;
            Context context;
            Resources res;
            float xmlcornerRadiusResDimension;
            // Both dimensions come from the subtitle's own resources and fall back to 0 when the
            // view, its context or its resources are null.
            if (view != null && (context = view.getContext()) != null && (res = context.getResources()) != null) {
                xmlcornerRadiusResDimension = res.getDimension(R.dimen.dp_4);
            } else {
                xmlcornerRadiusResDimension = 0;
            }
            int xmlstrokeWidthResDimension;
            if (view != null && (context = view.getContext()) != null && (res = context.getResources()) != null) {
                // The int cast truncates the stroke width in pixels, so 2.75 becomes 2.
                xmlstrokeWidthResDimension = (int) res.getDimension(R.dimen.dp_1);
            } else {
                xmlstrokeWidthResDimension = 0;
            }

            // rounded outline stroked in the text color
            GradientDrawable gd = new GradientDrawable();
            // No fill color is set on this drawable; it gets only a stroke and a corner radius.
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setStroke(
                    xmlstrokeWidthResDimension,
                    viewModelRefreshingGetValueTitleColor);
            gd.setCornerRadius(xmlcornerRadiusResDimension);
            if (view != null) {
                // A new drawable replaces the background on each pass that touches the theme color
                // bits.
                view.setBackground(gd);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.subtitleView.setVisibility(viewModelStatusViewCONDITION);
        }
    }
}
