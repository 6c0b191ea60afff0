/*
 * Binds a favourite-people list screen to its page source. executeBindings reads five LiveData
 * values from the FavouritePeopleViewModel (loading, error title, error message, content
 * visibility and the people list) and pushes them into the refresh layout, the two text views, the
 * container and the recycler view. The adapter passed to setViewModel goes to the recycler view on
 * its own path. A shared dirtyFlags word, set by the setters and onFieldChange and consumed by
 * executeBindings, limits each pass to the affected views, and the included skeleton layout is
 * driven as a contained binding alongside this one.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import app.listing2.ContentAdapter;
import favouritepeople.FavouritePeopleViewModel;

public final class PeopleFavoriteBinding extends PullRefreshListBinding2 {

    /**
     * Seven binding slots; the root in slot 0 includes skeleton_people_favorite, whose binding is
     * placed in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);

    /**
     * Bits 0x1 to 0x10 stand for the five registered LiveData (loading, title, subtitle, content
     * visibility, people), 0x20 for the page source, 0x40 for the adapter and 0x80 for a full
     * invalidation. It starts at -1 until the constructor's invalidateAll narrows it to 0x80.
     */
    public long dirtyFlags = -1L;
    public final ShimmerBinding mboundView6;

    static {
        includedLayouts.setIncludes(0,
                new String[]{"skeleton_people_favorite"},
                new int[]{6},
                new int[]{R.layout.skeleton_people_favorite});
    }

    /**
     * mapBindings uses includedLayouts so that the skeleton include comes back as a ShimmerBinding
     * in slot 6.
     */
    public PeopleFavoriteBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, includedLayouts, null));
    }

    private PeopleFavoriteBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1],
                (CustomRecyclerView) bindings[5], (RelativeLayout) bindings[0]);
        this.refreshLayout.setTag(null);

        this.mboundView6 = (ShimmerBinding) bindings[6];
        // register this binding as the container of the included skeleton layout
        if (this.mboundView6 != null) {
            setContainedBinding(this.mboundView6);
        }

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.container.setTag(null);

        this.recyclerView.setTag(null);

        this.progressContainer.setTag(null);
        // Storing this binding on the root lets a later lookup of the view's binding return this
        // instance; invalidateAll then schedules the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavouritePeopleViewModel pageSource = this.mPageSource;
        ContentAdapter viewModel = this.mViewModel;
        String subtitleLiveDataTextValue;
        String titleTitleLiveDataTextValue;
        int countLiveDataVisibility;
        int subtitleLiveDataVisibility;
        List peopleLiveDataValue;
        boolean loadingLoadingValue;
        int titleLiveDataVisibility;

        // 0xbf is every input bit except the adapter's 0x40, so when only setViewModel ran, no
        // LiveData is read or re-registered.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // Loading is re-read on its own change (0x1), a new page source (0x20) or full
            // invalidation (0x80). Passing null to updateRegistration drops the slot 0 observer,
            // and safeUnbox turns a missing value into false for setRefreshing.
            if ((dirtyFlags & 0xa1L) != 0L) {
                androidx.lifecycle.LiveData<?> loadingLoading1;
                if (pageSource != null) {
                    // read pageSource.loading
                    loadingLoading1 = pageSource.getLoading();
                } else {
                    loadingLoading1 = null;
                }
                updateRegistration(0, loadingLoading1);

                // read safeUnbox(pageSource.loading.value)
                loadingLoadingValue = safeUnbox(loadingLoading1 != null ? (Boolean) loadingLoading1.getValue() : null);
            } else {
                loadingLoadingValue = false;
            }

            // Visibility follows the title's null-ness: a null value or a missing page source
            // gives GONE, and any non-null title gives VISIBLE; the subtitle below starts at GONE
            // by the same rule.
            long titleDirty = dirtyFlags & 0xa2L;
            subtitleLiveDataVisibility = View.GONE;
            if (titleDirty != 0L) {
                androidx.lifecycle.LiveData<?> titleLiveData;
                if (pageSource != null) {
                    // read pageSource.titleLiveData
                    titleLiveData = pageSource.getErrorTitle();
                } else {
                    titleLiveData = null;
                }
                updateRegistration(1, titleLiveData);

                if (titleLiveData != null) {
                    // read pageSource.titleLiveData.value
                    titleTitleLiveDataTextValue = (String) titleLiveData.getValue();
                } else {
                    titleTitleLiveDataTextValue = null;
                }

                boolean hasTitle = titleTitleLiveDataTextValue != null;
                if (titleDirty != 0L) {
                    if (hasTitle) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read pageSource.titleLiveData.value != null ? View.VISIBLE : View.GONE
                titleLiveDataVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                titleTitleLiveDataTextValue = null;
                // This VISIBLE default is not applied, because the title is written only under the
                // same 0xa2 mask.
                titleLiveDataVisibility = View.VISIBLE;
            }

            long subtitleDirty = dirtyFlags & 0xa4L;
            if (subtitleDirty != 0L) {
                androidx.lifecycle.LiveData<?> subtitleLiveData;
                if (pageSource != null) {
                    // read pageSource.subtitleLiveData
                    subtitleLiveData = pageSource.getErrorMessage();
                } else {
                    subtitleLiveData = null;
                }
                updateRegistration(2, subtitleLiveData);

                if (subtitleLiveData != null) {
                    // read pageSource.subtitleLiveData.value
                    subtitleLiveDataTextValue = (String) subtitleLiveData.getValue();
                } else {
                    subtitleLiveDataTextValue = null;
                }

                boolean hasSubtitle = subtitleLiveDataTextValue != null;
                if (subtitleDirty != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read pageSource.subtitleLiveData.value != null ? View.VISIBLE : View.GONE
                if (hasSubtitle) {
                    subtitleLiveDataVisibility = View.VISIBLE;
                }
            } else {
                subtitleLiveDataTextValue = null;
                subtitleLiveDataVisibility = View.VISIBLE;
            }

            // The value is used as a raw View visibility integer; a null value unboxes to 0, which
            // equals View.VISIBLE, so the container shows when nothing has been posted.
            if ((dirtyFlags & 0xa8L) != 0L) {
                androidx.lifecycle.LiveData<?> countLiveData;
                if (pageSource != null) {
                    // read pageSource.countLiveData
                    countLiveData = pageSource.getContentVisibility();
                } else {
                    countLiveData = null;
                }
                updateRegistration(3, countLiveData);

                // read safeUnbox(pageSource.countLiveData.value)
                countLiveDataVisibility = safeUnbox(countLiveData != null ? (Integer) countLiveData.getValue() : null);
            } else {
                countLiveDataVisibility = 0;
            }

            if ((dirtyFlags & 0xb0L) != 0L) {
                androidx.lifecycle.MutableLiveData peopleLiveData;
                if (pageSource != null) {
                    // read pageSource.peopleLiveData
                    peopleLiveData = pageSource.getPeopleLiveData();
                } else {
                    peopleLiveData = null;
                }
                updateRegistration(4, peopleLiveData);

                if (peopleLiveData != null) {
                    // read pageSource.peopleLiveData.value
                    peopleLiveDataValue = (List) peopleLiveData.getValue();
                } else {
                    peopleLiveDataValue = null;
                }
            } else {
                peopleLiveDataValue = null;
            }
        } else {
            titleLiveDataVisibility = 0;
            loadingLoadingValue = false;
            subtitleLiveDataVisibility = 0;
            countLiveDataVisibility = 0;
            titleTitleLiveDataTextValue = null;
            subtitleLiveDataTextValue = null;
            peopleLiveDataValue = null;
        }
        // The adapter is applied under 0xc0 (setViewModel or full invalidation), apart from the
        // page source bits, so swapping the adapter never re-reads any LiveData.
        long viewModelDirty = dirtyFlags & 0xc0L;
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.refreshLayout.setRefreshing(loadingLoadingValue);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // The skeleton gets the page source only when the source itself changes or on full
            // invalidation, not on each LiveData change.
            this.mboundView6.setModel(pageSource);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, titleTitleLiveDataTextValue);
            this.titleView.setVisibility(titleLiveDataVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleView, subtitleLiveDataTextValue);
            this.subtitleView.setVisibility(subtitleLiveDataVisibility);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            this.container.setVisibility(countLiveDataVisibility);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {
            // On a full pass the list call runs before the adapter call, each on the recycler
            // view.
            okio.v.N(this.recyclerView, peopleLiveDataValue);
        }
        if (viewModelDirty != 0L) {
            okio.v.M(this.recyclerView, viewModel);
        }
        // The skeleton's pending work is flushed on every pass, even when none of this binding's
        // bits were set.
        this.mboundView6.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 alone suffices because every view mask includes it; the skeleton is invalidated
            // too so both layouts rebind together.
            dirtyFlags = 128L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPageSource(FavouritePeopleViewModel pageSource) {
        this.mPageSource = pageSource;
        synchronized (this) {
            // 0x20 is the page source bit; every view mask includes it.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    @Override
    public final void setViewModel(ContentAdapter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included skeleton gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        // Listeners for containing bindings
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 loading, 1
        // title, 2 subtitle, 3 content visibility, 4 people), and each slot maps to one dirty bit;
        // a true return asks for a rebind.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData peopleLiveData = (androidx.lifecycle.MutableLiveData) object;
                        return onChangePeopleLiveData(fieldId);
                    }
                    androidx.lifecycle.LiveData<?> countLiveData = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeCountLiveData(fieldId);
                }
                androidx.lifecycle.LiveData<?> subtitleLiveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSubtitleLiveData(fieldId);
            }
            androidx.lifecycle.LiveData<?> titleLiveData = (androidx.lifecycle.LiveData<?>) object;
            return onChangeTitleLiveData(fieldId);
        }
        androidx.lifecycle.LiveData<?> loading = (androidx.lifecycle.LiveData<?>) object;
        // Only fieldId 0, the whole-value change a LiveData reports, marks a bit; any other id is
        // ignored and returns false, here and in the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Example: a new people list sets 0x10, which matches 0xbf and 0xb0 but no other mask, so the
     * next pass rewrites only the recycler view's list.
     */
    public final boolean onChangePeopleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * A title change sets 0x2, which matches 0xa2 but not 0xa1 or 0xa4, so only the title text and
     * its visibility are redone.
     */
    public final boolean onChangeTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCountLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
}
