/*
 * Keeps an award search screen in step with an award recognition view model. Seven of the model's
 * live data values decide the text, visibility, alpha and enabled state of the views, and two
 * callbacks pass edited search text and title clicks back into the model. Pending work is kept as
 * bits in mDirtyFlags. m() sets one bit per changed live data and j() sets the full-rebind bit 8.
 * b() takes and clears the bits under the lock, then reads and writes only the sections those bits
 * select. The constructor must tag the root view and call j() last, so that the next b() writes
 * every view.
 */
package app.databinding2;

import android.graphics.Color;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import analytics2.AnalyticsEvent;
import app.core.state.AppPreferences;
import app.recognition.AwardRecognitionViewModel;
import kotlinx.coroutines.b0_2;
import strings.StringUtils;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.AfterTextChanged$Listener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class AwardSearchBinding extends SearchBarBinding implements OnClickListener$Listener, AfterTextChanged$Listener {
    /**
     * Maps five view ids to slots 9 to 13 of the 14-slot array that mapBindings fills for the
     * constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Created when the fields are initialised, before the constructor body runs, and handed to the
     * search input on each full rebind in b().
     */
    public final BindingChangeListener mAfterTextChangedListener = new BindingChangeListener(this, 2);
    /**
     * Read and written under this object's lock in every method here. It starts at -1 (every bit
     * set) until the constructor's j() replaces it with 256.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and set on the title view on each full rebind.
     */
    public final a0_2 mOnClickListener;
    /**
     * Passed to the search input together with mAfterTextChangedListener on each full rebind.
     */
    public final com.google.android.gms.internal.measurement.i3_2 mEditorActionListener;

    static {
        sViewIds.put(R.id.shimmerView, 9);
        sViewIds.put(R.id.cancelAction, 10);
        sViewIds.put(R.id.activity_main_swipe_refresh_layout, 11);
        sViewIds.put(R.id.list, 12);
        sViewIds.put(R.id.nextParentLayout, 13);
    }

    public AwardSearchBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, null, sViewIds));
    }

    /**
     * Casts each slot to the view type the superclass takes, so a layout with a different view
     * type at one of these slots fails here with ClassCastException.
     */
    private AwardSearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (PullRefreshLayout) bindings[11], (CustomTextView_Semibold) bindings[8], (CustomTextView_Regular) bindings[10], (ImageButton) bindings[3], (CustomTextView_Regular) bindings[7], (RecyclerView) bindings[12], (CustomTextView_Semibold) bindings[5], (CustomTextView_Regular) bindings[6], (RelativeLayout) bindings[4], (EditText) bindings[2], (ConstraintLayout) bindings[1], (View) bindings[9]);
        this.titleText.setTag(null);
        this.clearButton.setTag(null);
        this.hintText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resultTitle.setTag(null);
        this.emptyText.setTag(null);
        this.searchBarLayout.setTag(null);
        this.searchInput.setTag(null);
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mOnClickListener = new a0_2(this, 2, 2);
        this.mEditorActionListener = new com.google.android.gms.internal.measurement.i3_2(this, 0);
        // Runs last, after both listener fields are assigned, because the full-rebind pass in b()
        // hands them to the views.
        j();
    }

    /**
     * Ignores sourceId and passes the edited text, as a String, to updateFilteredAwards with
     * false. While viewModel is null, edits are dropped.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable arg) {
        AwardRecognitionViewModel awardRecognitionViewModel = this.viewModel;
        boolean viewModelNotNull = awardRecognitionViewModel != null;
        if (viewModelNotNull) {
            String.valueOf(arg);
            awardRecognitionViewModel.updateFilteredAwards(String.valueOf(arg), false);
        }
    }

    /**
     * Ignores sourceId and the view. With a view model set, it logs the awards-selection event
     * first and then posts null to the success events; LiveData delivers posted values to
     * observers later on the main thread.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View arg) {
        AwardRecognitionViewModel awardRecognitionViewModel = this.viewModel;
        boolean viewModelNotNull = awardRecognitionViewModel != null;
        if (viewModelNotNull) {
            awardRecognitionViewModel.trackEvent(AnalyticsEvent.recognitionAwardsSelection);
            awardRecognitionViewModel.getSuccessEvents().postValue(null);
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so bits that m() sets during this pass stay
     * for the next one. Views are written afterwards under the same masks that chose the reads.
     * Example: after j() the flags are 0x100, every mask matches and all views are set. If later
     * only the loading value changes, m() sets 0x10, and only the container and the slot-9 view
     * are updated.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AwardRecognitionViewModel awardRecognitionViewModel = this.viewModel;
        float titleAlpha = 0.0F;
        String resultTitleValue;
        int resultTitleVisibility;
        String noResultsText;
        int clearButtonVisibility;
        int hintVisibility;
        int searchBarVisibility;
        boolean titleEnabled;
        String searchQueryValue;
        String emptyTextValue;
        int emptyTextVisibility;
        int dividerVisibility;
        int containerVisibility;
        // Bits 0-6 mark changed live data of the view model, bit 8 a full rebind.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Each mask below joins one live data bit with bits 7 and 8. For example, 0x181 is
            // bits 0, 7 and 8, so the error title is read again on its own change or on either of
            // those bits.
            long resultTitleDirty = dirtyFlags & 0x181L;
            // Defaults to GONE, so emptyText stays hidden unless the message section below finds a
            // non-null value.
            emptyTextVisibility = 8;
            if (resultTitleDirty != 0L) {
                // The title and message are the error state's, shown only while they hold text.
                androidx.lifecycle.LiveData<?> resultTitleData = awardRecognitionViewModel != null ? awardRecognitionViewModel.errorTitle : null;
                // The first argument of each s() call matches a case of m(), and that case sets
                // the bit this section tests; here slot 0 pairs with bit 0.
                s(0, resultTitleData);
                resultTitleValue = resultTitleData != null ? (String) resultTitleData.getValue() : null;
                boolean hasResultTitle = resultTitleValue != null;
                if (resultTitleDirty != 0L) {
                    dirtyFlags |= hasResultTitle ? 4096L : 2048L;
                }
                // Only null hides the title. An empty string still counts as present and gives
                // VISIBLE (0), while a null view model gives null and so GONE (8).
                resultTitleVisibility = hasResultTitle ? 0 : 8;
            } else {
                resultTitleVisibility = 0;
                resultTitleValue = null;
            }
            long searchQueryDirty = dirtyFlags & 0x182L;
            if (searchQueryDirty != 0L) {
                androidx.lifecycle.LiveData<?> searchQuery = awardRecognitionViewModel != null ? awardRecognitionViewModel.getSearchInput() : null;
                s(1, searchQuery);
                searchQueryValue = searchQuery != null ? (String) searchQuery.getValue() : null;
                boolean hasQuery = StringUtils.hasText(searchQueryValue);
                // The query is appended right after the resource text, with nothing added between
                // them.
                noResultsText = this.hintText.getResources().getString(R.string.peopleSearch_no_results_for) + searchQueryValue;
                boolean showClearButton = ViewDataBinding.safeUnbox(hasQuery);
                if (searchQueryDirty != 0L) {
                    dirtyFlags |= showClearButton ? 4194304L : 2097152L;
                }
                // The clear button is VISIBLE only when StringUtils.hasText accepts the query, and
                // GONE otherwise.
                clearButtonVisibility = showClearButton ? 0 : 8;
            } else {
                searchQueryValue = null;
                noResultsText = null;
                clearButtonVisibility = 0;
            }
            long noResultsDirty = dirtyFlags & 0x184L;
            if (noResultsDirty != 0L) {
                androidx.lifecycle.LiveData<?> noResultsVisible = awardRecognitionViewModel != null ? awardRecognitionViewModel.getNoResultsVisible() : null;
                s(2, noResultsVisible);
                // safeUnbox turns a null view model, live data or value into false, which hides
                // the hint.
                boolean showHint = ViewDataBinding.safeUnbox(noResultsVisible != null ? (Boolean) noResultsVisible.getValue() : null);
                if (noResultsDirty != 0L) {
                    dirtyFlags |= showHint ? 1024L : 512L;
                }
                hintVisibility = showHint ? 0 : 8;
            } else {
                hintVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                // The error layout's visibility.
                androidx.lifecycle.LiveData<?> count = awardRecognitionViewModel != null ? awardRecognitionViewModel.refreshing : null;
                s(3, count);
                // The Integer itself is used as the visibility code, so the live data must hold
                // View.VISIBLE (0), INVISIBLE (4) or GONE (8). A null value unboxes to 0 and shows
                // the layout.
                searchBarVisibility = ViewDataBinding.safeUnbox(count != null ? (Integer) count.getValue() : null);
            } else {
                searchBarVisibility = 0;
            }
            long flagDirty = dirtyFlags & 0x190L;
            if (flagDirty != 0L) {
                // While loading, the shimmer shows in place of the list.
                androidx.lifecycle.LiveData<?> flagData = awardRecognitionViewModel != null ? awardRecognitionViewModel.loading : null;
                s(4, flagData);
                Boolean flagValue = flagData != null ? (Boolean) flagData.getValue() : null;
                boolean flag = ViewDataBinding.safeUnbox(flagValue);
                boolean hideContainer = ViewDataBinding.safeUnbox(flagValue);
                if (flagDirty != 0L) {
                    dirtyFlags |= hideContainer ? 1048576L : 524288L;
                }
                // Loading true gives the container GONE (8) and the slot-9 view VISIBLE (0); false
                // or null gives the reverse. Exactly one of the two is shown.
                containerVisibility = hideContainer ? 8 : 0;
                boolean hideDivider = ViewDataBinding.safeUnbox(!flag);
                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= hideDivider ? 65536L : 32768L;
                }
                dividerVisibility = hideDivider ? 8 : 0;
            } else {
                containerVisibility = 0;
                dividerVisibility = 0;
            }
            long selectedAwardDirty = dirtyFlags & 0x1a0L;
            if (selectedAwardDirty != 0L) {
                MutableLiveData selectedPeople = awardRecognitionViewModel != null ? awardRecognitionViewModel.getSelectedPeople() : null;
                s(5, selectedPeople);
                // The selection counts as absent when the view model, the live data or its value
                // is null.
                boolean noAward = ViewDataBinding.safeUnbox((selectedPeople != null ? (TalteVan) selectedPeople.getValue() : null) == null);
                if (selectedAwardDirty != 0L) {
                    if (noAward) {
                        dirtyFlags |= 0x4000L | 16777216L;
                    } else {
                        dirtyFlags |= 0x2000L | 8388608L;
                    }
                }
                titleEnabled = !noAward;
                // With no selection, the title is disabled and drawn at 0.33 opacity; otherwise it
                // is enabled at 1.0.
                titleAlpha = noAward ? 0.33F : 1.0F;
            } else {
                // Alpha keeps its 0.0 default here, but the title is written only when mask 0x1a0
                // matches, and in that case the branch above has run.
                titleEnabled = false;
            }
            long emptyTextDirty = dirtyFlags & 0x1c0L;
            if (emptyTextDirty != 0L) {
                androidx.lifecycle.LiveData<?> emptyTextData = awardRecognitionViewModel != null ? awardRecognitionViewModel.errorMessage : null;
                s(6, emptyTextData);
                emptyTextValue = emptyTextData != null ? (String) emptyTextData.getValue() : null;
                boolean hasEmptyText = emptyTextValue != null;
                if (emptyTextDirty != 0L) {
                    dirtyFlags |= hasEmptyText ? 262144L : 131072L;
                }
                // As with the title, a non-null message, even an empty one, makes emptyText
                // VISIBLE; null keeps the GONE set at the top of this block.
                if (hasEmptyText) {
                    emptyTextVisibility = 0;
                }
            } else {
                emptyTextValue = null;
                emptyTextVisibility = 0;
            }
        } else {
            // No bit in 0x1ff is set, so none of the writes below match. These defaults only give
            // every local a value, as Java's definite assignment requires.
            titleAlpha = 0.0F;
            emptyTextVisibility = 0;
            titleEnabled = false;
            searchQueryValue = null;
            resultTitleVisibility = 0;
            containerVisibility = 0;
            noResultsText = null;
            resultTitleValue = null;
            clearButtonVisibility = 0;
            hintVisibility = 0;
            searchBarVisibility = 0;
            emptyTextValue = null;
            dividerVisibility = 0;
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            if (androidx.databinding.p_2.p >= 11) {
                this.titleText.setAlpha(titleAlpha);
            }
            this.titleText.setEnabled(titleEnabled);
        }
        // j() sets bit 8, so these run on the first pass after construction and after each later
        // j(). Color.parseColor throws IllegalArgumentException if the stored primary colour
        // string cannot be parsed.
        if ((0x100L & dirtyFlags) != 0L) {
            this.titleText.setOnClickListener(this.mOnClickListener);
            this.titleText.setTextColor(Color.parseColor(AppPreferences.getThemePrimaryColor()));
            b0_2.U(this.searchInput, this.mEditorActionListener, this.mAfterTextChangedListener);
        }
        if ((0x182L & dirtyFlags) != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility);
            b0_2.T(this.hintText, noResultsText);
            b0_2.T(this.searchInput, searchQueryValue);
        }
        // The hint's visibility follows bit 2, while its text follows the query mask 0x182. A new
        // query therefore rewrites the text without changing whether the hint is shown.
        if ((0x184L & dirtyFlags) != 0L) {
            this.hintText.setVisibility(hintVisibility);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            b0_2.T(this.resultTitle, resultTitleValue);
            this.resultTitle.setVisibility(resultTitleVisibility);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            b0_2.T(this.emptyText, emptyTextValue);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            this.searchBarLayout.setVisibility(searchBarVisibility);
        }
        // The container and the slot-9 view change together, since both come from the loading
        // value.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.containerLayout.setVisibility(containerVisibility);
            this.dividerView.setVisibility(dividerVisibility);
        }
    }

    /**
     * Reports whether any bit is pending. It reads under the same lock as the writers, so a bit
     * set by m() on another thread is seen.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with bit 8 instead of adding to them. Nothing is lost, because every mask
     * in b() includes bit 8.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        o();
    }

    /**
     * Slot n sets bit n: 0 error title, 1 query, 2 no-results flag, 3 refreshing, 4 loading, 5
     * selection, 6 error message. Only fieldId 0 counts. Any other fieldId or an unknown slot
     * returns false and leaves the flags alone.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onChangeViewModelSearchQuery(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelLoading(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelCount(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFlag(fieldId);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelSelectedAward(fieldId);
            }
            case 6: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelTitle(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 6, the bit that b() tests before reading errorMessage into emptyText.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Sets bit 3, which makes b() read the refreshing value again and apply it as the search bar
     * layout's visibility.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
        }
    }

    /**
     * Sets bit 4, the loading bit that switches the container and the slot-9 view.
     */
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Sets bit 1, which refreshes the clear button, the hint text and the search input from the
     * query.
     */
    public final boolean onChangeViewModelSearchQuery(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Sets bit 5, which reads the selection again and updates the title's enabled state and alpha.
     */
    public final boolean onChangeViewModelSelectedAward(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Sets bit 2, which b() reads for noResultsVisible and the hint's visibility.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
        }
    }
}
