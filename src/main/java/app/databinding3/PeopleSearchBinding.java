/*
 * Binds the award search screen to a RecognitionViewModel. Seven of the model's LiveData values
 * drive the section header, the search field and its clear button, the no-results line, the result
 * title, the content and divider visibility, and the enabled state and alpha of emptyTitle. m()
 * receives a local field index and sets that value's bit in mDirtyFlags, while setViewModel and
 * j() set bits 0x80 and 0x100. b() then takes and clears the bits under the lock and updates only
 * the views whose mask overlaps them. The typing and click callbacks call back into the view
 * model.
 */
package app.databinding3;

import android.graphics.Color;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BindingChangeListener;
import app.net.AppPreferences;
import app.recognition3.RecognitionViewModel;
import strings.StringUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.AfterTextChanged;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class PeopleSearchBinding extends SearchFeedBinding implements OnClickListener.Listener, AfterTextChanged.Listener {
    // Views without binding expressions, keyed to their index in the bindings array
    public static final SparseIntArray VIEWS = new SparseIntArray();
    /**
     * Two-way binding of the search field: id 4 copies the typed text back into the view model's
     * searchText.
     */
    public final BindingChangeListener textChangeCallback = new BindingChangeListener(this, 4);
    /**
     * Starts with every bit set, and the constructor's call to j() replaces it with 0x100 alone.
     * Bits 0x1 to 0x40 belong to the seven observed values, so local index n uses bit 1 << n. Bit
     * 0x80 belongs to setViewModel and 0x100 to a full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Both callbacks are built once in the constructor. mCallback14 becomes emptyTitle's click
     * listener and mCallback12 is passed with searchInput, both only in the full-rebind block of
     * b().
     */
    public final com.google.android.material.datepicker.a0_2 mCallback14;
    public final com.google.android.gms.internal.measurement.i3_2 mCallback12;

    static {
        // Indices 9 to 13 sit after the tagged views at 0 to 8, which is why the bindings array is
        // built with length 14.
        VIEWS.put(R.id.shimmerView, 9);
        VIEWS.put(R.id.cancelAction, 10);
        VIEWS.put(R.id.activity_main_swipe_refresh_layout, 11);
        VIEWS.put(R.id.list, 12);
        VIEWS.put(R.id.nextParentLayout, 13);
    }

    public PeopleSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 14, null, VIEWS));
    }

    private PeopleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions are fixed by the layout: for example index 11 is the refresh layout, 12
        // the list and 2 the search field. The cast order must match the parent constructor's
        // parameter order.
        super(bindingComponent, root, (PullRefreshLayout) bindings[11],
                (CustomTextView_Semibold) bindings[8], (CustomTextView_Regular) bindings[10],
                (ImageButton) bindings[3], (CustomTextView_Regular) bindings[7], (RecyclerView) bindings[12],
                (CustomTextView_Semibold) bindings[5], (CustomTextView_Regular) bindings[6],
                (RelativeLayout) bindings[4], (EditText) bindings[2], (ConstraintLayout) bindings[1],
                (View) bindings[9]);
        ConstraintLayout nextParentLayout = (ConstraintLayout) bindings[13];
        // Tagged views have their tags reset to null, and the root view then carries this binding
        // under R.id.dataBinding.
        this.emptyTitle.setTag(null);
        this.closeButton.setTag(null);
        this.sectionSubtitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sectionHeader.setTag(null);
        this.sectionTitle.setTag(null);
        this.searchContainer.setTag(null);
        this.searchInput.setTag(null);
        this.emptyContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback14 = new com.google.android.material.datepicker.a0_2(this, 2, 5);
        this.mCallback12 = new com.google.android.gms.internal.measurement.i3_2(this, 1);
        // Sets only bit 0x100, so the first pass of b() runs every section and also installs the
        // listeners that only a full rebind sets.
        j();
    }

    /**
     * Each onChange helper accepts only field id 0; any other id returns false and leaves the
     * flags alone. This one marks bit 0x20 for the selected award, which the emptyTitle section
     * reads.
     */
    public final boolean onChangeSveltePeopleSearchViewModelAward(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Marks bit 0x10 for the loading flag, which drives emptyContainer and divider visibility.
     */
    public final boolean onChangeSveltePeopleSearchViewModelHasResults(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Marks bit 0x2 for the query, which drives the search text, the clear button and the
     * no-results text.
     */
    public final boolean onChangeSveltePeopleSearchViewModelQuery(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Marks bit 0x40 for the awards status string shown in sectionTitle.
     */
    public final boolean onChangeSveltePeopleSearchViewModelResult(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Marks bit 0x4 for the empty-state flag, which drives sectionSubtitle visibility.
     */
    public final boolean onChangeSveltePeopleSearchViewModelSearchEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Marks bit 0x8 for the content visibility value applied to searchContainer.
     */
    public final boolean onChangeSveltePeopleSearchViewModelText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg) {
        // Runs a new award search with the field's current text and false as the second argument.
        // With no view model bound, the edit is ignored.
        RecognitionViewModel viewModel = this.adapterHolder;
        if ((viewModel != null ? 1 : 0) != 0) {
            String.valueOf(callbackArg);
            viewModel.searchAwards(String.valueOf(callbackArg), false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Posts a null event to the view model's navigation events; nothing happens when no view
        // model is bound.
        RecognitionViewModel viewModel = this.adapterHolder;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.getNavigationEvents().postValue(null);
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step. A change flagged while the views are being
        // updated therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A null view model makes every section read null values and apply them rather than skip.
        // After setViewModel(null), for example, sectionHeader and sectionTitle end up hidden.
        RecognitionViewModel viewModel = this.adapterHolder;
        float nextAlpha = 0.0F;
        String titleValue;
        int titleVisibility;
        String noResultsValue;
        int clearVisibility;
        int noResultsVisibility;
        int headerVisibility;
        boolean nextEnabled;
        String queryValue;
        String resultValue;
        int resultVisibility;
        int shimmerVisibility;
        int contentVisibility;
        // 0x1ff covers all nine bits. Each section below masks its own value bit together with
        // 0x80 and 0x100, so a new view model or a full rebind recomputes everything. The defaults
        // in the else branches are never shown, because each view update further down checks the
        // same mask as the section that produced its value.
        if ((0x1ffL & dirtyFlags) != 0L) {
            long titleDirty = dirtyFlags & 0x181L;
            // Starts at 8 (View.GONE). When the status section runs, only a non-null status
            // switches it to 0 (View.VISIBLE).
            resultVisibility = 8;
            if (titleDirty != 0L) {
                MutableLiveData titleLifeCycle = viewModel != null ? viewModel.getCommentText() : null;
                // The index passed to s matches this value's case in m(), here 0, which sets bit
                // 0x1.
                s(0, titleLifeCycle);
                titleValue = titleLifeCycle != null ? (String) titleLifeCycle.getValue() : null;
                boolean hasTitle = titleValue != null;
                if (titleDirty != 0L) {
                    dirtyFlags |= hasTitle ? 4096L : 2048L;
                }
                // Visibility depends only on null: an empty comment string still shows
                // sectionHeader, while null hides it.
                titleVisibility = hasTitle ? 0 : 8;
            } else {
                titleVisibility = 0;
                titleValue = null;
            }
            long queryDirty = dirtyFlags & 0x182L;
            if (queryDirty != 0L) {
                MutableLiveData viewModelQuery = viewModel != null ? viewModel.getQuery() : null;
                s(1, viewModelQuery);
                queryValue = viewModelQuery != null ? (String) viewModelQuery.getValue() : null;
                boolean hasQuery = StringUtils.hasText(queryValue);
                // The no-results text is the peopleSearch_no_results_for string with the query
                // appended directly and no separator added here. A query of "ann" yields that
                // string followed by "ann".
                noResultsValue = this.sectionSubtitle.getResources().getString(R.string.peopleSearch_no_results_for) + queryValue;
                boolean showClear = p_2.q(hasQuery);
                if (queryDirty != 0L) {
                    dirtyFlags |= showClear ? 4194304L : 2097152L;
                }
                clearVisibility = showClear ? 0 : 8;
            } else {
                queryValue = null;
                noResultsValue = null;
                clearVisibility = 0;
            }
            long noResultsDirty = dirtyFlags & 0x184L;
            if (noResultsDirty != 0L) {
                MutableLiveData searchEnabledLifeCycle = viewModel != null ? viewModel.getShowEmptyState() : null;
                s(2, searchEnabledLifeCycle);
                boolean showNoResults = p_2.q(searchEnabledLifeCycle != null ? (Boolean) searchEnabledLifeCycle.getValue() : null);
                if (noResultsDirty != 0L) {
                    dirtyFlags |= showNoResults ? 1024L : 512L;
                }
                noResultsVisibility = showNoResults ? 0 : 8;
            } else {
                noResultsVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                androidx.lifecycle.LiveData<?> textLifeCycle = viewModel != null ? viewModel.getContentVisibility() : null;
                s(3, textLifeCycle);
                headerVisibility = p_2.p(textLifeCycle != null ? (Integer) textLifeCycle.getValue() : null);
            } else {
                headerVisibility = 0;
            }
            long onResultDirty = dirtyFlags & 0x190L;
            if (onResultDirty != 0L) {
                MutableLiveData viewModelHasResults = viewModel != null ? viewModel.getAwardsLoading() : null;
                s(4, viewModelHasResults);
                // The content and shimmer flags both come from this one loading value.
                // emptyContainer is hidden when hideContent is true, and divider is hidden when
                // hideShimmer is true.
                Boolean onResultValue = viewModelHasResults != null ? (Boolean) viewModelHasResults.getValue() : null;
                boolean onResult = p_2.q(onResultValue);
                boolean hideContent = p_2.q(onResultValue);
                if (onResultDirty != 0L) {
                    dirtyFlags |= hideContent ? 1048576L : 524288L;
                }
                contentVisibility = hideContent ? 8 : 0;
                boolean hideShimmer = p_2.q(!onResult);
                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= hideShimmer ? 65536L : 32768L;
                }
                shimmerVisibility = hideShimmer ? 8 : 0;
            } else {
                contentVisibility = 0;
                shimmerVisibility = 0;
            }
            long awardDirty = dirtyFlags & 0x1a0L;
            if (awardDirty != 0L) {
                MutableLiveData selectedAwardLifeCycle = viewModel != null ? viewModel.getSelectedAwardId() : null;
                s(5, selectedAwardLifeCycle);
                // noAward is computed from whether the selected award value is null. When noAward
                // is true, emptyTitle is drawn at alpha 0.33 and disabled; otherwise it is drawn
                // at alpha 1.0 and enabled.
                boolean noAward = p_2.q((selectedAwardLifeCycle != null ? (TalteVan) selectedAwardLifeCycle.getValue() : null) == null);
                if (awardDirty != 0L) {
                    if (noAward) {
                        dirtyFlags |= 0x4000L | 16777216L;
                    } else {
                        dirtyFlags |= 0x2000L | 8388608L;
                    }
                }
                nextEnabled = !noAward;
                nextAlpha = noAward ? 0.33F : 1.0F;
            } else {
                nextEnabled = false;
            }
            long resultDirty = dirtyFlags & 0x1c0L;
            if (resultDirty != 0L) {
                MutableLiveData viewModelResult = viewModel != null ? viewModel.getAwardsStatus() : null;
                s(6, viewModelResult);
                resultValue = viewModelResult != null ? (String) viewModelResult.getValue() : null;
                // Only a non-null status makes sectionTitle visible, and an empty string still
                // shows it.
                boolean hasResult = resultValue != null;
                if (resultDirty != 0L) {
                    dirtyFlags |= hasResult ? 262144L : 131072L;
                }
                if (hasResult) {
                    resultVisibility = 0;
                }
            } else {
                resultValue = null;
                resultVisibility = 0;
            }
        } else {
            nextAlpha = 0.0F;
            resultVisibility = 0;
            nextEnabled = false;
            queryValue = null;
            titleVisibility = 0;
            contentVisibility = 0;
            noResultsValue = null;
            titleValue = null;
            clearVisibility = 0;
            noResultsVisibility = 0;
            headerVisibility = 0;
            resultValue = null;
            shimmerVisibility = 0;
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            if (p_2.p >= 11) {
                this.emptyTitle.setAlpha(nextAlpha);
            }
            this.emptyTitle.setEnabled(nextEnabled);
        }
        // Bit 0x100 alone guards this block. The click listener, the brand text colour and the
        // search field's wiring are installed on a full rebind, not on each value change or on
        // setViewModel.
        if ((0x100L & dirtyFlags) != 0L) {
            this.emptyTitle.setOnClickListener(this.mCallback14);
            this.emptyTitle.setTextColor(AppPreferences.getBrandColorDefault());
            kotlinx.coroutines.b0_2.U(this.searchInput, this.mCallback12, this.textChangeCallback);
        }
        // One mask guards the clear button, the no-results text and the search text, since all
        // three come from the query section. As a result, every query change is also written back
        // into searchInput.
        if ((0x182L & dirtyFlags) != 0L) {
            this.closeButton.setVisibility(clearVisibility);
            kotlinx.coroutines.b0_2.T(this.sectionSubtitle, noResultsValue);
            kotlinx.coroutines.b0_2.T(this.searchInput, queryValue);
        }
        if ((0x184L & dirtyFlags) != 0L) {
            // sectionSubtitle's text follows the query (mask 0x182) but its visibility follows the
            // empty-state flag (mask 0x184), so the two can update in separate passes.
            this.sectionSubtitle.setVisibility(noResultsVisibility);
        }
        if ((0x181L & dirtyFlags) != 0L) {
            kotlinx.coroutines.b0_2.T(this.sectionHeader, titleValue);
            this.sectionHeader.setVisibility(titleVisibility);
        }
        if ((0x1c0L & dirtyFlags) != 0L) {
            kotlinx.coroutines.b0_2.T(this.sectionTitle, resultValue);
            this.sectionTitle.setVisibility(resultVisibility);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            this.searchContainer.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.emptyContainer.setVisibility(contentVisibility);
            this.divider.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /** Binds the award search view model (adapterHolder); bit 0x80 marks it, so every section rebinds. */
    public final void setViewModel(RecognitionViewModel viewModel) {
        // There is no null check, so a null model is stored and the next pass reads every value as
        // null.
        this.adapterHolder = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        o();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending value bits; bit 0x100 already makes
            // every section run.
            this.mDirtyFlags = 256;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> title = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> query = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelQuery(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> searchEnabled = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelSearchEnabled(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> text = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelText(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> onResult = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelHasResults(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> selectedAward = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelAward(fieldId);
            }
            case 6: {
                androidx.lifecycle.LiveData<?> result = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSveltePeopleSearchViewModelResult(fieldId);
            }
            default:
                return false;
        }
    }

    /** Inflates the layout this binding belongs to. */
    public static PeopleSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result is cast to this class, so the fragment_select_award layout must produce a
        // PeopleSearchBinding.
        return (PeopleSearchBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_select_award, parent, attachToParent, null);
    }
}
