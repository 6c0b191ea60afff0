/*
 * Binds a people search screen to two models. listHolder is set as a PeopleViewModel and read
 * through ErrorViewModel getters for content visibility, error title and error message.
 * adapterHolder is a RecognitionViewModel whose getAwardsLoading value shows or hides the header
 * and search containers. Each source owns a dirty bit: 0x1, 0x2, 0x4 and 0x8 for the four observed
 * LiveData, set through m, plus 0x10 for setListHolder, 0x20 for setViewModel and 0x40 for j. b
 * snapshots and clears the bits, then re-reads only the sources whose mask bits are set and writes
 * the matching text and visibility.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import kotlinx.coroutines.b0_2;
import people2.PeopleViewModel;
import app.recognition3.RecognitionViewModel;
import app.ui.shimmer.ErrorViewModel;

public final class PeopleSearchBindingImpl extends FeedPageBinding {
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sfSkeletonPeople, 6);
        sViewsWithIds.put(R.id.clearButton, 7);
        sViewsWithIds.put(R.id.peopleRecyclerView, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.searchEditText, 10);
        sViewsWithIds.put(R.id.clearSearch, 11);
        sViewsWithIds.put(R.id.cancelAction, 12);
        sViewsWithIds.put(R.id.errorPeopleTextView, 13);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 14);
        sViewsWithIds.put(R.id.recyclerViewPeopleList, 15);
        sViewsWithIds.put(R.id.nextParentLayout, 16);
        sViewsWithIds.put(R.id.txtSelectedCount, 17);
        sViewsWithIds.put(R.id.btnNext, 18);
    }
    public long dirtyFlags;

    public PeopleSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private PeopleSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes all 19 slots to the superclass in its parameter order, which is not slot order; a
        // cast throws ClassCastException if a slot holds a view of another type.
        super(bindingComponent, root, (PullRefreshLayout) bindings[14], (CustomTextView_Semibold) bindings[18],
            (CustomTextView_Regular) bindings[12], (CustomTextView_Semibold) bindings[7], (ImageButton) bindings[11],
            (CustomTextView_Regular) bindings[13], (LinearLayout) bindings[1], (ConstraintLayout) bindings[16],
            (CustomTextView_Semibold) bindings[4], (CustomTextView_Regular) bindings[5], (ConstraintLayout) bindings[0],
            (RecyclerView) bindings[8], (RelativeLayout) bindings[3], (CustomRecyclerView) bindings[15], (EditText) bindings[10],
            (RelativeLayout) bindings[2], (View) bindings[6], (CustomTextView_Semibold) bindings[17], (View) bindings[9]);
        // j, at the end of the constructor, overwrites this all-ones value with 0x40.
        this.dirtyFlags = 0xffffffffffffffffL;
        headerContainer.setTag(null);
        headerTitle.setTag(null);
        headerSubtitle.setTag(null);
        footerContainer.setTag(null);
        emptyContainer.setTag(null);
        searchContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        // Bits are read and zeroed in one synchronized block, so a bit set while this pass runs
        // survives for the next one.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The fields are copied to finals once, so every read in this pass uses the same two
        // models even if a setter runs in the meantime.
        final ErrorViewModel listHolderErrorHolder = listHolder;
        final RecognitionViewModel adapterHolderAwardsLoading = adapterHolder;
        int loadingVisibility = 0;
        int viewVisibility;
        String errorTitleText;
        int errorTitleVisibility;
        String errorMessageText;
        int errorMessageVisibility;
        // 0x5e gathers 0x40, 0x10 and the three listHolder LiveData bits; if none of them is set,
        // all list-derived values keep their defaults and their masks below skip the writes.
        if ((dirtyFlagsLocal & 0x5eL) != 0L) {
            // 0x52 = 0x40 | 0x10 | 0x02, meaning a full pass, a new listHolder or a
            // contentVisibility change. Example: onChangeCount(0) sets only 0x4, so 0x4 & 0x52 = 0
            // and emptyContainer is left as it is.
            if ((dirtyFlagsLocal & 0x52L) != 0L) {
                androidx.lifecycle.LiveData<?> contentVisibility;
                if (listHolderErrorHolder != null) {
                    contentVisibility = listHolderErrorHolder.getContentVisibility();
                } else {
                    contentVisibility = null;
                }
                // Each LiveData is passed to s with the id that m maps back to its bit: 1 here, 2
                // for the error title, 3 for the error message and 0 for awards loading; null is
                // passed when listHolder is null.
                s(1, contentVisibility);
                viewVisibility = p_2.p(contentVisibility != null ? (Integer) contentVisibility.getValue() : null);
            } else {
                viewVisibility = 0;
            }
            long errorTitleDirty = dirtyFlagsLocal & 0x54L;
            if (errorTitleDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorTitle;
                if (listHolderErrorHolder != null) {
                    errorTitle = listHolderErrorHolder.getErrorTitle();
                } else {
                    errorTitle = null;
                }
                s(2, errorTitle);
                if (errorTitle != null) {
                    errorTitleText = (String) errorTitle.getValue();
                } else {
                    errorTitleText = null;
                }
                boolean errorTitleTextNotNull = errorTitleText != null;
                if (errorTitleDirty != 0L) {
                    if (errorTitleTextNotNull) {
                        dirtyFlagsLocal |= 0x400L;
                    } else {
                        dirtyFlagsLocal |= 0x200L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a null title hides the view and any
                // non-null one, empty included, shows it.
                errorTitleVisibility = errorTitleTextNotNull ? 0x0 : 0x8;
            } else {
                errorTitleVisibility = 0;
                errorTitleText = null;
            }
            // 0x58 = 0x40 | 0x10 | 0x08, the error message sources.
            long errorMessageDirty = dirtyFlagsLocal & 0x58L;
            if (errorMessageDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorMessage;
                if (listHolderErrorHolder != null) {
                    errorMessage = listHolderErrorHolder.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                s(3, errorMessage);
                if (errorMessage != null) {
                    errorMessageText = (String) errorMessage.getValue();
                } else {
                    errorMessageText = null;
                }
                boolean errorMessageTextNotNull = errorMessageText != null;
                if (errorMessageDirty != 0L) {
                    if (errorMessageTextNotNull) {
                        dirtyFlagsLocal |= 0x1000L;
                    } else {
                        dirtyFlagsLocal |= 0x800L;
                    }
                }
                // The same rule as for the title applies: null text gives 8 (GONE), otherwise 0.
                errorMessageVisibility = errorMessageTextNotNull ? 0x0 : 0x8;
            } else {
                errorMessageVisibility = 0;
                errorMessageText = null;
            }
        } else {
            viewVisibility = 0;
            errorTitleVisibility = 0;
            errorMessageVisibility = 0;
            errorMessageText = null;
            errorTitleText = null;
        }
        // 0x61 covers the loading flag bit, the full rebind bit and the adapterHolder bit 0x20,
        // which setViewModel sets.
        long awardsLoadingDirty = dirtyFlagsLocal & 0x61L;
        if (awardsLoadingDirty != 0L) {
            MutableLiveData adapterHolderAwardsLoadingGet;
            if (adapterHolderAwardsLoading != null) {
                adapterHolderAwardsLoadingGet = adapterHolderAwardsLoading.getAwardsLoading();
            } else {
                adapterHolderAwardsLoadingGet = null;
            }
            s(0, adapterHolderAwardsLoadingGet);
            // The LiveData value, or null, goes through p_2.q, is negated and goes through p_2.q
            // again; a false result sets loadingVisibility to 8, and a true one keeps 0.
            boolean adapterHolderAwardsLoadingGetNotNot = p_2.q(!p_2.q(
                adapterHolderAwardsLoadingGet != null ? (Boolean) adapterHolderAwardsLoadingGet.getValue() : null));
            if (awardsLoadingDirty != 0L) {
                if (adapterHolderAwardsLoadingGetNotNot) {
                    dirtyFlagsLocal |= 0x100L;
                } else {
                    dirtyFlagsLocal |= 0x80L;
                }
            }
            if (!adapterHolderAwardsLoadingGetNotNot) {
                loadingVisibility = 0x8;
            }
        }
        if ((dirtyFlagsLocal & 0x61L) != 0L) {
            this.headerContainer.setVisibility(loadingVisibility);
            this.searchContainer.setVisibility(loadingVisibility);
        }
        if ((dirtyFlagsLocal & 0x58L) != 0L) {
            // headerTitle receives the error message text and visibility, and headerSubtitle below
            // receives the error title; a null listHolder gives null text and visibility 8 for
            // both.
            b0_2.T(this.headerTitle, errorMessageText);
            this.headerTitle.setVisibility(errorMessageVisibility);
        }
        if ((dirtyFlagsLocal & 0x54L) != 0L) {
            b0_2.T(this.headerSubtitle, errorTitleText);
            this.headerSubtitle.setVisibility(errorTitleVisibility);
        }
        if ((dirtyFlagsLocal & 0x52L) != 0L) {
            this.emptyContainer.setVisibility(viewVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x40 is part of every mask in b (0x52, 0x54, 0x58 and 0x61), so the next pass
            // re-reads all four sources and writes every view that b updates.
            dirtyFlags = 0x40L;
        }
        o();
    }

    @Override
    public final boolean m(int sOwnedValuesCount, int dataBindingComponent, Object lifecycleHolderImpl) {
        boolean onChangeQuery = false;
        switch (sOwnedValuesCount) {
            case 0: {
                final Object holder = lifecycleHolderImpl;
                if ((dataBindingComponent == 0)) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        onChangeQuery = true;
                    }
                }
                break;
            }
            case 1: {
                final Object holder = lifecycleHolderImpl;
                onChangeQuery = onChangeQuery(dataBindingComponent);
                break;
            }
            case 2: {
                final Object holder = lifecycleHolderImpl;
                onChangeQuery = onChangeCount(dataBindingComponent);
                break;
            }
            case 3: {
                final Object holder = lifecycleHolderImpl;
                onChangeQuery = onChangeStateFlag(dataBindingComponent);
                break;
            }
            default:
                return false;
        }
        return onChangeQuery;
    }

    /**
     * 0x20 feeds only the 0x61 mask, so a new RecognitionViewModel refreshes the loading
     * visibility and nothing else.
     */
    @Override
    public final void setViewModel(RecognitionViewModel viewModel) {
        this.adapterHolder = viewModel;
        synchronized (this) {
            // 0x20 is the adapterHolder bit of the 0x61 mask.
            dirtyFlags |= 0x20L;
        }
        o();
    }

    @Override
    public final void setListHolder(PeopleViewModel listHolder) {
        // 0x10 lies in 0x52, 0x54 and 0x58, so a new listHolder refreshes content visibility,
        // error title and error message together, but not the loading visibility.
        this.listHolder = listHolder;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        a(140);
        o();
    }

    /**
     * Sets 0x8, the bit that b tests through mask 0x58 for the error message, when the second
     * value is 0; otherwise it changes nothing.
     */
    public final boolean onChangeStateFlag(int lifecycleHolderImpl) {
        if (lifecycleHolderImpl == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which b tests with mask 0x54 for the error title.
     */
    public final boolean onChangeCount(int lifecycleHolderImpl) {
        if (lifecycleHolderImpl == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which b tests with mask 0x52 for content visibility and emptyContainer.
     */
    public final boolean onChangeQuery(int lifecycleHolderImpl) {
        if (lifecycleHolderImpl == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
