/*
 * Binds a SiteListViewModel to a site list screen. Its errorTitle and errorMessage LiveData fill
 * and show or hide the title and subtitle texts, loading drives the pull-to-refresh indicator, and
 * contentVisibility sets the container's visibility. The same view model, four adapters and a
 * click listener are handed on to six included bindings: a skeleton plus five site sections.
 * Setters and the LiveData callbacks in m() mark bits in mDirtyFlags, and b() takes and clears
 * them under the lock, runs only the blocks whose masks match, then calls c() on every include.
 * j(), h() and r() also pass through to all six includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.listing4.SiteListViewModel;
import app.sitelist.CategoryAdapter;
import app.sitelist.SiteListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import kotlinx.coroutines.b0_2;

public final class TeltaVanBinding extends SiteListBinding4 {

	/**
	 * Include table for the 13-slot views array. Slot 0, the root RelativeLayout, hosts the
	 * skeleton at slot 6, and slot 5, the LinearLayout, hosts the five section layouts at slots 7
	 * to 11. These are the same slots the constructor casts to the include binding types.
	 */
	public static final m_2 sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new m_2(13);
		sIncludes.a(
				0,
				new String[]{"sf_skeleton_site_grids"},
				new int[]{6},
				new int[]{R.layout.sf_skeleton_site_grids});
        sIncludes.a(
            5,
            new String[]{"sf_fragment_site_recently_published", "sf_fragment_site_featured", "sf_fragment_site_mysites", "sf_fragment_site_popularsites", "sf_fragment_site_categories"},
            new int[]{7, 8, 9, 10, 11},
            new int[]{R.layout.sf_fragment_site_recently_published, R.layout.sf_fragment_site_featured, R.layout.sf_fragment_site_mysites, R.layout.sf_fragment_site_popularsites, R.layout.sf_fragment_site_categories});
        // Slot 12 holds the view with id nestedScrollView; no field keeps it.
        sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nestedScrollView, 12);
	}

	/**
	 * Bit map: 0x1 errorMessage, 0x2 loading, 0x4 contentVisibility and 0x8 errorTitle (LiveData
	 * slots 0 to 3 in m()), 0x10 tertiary adapter, 0x20 category adapter, 0x40 primary adapter,
	 * 0x80 click listener, 0x400 secondary adapter, 0x800 full pass from j().
	 */
	public long mDirtyFlags = -1L;
	/**
	 * Each include must be non-null once built, since j(), h(), r() and b() call into them without
	 * a null check.
	 */
	public final SiteListBinding7 mIncludeRecentlyPublished;
	public final SiteListBinding3 mIncludeFeatured;
	public final SiteListBinding5 mIncludeMySites;
	public final SiteListBinding6 mIncludePopularSites;
	public final SiteListBinding mIncludeCategories;
	public final ShimmerIndexedBinding mIncludeSkeleton;

	public TeltaVanBinding(DataBindingComponent component, View view) {
		this(component, view, p_2.l(component, view, 13, sIncludes, sViewsWithIds));
    }

	private TeltaVanBinding(
			DataBindingComponent component, 
			View view, 
			Object[] views) {
		// views[4] is the PullRefreshLayout, 2 and 3 the semibold and regular text views, and 1
		// the RelativeLayout passed to the superclass.
		super(component, view, (PullRefreshLayout) views[4],
				(CustomTextView_Semibold) views[2], (CustomTextView_Regular) views[3],
				(RelativeLayout) views[1]
                                                 );
	    this.refreshLayout.setTag(null);
		((RelativeLayout) views[0]).setTag(null);
		this.mIncludeSkeleton = (ShimmerIndexedBinding) views[6];
        // register this binding as the containing binding of each include
        if (this.mIncludeSkeleton != null) {
            this.mIncludeSkeleton.k = this;
        }
		((LinearLayout) views[5]).setTag(null);
		this.mIncludeRecentlyPublished = (SiteListBinding7) views[7];
        if (this.mIncludeRecentlyPublished != null) {
            this.mIncludeRecentlyPublished.k = this;
        }
		this.mIncludeFeatured = (SiteListBinding3) views[8];
        if (this.mIncludeFeatured != null) {
            this.mIncludeFeatured.k = this;
        }
		this.mIncludeMySites = (SiteListBinding5) views[9];
        if (this.mIncludeMySites != null) {
            this.mIncludeMySites.k = this;
        }
		this.mIncludePopularSites = (SiteListBinding6) views[10];
        if (this.mIncludePopularSites != null) {
            this.mIncludePopularSites.k = this;
        }
		this.mIncludeCategories = (SiteListBinding) views[11];
        if (this.mIncludeCategories != null) {
            this.mIncludeCategories.k = this;
        }
		this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
		view.setTag(R.id.dataBinding, this);
		j();
	}

	/**
	 * Sets only 0x800, which every mask in b() includes, so the next pass rebuilds everything.
	 * Each include is reset in turn before o() is called.
	 */
	@Override
	public final void j() {
        synchronized (this) {
                mDirtyFlags = 2048L;
        }
        this.mIncludeSkeleton.j();
        this.mIncludeRecentlyPublished.j();
        this.mIncludeFeatured.j();
        this.mIncludeMySites.j();
        this.mIncludePopularSites.j();
        this.mIncludeCategories.j();
        o();
    }

	/**
	 * Checks its own bits first, under the lock, then each include in order; the first dirty one
	 * ends the search.
	 */
	@Override
	public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIncludeSkeleton.h()) {
            return true;
        }
        if (this.mIncludeRecentlyPublished.h()) {
            return true;
        }
        if (this.mIncludeFeatured.h()) {
            return true;
        }
        if (this.mIncludeMySites.h()) {
            return true;
        }
        if (this.mIncludePopularSites.h()) {
            return true;
        }
        if (this.mIncludeCategories.h()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId matches the slot number passed to s() in b(): 0 errorMessage, 1 loading, 2
     * contentVisibility, 3 errorTitle. Only fieldId 0 marks a bit and returns true; any other
     * field or slot returns false and changes nothing.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
                case 0 :
                        if (fieldId == 0) {
                            synchronized(this) {
                                this.mDirtyFlags |= 0x1L;
                            }
                            return true;
                        }
                        return false;
                case 1 :
                        return onChangeViewModelLoading(fieldId);
                case 2 :
                        return onChangeViewModelEmpty(fieldId);
                case 3 :
                        return onChangeViewModelTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The same lifecycle owner goes to the superclass and then to all six includes.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.mIncludeSkeleton.r(lifecycleOwner);
        this.mIncludeRecentlyPublished.r(lifecycleOwner);
        this.mIncludeFeatured.r(lifecycleOwner);
        this.mIncludeMySites.r(lifecycleOwner);
        this.mIncludePopularSites.r(lifecycleOwner);
        this.mIncludeCategories.r(lifecycleOwner);
    }

	@Override
	public final void b() {
        // Snapshot and clear under the lock, so bits set by a setter or LiveData change during
        // this pass survive for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This int first holds 0 or 1 for whether the value is non-null, then is overwritten with
        // View.VISIBLE or View.GONE; the subtitle int below works the same way.
        int titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        int subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE = 0;
        boolean viewModelLoadingGetValue = false;
        java.lang.String viewModelSubtitleGetValue = null;
        int viewModelEmptyGetValue = 0;

        app.listing4.SiteListViewModel viewModel = this.mModel;
        app.sitelist.SiteListAdapter tertiaryAdapter = this.mTertiaryAction;
        app.sitelist.CategoryAdapter categoryAdapter = this.mSiteData;
        app.sitelist.SiteListAdapter primaryAdapter = this.mPrimaryAction;
        com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite onClickListner = this.mClickListener;
        app.sitelist.SiteListAdapter actionStateHandler = this.mActionState;
        app.sitelist.SiteListAdapter secondaryAction = this.mSecondaryAction;

        // Example: a change to the action state alone gives dirtyFlags 0x100. 0x100 & 0xa0f is
        // zero, so no LiveData is read and only the 0x900 block below runs.
        if ((dirtyFlags & 0xa0fL) != 0) {

            // Entered for the errorMessage bit, a new view model or a full pass. The current
            // LiveData, null when there is no view model, is passed to s() as slot 0.
            if ((dirtyFlags & 0xa01L) != 0) {

                    androidx.lifecycle.LiveData<?> ViewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        ViewModelSubtitle = viewModel.errorMessage;
                    }
                    s(0, ViewModelSubtitle);


                    // The value must be a String or null; anything else makes the cast throw
                    // ClassCastException.
                    if (ViewModelSubtitle != null) {
                        // read viewModel.subtitle.value
                        viewModelSubtitleGetValue = (java.lang.String) ViewModelSubtitle.getValue();
                    }

                // Any non-null value, even an empty string, makes the subtitle VISIBLE; null makes
                // it GONE.
                if (viewModelSubtitleGetValue != null) {
                    // read viewModel.subtitle.value != null
                    subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE = 1;
                }


                // Always true inside this block; the 0x8000 and 0x4000 bits go into the local copy
                // only.
                if((dirtyFlags & 0xa01L) != 0) {

                    if(subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE != 0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if(subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE != 0) {
                        subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE = View.VISIBLE;
                }
                else {
                        subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE = View.GONE;
                }
            }

            // loading must hold a Boolean or null, and the p_2.q result is what setRefreshing
            // receives.
            if ((dirtyFlags & 0xa02L) != 0) {

                    androidx.lifecycle.LiveData ViewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        ViewModelLoading = viewModel.loading;
                    }
                    s(1, ViewModelLoading);

                    java.lang.Boolean viewModelLoadingValue = null;
                    if (ViewModelLoading != null) {
                        // read viewModel.refreshing.value
                        viewModelLoadingValue = (java.lang.Boolean) ViewModelLoading.getValue();
                    }
                    viewModelLoadingGetValue = p_2.q(viewModelLoadingValue);
            }

            // contentVisibility must hold an Integer or null, and the p_2.p result becomes the
            // container's visibility.
            if ((dirtyFlags & 0xa04L) != 0) {

                    androidx.lifecycle.LiveData<?> ViewModelEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.visibility
                        ViewModelEmpty = viewModel.contentVisibility;
                    }
                    s(2, ViewModelEmpty);

                    java.lang.Integer viewModelEmptyValue = null;
                    if (ViewModelEmpty != null) {
                        // read viewModel.visibility.value
                        viewModelEmptyValue = (java.lang.Integer) ViewModelEmpty.getValue();
                    }
                    viewModelEmptyGetValue = p_2.p(viewModelEmptyValue);
            }

            if ((dirtyFlags & 0xa08L) != 0) {

                    androidx.lifecycle.LiveData<?> ViewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        ViewModelTitle = viewModel.errorTitle;
                    }
                    s(3, ViewModelTitle);


                    if (ViewModelTitle != null) {
                        // read viewModel.title.value
                        viewModelTitleGetValue = (java.lang.String) ViewModelTitle.getValue();
                    }

                // Same rule as the subtitle: a non-null errorTitle value shows titleText, and null
                // hides it.
                if (viewModelTitleGetValue != null) {
                    // read viewModel.title.value != null
                    titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE = 1;
                }


                if((dirtyFlags & 0xa08L) != 0) {

                    if(titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE != 0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if(titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE != 0) {
                        titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE = View.VISIBLE;
                }
                else {
                        titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE = View.GONE;
                }
            }
        }

        // Each view-writing block uses the same mask as the block that computed its value. A
        // skipped computation therefore never writes the default false, 0 or null to a view.
        if ((dirtyFlags & 0xa02L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoadingGetValue
                                             );
        }

        // On a new view model or a full pass, all six includes receive the same view model, each
        // through its own setter name.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.mIncludeSkeleton.setEntry(viewModel);
            this.mIncludeRecentlyPublished.setSiteModel(viewModel);
            this.mIncludeFeatured.setSite(viewModel);
            this.mIncludeMySites.setPageItem(viewModel);
            this.mIncludePopularSites.setSortItem(viewModel);
            this.mIncludeCategories.setSiteModel(viewModel);
        }

        if ((dirtyFlags & 0x900L) != 0) {

            this.mIncludeRecentlyPublished.setSiteState(actionStateHandler);
        }

        // Goes to the five section includes but not to the skeleton.
        if ((dirtyFlags & 0x880L) != 0) {

            this.mIncludeRecentlyPublished.setClickListener(onClickListner);
            this.mIncludeFeatured.setClickHandler(onClickListner);
            this.mIncludeMySites.setClickListener(onClickListner);
            this.mIncludePopularSites.setClickListener(onClickListner);
            this.mIncludeCategories.setClickListener(onClickListner);
        }

        if ((dirtyFlags & 0x840L) != 0) {

            this.mIncludeFeatured.setFeed(primaryAdapter);
        }

        // Example: setSecondaryAction sets 0x400, which only 0xc00 matches among these blocks, so
        // mIncludeMySites.setSiteItem is the only include call besides the closing c() calls.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mIncludeMySites.setSiteItem(secondaryAction);
        }

        if ((dirtyFlags & 0x810L) != 0) {

            this.mIncludePopularSites.setFilterItem(tertiaryAdapter);
        }

        if ((dirtyFlags & 0x820L) != 0) {

            this.mIncludeCategories.setSiteList(categoryAdapter);
        }

        // Example: errorTitle changes to a value and m(3, 0, ...) sets 0x8. 0x8 & 0xa08 is
        // non-zero, so titleText shows the value and becomes VISIBLE. 0x8 & 0xa01 is zero, so the
        // subtitle is left untouched.
        if ((dirtyFlags & 0xa08L) != 0) {

            b0_2.T(this.titleText, viewModelTitleGetValue);
            this.titleText.setVisibility(titleTextViewModelTitleViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            b0_2.T(this.subtitleText, viewModelSubtitleGetValue);
            this.subtitleText.setVisibility(subtitleTextViewModelSubtitleViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.container.setVisibility(viewModelEmptyGetValue);
        }
        
        // These calls run on every pass, even when no mask above matched.
        mIncludeSkeleton.c();
        mIncludeRecentlyPublished.c();
        mIncludeFeatured.c();
        mIncludeMySites.c();
        mIncludePopularSites.c();
        mIncludeCategories.c();
    }

	/** 0x200 is the view model bit (every LiveData mask contains it); 0x100 the recent-sites adapter. */
	@Override
	public final void setModel(app.listing4.SiteListViewModel model) {
		this.mModel = model;
		synchronized (this) {
					mDirtyFlags |= 0x200L;
		}
		o();
	}
	/**
	 * Bit 0x100 is tested only by mask 0x900, so a new action state reaches
	 * mIncludeRecentlyPublished.setSiteState and nothing else.
	 */
	@Override
	public final void setActionState(SiteListAdapter actionState) {
		this.mActionState = actionState;
		synchronized (this) {
					mDirtyFlags |= 0x100L;
		}
		o();
	}
	/**
	 * 0x20 is matched only by 0x820, so only the categories include gets the new adapter.
	 */
	@Override
	public final void setSiteData(CategoryAdapter siteData) {
		this.mSiteData = siteData;
		synchronized (this) {
					mDirtyFlags |= 0x20L;
		}
		a(28);
		o();
	}
	@Override
	public final void setClickListener(OnClickListenerSite clickListener) {
		this.mClickListener = clickListener;
		synchronized (this) {
					mDirtyFlags |= 0x80L;
		}
		a(29);
		o();
	}
	/**
	 * 0x40 is matched only by 0x840, which reaches mIncludeFeatured.setFeed.
	 */
	@Override
	public final void setPrimaryAction(SiteListAdapter primaryAction) {
		this.mPrimaryAction = primaryAction;
		synchronized (this) {
					mDirtyFlags |= 0x40L;
		}
		a(56);
		o();
	}
	@Override
	public final void setSecondaryAction(SiteListAdapter secondaryAction) {
		this.mSecondaryAction = secondaryAction;
		synchronized (this) {
					mDirtyFlags |= 0x400L;
		}
		a(128);
		o();
	}
	/**
	 * 0x10 is matched only by 0x810, which reaches mIncludePopularSites.setFilterItem.
	 */
	@Override
	public final void setTertiaryAction(SiteListAdapter tertiaryAction) {
		this.mTertiaryAction = tertiaryAction;
		synchronized (this) {
					mDirtyFlags |= 0x10L;
		}
		a(143);
		o();
	}
}
