/*
 * Binds a list section header: a title whose visibility depends on comparing two integers, a count
 * in parentheses, the query text, and two clickable text views colored with the brand color. Each
 * setter sets its own bit in mDirtyFlags and requests a rebind. executeBindings then uses bit
 * masks to update only the views fed by changed inputs. Both click targets report the current
 * result model to the listener, and both are read at click time, so setting them needs no view
 * update.
 */
package app.databinding2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;

import app.common.CommonUtils;
import app.home.model.HomeSectionModel;
import app.core.state.AppPreferences;

public final class ListSectionBinding extends SearchResultBinding implements OnClickListener$Listener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 result model, 2 listener, 4 color, 8 count, 16 query, 32 full rebind; 64 and 128 are
     * set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    public final com.google.android.material.datepicker.a0_2 mCallback2;
    public final com.google.android.material.datepicker.a0_2 mCallback3;

    static {
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.topBorder, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.list, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.bottomBorder, 11);
    }

    public ListSectionBinding(DataBindingComponent component, View root) {
        // 12 slots: 0 to 4 are tagged views and 5 to 11 come from sViewsWithIds.
        this(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }

    private ListSectionBinding(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, (RecyclerView) obj[9], (CustomTextView_Semibold) obj[2], (CustomTextView_Regular) obj[3], (CustomTextView_Regular) obj[4], (CustomTextView_Semibold) obj[1], (View) obj[10]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) obj[0]).setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new com.google.android.material.datepicker.a0_2(this, 2, 2);
        this.mCallback2 = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone matches every mask used in executeBindings (44, 40, 48 and 32).
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // Both branches do the same thing, so a click on either target delivers the result model,
        // which may be null, to the listener if one is set.
        if (_sourceId == 1) {
            HomeSectionModel residentviewmodelSection = this.mResultModel;
            IRecyclerViewClickListener itemsListener = this.mListener;
            if (itemsListener != null) {
                itemsListener.onItemClick(residentviewmodelSection);
            }
        } else if (_sourceId == 2) {
            HomeSectionModel residentviewmodelSection2 = this.mResultModel;
            IRecyclerViewClickListener itemsListener2 = this.mListener;
            if (itemsListener2 != null) {
                itemsListener2.onItemClick(residentviewmodelSection2);
            }
        }
    }

    @Override
    public final void executeBindings() {
        String CommonUtilsJoinTwo = null;
        long j;
        int f0CountvalIntF0ColorvalIntV = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer color = this.mColor;
        Integer count = this.mCount;
        String query = this.mQuery;
        // 44 is color, count or full rebind, the inputs of the title visibility.
        if ((j & 44) != 0) {
            int colorInt = ViewDataBinding.safeUnbox(color);
            // A null color or count unboxes to 0. With count 5 and color 3 the test is true and
            // the title stays visible; with 3 and 3, or both null, it is false and the title is
            // hidden.
            boolean CountvalIntF0ColorvalInt = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(count) > colorInt);
            if ((j & 44) != 0) {
                if (CountvalIntF0ColorvalInt) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            if (!CountvalIntF0ColorvalInt) {
                // 8 is View.GONE.
                f0CountvalIntF0ColorvalIntV = 8;
            }
            // 40 is count or full rebind; since this sits inside the 44 check, bit 8 or 32 is
            // enough to reach it.
            if ((j & 40) != 0) {
                // String concatenation turns a count of 5 into (5, and a null count into (null,
                // before the closing parenthesis is joined on.
                CommonUtilsJoinTwo = CommonUtils.joinTwo("(" + count, ")");
            }
        }
        // 48 is query or full rebind.
        long inResult = j & 48;
        if ((40 & j) != 0) {
            kotlinx.coroutines.b0_2.T(this.thirdText, CommonUtilsJoinTwo);
        }
        if ((32 & j) != 0) {
            this.titleText.setOnClickListener(this.mCallback2);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
            // brand color is read only on a full rebind, so later changes need invalidateAll.
            this.titleText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
            this.firstText.setTextColor(Color.parseColor(AppPreferences.getBrandColorRaw()));
            this.firstText.setOnClickListener(this.mCallback3);
        }
        if ((44 & j) != 0) {
            this.titleText.setVisibility(f0CountvalIntF0ColorvalIntV);
        }
        // secondText shows the raw query, which may be null.
        if (inResult != 0) {
            kotlinx.coroutines.b0_2.T(this.secondText, query);
        }
    }

    @Override
    public final void setListener(IRecyclerViewClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 2 feeds no view; the listener is read when a click arrives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setCount(Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            // Bit 8 reruns both the title visibility and the count text.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setResultModel(HomeSectionModel ResultModel) {
        this.mResultModel = ResultModel;
        synchronized (this) {
            // Bit 1 gates no view update; the model is read only by the click callback.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public final void setColor(Integer Color) {
        this.mColor = Color;
        synchronized (this) {
            // Bit 4 reruns only the title visibility test.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }

    @Override
    public final void setQuery(String Query) {
        this.mQuery = Query;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(184);
        requestRebind();
    }
}
