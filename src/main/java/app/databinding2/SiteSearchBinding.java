/*
 * Binds a site search screen to a QuestionSearchViewModel, reading seven of its LiveData fields
 * and the plain showDone field, next to an included skeleton layout. The public constructor finds
 * twenty view slots, with slot 11 holding the included skeleton binding, and the private one hands
 * the parent the views it declares. m() turns a change at local index 0 to 6 into dirty bits 1 to
 * 64, setViewModel sets bit 128 and j() sets bit 256. b() takes and clears the bits under the
 * lock, re-reads only the values whose mask is hit and then writes only the matching views. h(),
 * j(), b() and r() each also call into the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.attachments.QuestionSearchViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SiteSearchBinding extends SearchListBinding {
    /**
     * Twenty slots in all; the single include, sf_skeleton_site_search, fills slot 11, which is
     * why slot 11 is absent from the id table below.
     */
    public static final androidx.databinding.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ShimmerBindingBase mboundView1;

    static {
        androidx.databinding.m_2 includes = new androidx.databinding.m_2(20);
        sIncludes = includes;
        includes.a(0, new String[]{"sf_skeleton_site_search"}, new int[]{11}, new int[]{R.layout.sf_skeleton_site_search});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must line up with the casts in the private constructor, e.g.
        // searchEditTextSite at 13 becomes the EditText argument.
        sparseIntArray.put(R.id.surveyAlertInDetails, 10);
        sparseIntArray.put(R.id.searchLayout, 12);
        sparseIntArray.put(R.id.searchEditTextSite, 13);
        sparseIntArray.put(R.id.clearSearch, 14);
        sparseIntArray.put(R.id.cancelAction, 15);
        sparseIntArray.put(R.id.siteRecyclerView, 16);
        sparseIntArray.put(R.id.line_seperator_mention_top, 17);
        sparseIntArray.put(R.id.blankView, 18);
        sparseIntArray.put(R.id.tvAlert, 19);
    }

    public SiteSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 20 matches the slot count given to the includes table.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private SiteSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes fifteen slots to the parent in the order its constructor declares them; a slot
        // holding the wrong view type fails with ClassCastException here.
        super(bindingComponent, root, (View) bindings[4], (CustomTextView_Semibold) bindings[9], (CustomTextView_Regular) bindings[15], (ImageButton) bindings[14], (LinearLayout) bindings[8], (CustomTextView_Regular) bindings[5], (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (PullRefreshLayout) bindings[7], (EditText) bindings[13], (CustomTextView_Semibold) bindings[6], (CustomRecyclerView) bindings[16], (View) bindings[10], (CustomTextView_Regular) bindings[19]);
        // Slots 18, 17 and 12 are cast into locals only and are kept in no field.
        View blankView = (View) bindings[18];
        View lineSeparator = (View) bindings[17];
        RelativeLayout searchLayout = (RelativeLayout) bindings[12];
        this.headerView.setTag(null);
        View titleText = this.countView;
        // Unlike the other bound views, countView's tag is set to the accessibility string rather
        // than null.
        titleText.setTag(titleText.getResources().getString(R.string.accessibility));
        this.actionRow.setTag(null);
        this.mboundView1 = (ShimmerBindingBase) bindings[11];
        if (this.mboundView1 != null) {
            this.mboundView1.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.emptyTitle.setTag(null);
        this.hintView.setTag(null);
        this.toolbar.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step, so a change that arrives during the
            // pass leaves bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        QuestionSearchViewModel viewModel = this.mViewModel;
        String titleText;
        int titleVisibility;
        int alertVisibility;
        int skeletonVisibility;
        boolean needToShow;
        String nextDone;
        String labelText;
        int labelVisibility;
        int titleLayoutVisibility;
        int loaderVisibility;
        boolean emptyTitleMissing;
        String emptyTitleText;

        // 511 covers bits 1 to 256. Every view write below needs one of these bits, so when none
        // is set only the call into the included binding happens.
        if ((dirtyFlags & 511) != 0) {
            // 385 = 256|128|1: the title is re-read on the initial pass, on a new view model, or
            // after a change at index 0. Example: with no view model, titleData is null, so
            // titleText is null and the emptyTitle view gets GONE.
            long titleFlags = dirtyFlags & 385;
            // GONE is the default, so a null label leaves hintView hidden; only a non-null label
            // switches it to VISIBLE.
            labelVisibility = View.GONE;
            if (titleFlags != 0) {
                MutableLiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                // Each s() index here matches the m() case that sets this group's own bit: 0 to 1,
                // 1 to 2, 2 to 4, 3 to 8, 4 to 16, 5 to 32, 6 to 64.
                s(0, titleData);
                if (titleData != null) {
                    titleText = (String) titleData.getValue();
                } else {
                    titleText = null;
                }
                boolean hasTitle = titleText != null;
                if (titleFlags != 0) {
                    if (hasTitle) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
                titleText = null;
            }
            // 386 = 256|128|2: a true alertShown makes headerView, subtitleView and titleView
            // VISIBLE, otherwise all three are GONE.
            long alertFlags = dirtyFlags & 386;
            if (alertFlags != 0) {
                MutableLiveData alertData;
                if (viewModel != null) {
                    alertData = viewModel.alertShown;
                } else {
                    alertData = null;
                }
                s(1, alertData);
                boolean alertShown = p_2.q(p_2.q(alertData != null ? (Boolean) alertData.getValue() : null));
                if (alertFlags != 0) {
                    if (alertShown) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                alertVisibility = alertShown ? View.VISIBLE : View.GONE;
            } else {
                alertVisibility = 0;
            }
            // 388 = 256|128|4: loaded chooses between refreshLayout and the skeleton's
            // shimmerLayout, and exactly one is VISIBLE; loaded true shows refreshLayout and hides
            // the skeleton.
            long loadedFlags = dirtyFlags & 388;
            if (loadedFlags != 0) {
                MutableLiveData loadedData;
                if (viewModel != null) {
                    loadedData = viewModel.loaded;
                } else {
                    loadedData = null;
                }
                s(2, loadedData);
                boolean loaded = p_2.q(loadedData != null ? (Boolean) loadedData.getValue() : null);
                if (loadedFlags != 0) {
                    if (loaded) {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4194304;
                    } else {
                        dirtyFlags |= 512;
                        dirtyFlags |= 2097152;
                    }
                }
                loaderVisibility = loaded ? View.VISIBLE : View.GONE;
                skeletonVisibility = loaded ? View.GONE : View.VISIBLE;
            } else {
                loaderVisibility = 0;
                skeletonVisibility = 0;
            }
            // 392 = 256|128|8: needToShow only goes to refreshLayout.setIsNeedToShow and changes
            // no visibility.
            if ((dirtyFlags & 392) != 0) {
                MutableLiveData needToShowData;
                if (viewModel != null) {
                    needToShowData = viewModel.needToShow;
                } else {
                    needToShowData = null;
                }
                s(3, needToShowData);
                needToShow = p_2.q(needToShowData != null ? (Boolean) needToShowData.getValue() : null);
            } else {
                needToShow = false;
            }
            // 384 holds only the initial and new view model bits, because showDone is a plain
            // field and not LiveData; a change to it marks nothing dirty until the view model is
            // set again.
            long showDoneFlags = dirtyFlags & 384;
            if (showDoneFlags != 0) {
                boolean showDone = p_2.q(viewModel != null ? viewModel.showDone : false);
                if (showDoneFlags != 0) {
                    if (showDone) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // countView shows the Done string when showDone holds and the Next string
                // otherwise.
                if (showDone) {
                    nextDone = this.countView.getResources().getString(R.string.common_done);
                } else {
                    nextDone = this.countView.getResources().getString(R.string.common_next);
                }
            } else {
                nextDone = null;
            }
            // 400 = 256|128|16: the empty title is re-read, and emptyTitleMissing records a null
            // value so that it can be swapped for an empty string before it reaches titleView.
            long emptyTitleFlags = dirtyFlags & 400;
            if (emptyTitleFlags != 0) {
                MutableLiveData emptyTitleData;
                if (viewModel != null) {
                    emptyTitleData = viewModel.emptyTitle;
                } else {
                    emptyTitleData = null;
                }
                s(4, emptyTitleData);
                if (emptyTitleData != null) {
                    emptyTitleText = (String) emptyTitleData.getValue();
                } else {
                    emptyTitleText = null;
                }
                emptyTitleMissing = emptyTitleText == null;
                if (emptyTitleFlags != 0) {
                    if (emptyTitleMissing) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            } else {
                emptyTitleText = null;
                emptyTitleMissing = false;
            }
            // 416 = 256|128|32: the Integer value becomes the visibility set on the toolbar.
            if ((dirtyFlags & 416) != 0) {
                MutableLiveData titleLayoutData;
                if (viewModel != null) {
                    titleLayoutData = viewModel.titleLayoutVisibility;
                } else {
                    titleLayoutData = null;
                }
                s(5, titleLayoutData);
                titleLayoutVisibility = p_2.p(titleLayoutData != null ? (Integer) titleLayoutData.getValue() : null);
            } else {
                titleLayoutVisibility = 0;
            }
            // 448 = 256|128|64: the label text goes to hintView, which is shown only when the text
            // is non-null.
            long labelFlags = dirtyFlags & 448;
            if (labelFlags != 0) {
                MutableLiveData labelData;
                if (viewModel != null) {
                    labelData = viewModel.labelText;
                } else {
                    labelData = null;
                }
                s(6, labelData);
                if (labelData != null) {
                    labelText = (String) labelData.getValue();
                } else {
                    labelText = null;
                }
                boolean hasLabel = labelText != null;
                if (labelFlags != 0) {
                    if (hasLabel) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (hasLabel) {
                    labelVisibility = View.VISIBLE;
                }
            } else {
                labelText = null;
                labelVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because every guarded write below needs one of
            // the bits that were absent here.
            labelText = null;
            loaderVisibility = 0;
            labelVisibility = 0;
            titleVisibility = 0;
            titleText = null;
            alertVisibility = 0;
            emptyTitleMissing = false;
            skeletonVisibility = 0;
            titleLayoutVisibility = 0;
            emptyTitleText = null;
            needToShow = false;
            nextDone = null;
        }
        // Kept in a local because both the choice of string and its write test the same mask 400.
        long emptyTitleDirty = dirtyFlags & 400;
        // A dirty but null empty title becomes an empty string, so titleView is cleared rather
        // than given null; when the mask is not set the value goes unused.
        String str = emptyTitleDirty != 0 ? emptyTitleMissing ? "" : emptyTitleText : null;
        if ((dirtyFlags & 386) != 0) {
            this.headerView.setVisibility(alertVisibility);
            this.subtitleView.setVisibility(alertVisibility);
            this.titleView.setVisibility(alertVisibility);
        }
        if ((dirtyFlags & 384) != 0) {
            kotlinx.coroutines.b0_2.T(this.countView, nextDone);
        }
        if ((dirtyFlags & 388) != 0) {
            this.mboundView1.shimmerLayout.setVisibility(skeletonVisibility);
            this.refreshLayout.setVisibility(loaderVisibility);
        }
        // The title LiveData feeds the emptyTitle view, both its text and its visibility.
        if ((dirtyFlags & 385) != 0) {
            kotlinx.coroutines.b0_2.T(this.emptyTitle, titleText);
            this.emptyTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 448) != 0) {
            kotlinx.coroutines.b0_2.T(this.hintView, labelText);
            this.hintView.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 416) != 0) {
            this.toolbar.setVisibility(titleLayoutVisibility);
        }
        if ((dirtyFlags & 392) != 0) {
            this.refreshLayout.setIsNeedToShow(needToShow);
        }
        if (emptyTitleDirty != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, str);
        }
        // Called on every pass whatever the flags, after this binding's own views are written.
        this.mboundView1.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as dirty if it has its own bits set or the included skeleton binding
        // reports true.
        if (this.mboundView1.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 256 is in every mask b() tests, so the next pass reads all fields and writes all
            // view groups; the included binding's j() runs before o().
            this.mDirtyFlags = 256;
        }
        this.mboundView1.j();
        o();
    }

    /** Binds the select-site view model; bit 128 marks a new view model, so every field rebinds. */
    @Override
    public final void setViewModel(QuestionSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // The cases pair with the s() indexes in b(), e.g. case 1, used for alertShown, goes to
        // onChangeViewModelTitle, which sets bit 2, the bit that mask 386 tests.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelVisible(fieldId);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelAlertShown(fieldId);
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelSelectedCount(fieldId);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelLabel(fieldId);
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                return onChangeViewModelSearchText(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed on to the included binding, so both bindings get it.
        super.r(lifecycleOwner);
        this.mboundView1.r(lifecycleOwner);
    }

    /**
     * Sets bit 64, which mask 448 tests; the label is then re-read for hintView.
     */
    public final boolean onChangeViewModelSearchText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Sets bit 4, which mask 388 tests; loaded is then re-read for refreshLayout and the skeleton.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 8, which mask 392 tests; needToShow is then re-read.
     */
    public final boolean onChangeViewModelAlertShown(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 32, which mask 416 tests; the toolbar visibility is then re-read.
     */
    public final boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Sets bit 16, which mask 400 tests; the empty title is then re-read for titleView.
     */
    public final boolean onChangeViewModelSelectedCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Sets bit 2, which mask 386 tests; alertShown is then re-read for the three header views.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /** Inflates sf_fragment_ques_select_site, the layout this binding is built for. */
    public static SiteSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast relies on the binding created for this layout being a SiteSearchBinding; parent
        // and attachToParent are passed through unchanged.
        return (SiteSearchBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_fragment_ques_select_site, parent, attachToParent, null);
    }
}
