/*
 * Binds the site listing screen. The header title, subtitle and visibility and the pull-refresh
 * state come from a SiteListViewModel's LiveData. The view model, a click listener and four
 * adapters are passed on to six included section bindings. Each setter stores its value and sets
 * its own dirty bit, and m() sets bits when an observed LiveData changes. b() copies and clears
 * the bits, reads only the values whose bits are set, and pushes them to the views and children.
 * j() forces a full rebind here and in every child, and h() reports pending work in this binding
 * or any child.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.home.sites.SiteListViewModel;
import app.sitelist.CategoryAdapter;
import app.sitelist.SiteListAdapter;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Data binding for the site listing layout and its included section bindings
 */
public final class SiteFragmentBinding extends FavoriteBaseBinding {

    /**
     * Include table: for each parent slot, which layouts it includes and at which binding indices
     * their bindings land.
     */
    public static final androidx.databinding.m_2 sIncludes;
    /**
     * Maps view ids that carry no binding expressions to binding slots; here only the scroll view,
     * at slot 12.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's call to j() replaces it with 0x800.
     */
    public long dirtyFlags = -1L;
    /**
     * Binding class for the loading skeleton
     */
    public final ShimmerBinding2 skeletonSiteGridsBinding;
    /**
     * Binding class for the recently published section
     */
    public final TeltaVanBinding2 recentlyPublishedBinding;
    /**
     * Binding class for the featured section
     */
    public final SiteListBinding4 featuredBinding;

    /**
     * Binding class for the my sites section
     */
    public final SiteListItemBinding mySitesBinding;

    /**
     * Binding class for the popular sites section
     */
    public final TeltaVanBinding popularSitesBinding;

    /**
     * Binding class for the categories section
     */
    public final SiteListBinding3 categoriesBinding;

    static {
        // Thirteen slots, matching the count passed to p_2.l; slots 0 to 12 are split among the
        // views given to the parent, the includes and the id map.
        sIncludes = new androidx.databinding.m_2(13);
        // The root RelativeLayout at slot 0 includes the loading skeleton, whose binding lands in
        // slot 6.
        sIncludes.a(0
                , new String[]{"skeleton_site_grids"}
                , new int[]{6}
                , new int[]{R.layout.skeleton_site_grids});
        // The LinearLayout at slot 5 includes the five section layouts; their bindings fill slots
        // 7 to 11 in the order listed, which is the order the constructor casts them.
        sIncludes.a(5
                , new String[]{"fragment_site_recently_published", "fragment_site_featured", "fragment_site_mysites", "fragment_site_popularsites", "fragment_site_categories"}
                , new int[]{7, 8, 9, 10, 11}
                , new int[]{R.layout.fragment_site_recently_published, R.layout.fragment_site_featured, R.layout.fragment_site_mysites, R.layout.fragment_site_popularsites, R.layout.fragment_site_categories});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 12);
    }

    public SiteFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        // Slot layout: 0 is the root, 1 the header, 2 the title, 3 the subtitle, 4 the refresh
        // layout, 5 the section container, 6 to 11 the included bindings and 12 the scroll view.
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 13,
                        sIncludes, sViewsWithIds));
    }

    private SiteFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives slots 4, 2, 3 and 1, which become refreshLayout, titleView,
        // subtitleView and headerLayout, the fields this class uses but does not declare.
        super(bindingComponent, root
                , (PullRefreshLayout) bindings[4]
                , (CustomTextView_Semibold) bindings[2]
                , (CustomTextView_Regular) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.refreshLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.skeletonSiteGridsBinding = (ShimmerBinding2) bindings[6];
        if (this.skeletonSiteGridsBinding != null) {
            // Each child stores this binding in its k field; the null check skips a slot that came
            // back empty.
            this.skeletonSiteGridsBinding.k = this;
        }
        ((LinearLayout) bindings[5]).setTag(null);
        this.recentlyPublishedBinding = (TeltaVanBinding2) bindings[7];
        if (this.recentlyPublishedBinding != null) {
            this.recentlyPublishedBinding.k = this;
        }
        this.featuredBinding = (SiteListBinding4) bindings[8];
        if (this.featuredBinding != null) {
            this.featuredBinding.k = this;
        }
        this.mySitesBinding = (SiteListItemBinding) bindings[9];
        if (this.mySitesBinding != null) {
            this.mySitesBinding.k = this;
        }
        this.popularSitesBinding = (TeltaVanBinding) bindings[10];
        if (this.popularSitesBinding != null) {
            this.popularSitesBinding.k = this;
        }
        this.categoriesBinding = (SiteListBinding3) bindings[11];
        if (this.categoriesBinding != null) {
            this.categoriesBinding.k = this;
        }
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // j() runs after every child field is assigned, because it calls j() on each child.
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x800 is the full-rebind bit: every mask tested in b() includes it, so the next pass
            // refreshes every view and forwards every value to the children.
            this.dirtyFlags = 0x800L;
        }
        // Children are reset with no null check, so each of the six includes must exist by now.
        skeletonSiteGridsBinding.j();
        recentlyPublishedBinding.j();
        featuredBinding.j();
        mySitesBinding.j();
        popularSitesBinding.j();
        categoriesBinding.j();
        o();
    }

    @Override
    public final void r(final LifecycleOwner lifecycleOwner) {
        // The parent's r runs first, then the same owner goes to each child in declaration order.
        super.r(lifecycleOwner);
        skeletonSiteGridsBinding.r(lifecycleOwner);
        recentlyPublishedBinding.r(lifecycleOwner);
        featuredBinding.r(lifecycleOwner);
        mySitesBinding.r(lifecycleOwner);
        popularSitesBinding.r(lifecycleOwner);
        categoriesBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean h() {
        // Only this binding's own flags are read under the lock; each child is asked afterwards
        // through its own h().
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first child with pending changes; returns false only when this binding and
        // all six children are clean.
        if (skeletonSiteGridsBinding.h()) {
            return true;
        }
        if (recentlyPublishedBinding.h()) {
            return true;
        }
        if (featuredBinding.h()) {
            return true;
        }
        if (mySitesBinding.h()) {
            return true;
        }
        if (popularSitesBinding.h()) {
            return true;
        }
        if (categoriesBinding.h()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the category adapter passed to the categories section
     *
     * @param viewModel instance of {@link CategoryAdapter}
     */
    @Override
    public final void setViewModel(final app.sitelist.CategoryAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is read in b() by the 0x820 test, which hands the adapter to
            // categoriesBinding.
            dirtyFlags |= 0x20L;
        }
        // Every setter here follows the same sequence: store the value, set its bit under the
        // lock, call a with its own number, then call o.
        a(28);
        o();
    }

    /**
     * Sets the click listener passed to the site sections
     *
     * @param clickListener {@link OnClickListenerSite} instance for the site
     */
    @Override
    public final void setClickListener(final OnClickListenerSite clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x80 drives the 0x880 test in b(), which gives the listener to the five section
            // bindings but not to the skeleton.
            dirtyFlags |= 0x80L;
        }
        a(29);
        o();
    }

    /**
     * Sets the adapter passed to the featured section
     *
     * @param adapter instance of {@link SiteListAdapter}
     */
    @Override
    public final void setFirstItemData(final SiteListAdapter adapter) {
        this.firstItemData = adapter;
        synchronized (this) {
            // Bit 0x40 reaches featuredBinding through the 0x840 test.
            dirtyFlags |= 0x40L;
        }
        a(56);
        o();
    }

    /**
     * Sets the adapter passed to the my sites section
     *
     * @param adapter instance of {@link SiteListAdapter}
     */
    @Override
    public final void setSecondItemData(final SiteListAdapter adapter) {
        this.secondItemData = adapter;
        synchronized (this) {
            // Bit 0x400 is caught by the 0xc00 mask kept in viewModelCount1, which passes the
            // adapter to mySitesBinding.
            dirtyFlags |= 0x400L;
        }
        a(128);
        o();
    }

    /**
     * Sets the adapter passed to the popular sites section
     *
     * @param adapter instance of {@link SiteListAdapter}
     */
    @Override
    public final void setThirdItemData(final SiteListAdapter adapter) {
        this.thirdItemData = adapter;
        synchronized (this) {
            // Bit 0x10 reaches popularSitesBinding through the 0x810 test.
            dirtyFlags |= 0x10L;
        }
        a(143);
        o();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // localFieldId is the index that b() passes to s for each LiveData: 0 is the error
        // message, 1 loading, 2 content visibility and 3 the error title. Each case sets the bit
        // b() tests for that value: 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                // Only fieldId 0 counts as a change; any other id returns false and leaves the
                // flags untouched.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeViewModelLoading(fieldId);
            case 2:
                return onChangeViewModelCount(fieldId);
            case 3:
                return onChangeViewModelSubtitle(fieldId);
        }
        return false;
    }

    /**
     * Marks the loading value of {@link SiteListViewModel} as changed
     *
     * @param fieldId field updated id
     * @return returns true if the whole value changed, else returns false
     */
    public final boolean onChangeViewModelLoading(final int fieldId) {
        // With fieldId 0 this sets 0x2, and the 0xa02 test in b() then recomputes the refreshing
        // state.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the header visibility value of {@link SiteListViewModel} as changed
     *
     * @param fieldId field updated id
     * @return returns true if the whole value changed, else returns false
     */
    public final boolean onChangeViewModelCount(final int fieldId) {
        // Sets 0x4, which b() uses to recompute headerLayout's visibility from
        // getContentVisibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the title value of {@link SiteListViewModel} as changed
     *
     * @param fieldId field updated id
     * @return returns true if the whole value changed, else returns false
     */
    public final boolean onChangeViewModelSubtitle(final int fieldId) {
        // Sets 0x8, which b() uses to recompute the title text and its visibility from
        // getErrorTitle.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals once, so every step of this pass sees the same values.
        final SiteListAdapter thirdItemData = this.thirdItemData;
        final app.sitelist.CategoryAdapter viewModel = this.viewModel;
        final SiteListAdapter firstItemData = this.firstItemData;
        final OnClickListenerSite clickListener = this.clickListener;
        final SiteListAdapter recentlyPublishedItemData = this.fourthItemData;
        final SiteListViewModel itemData = this.itemData;
        final SiteListAdapter secondItemData = this.secondItemData;
        androidx.lifecycle.LiveData<?> itemDataSubtitle = null;
        boolean viewModelRefreshing = false;
        java.lang.String itemDataSubtitleGet = null;
        int itemDataSubtitleInt = 0;
        androidx.lifecycle.LiveData<?> itemDataLoading = null;
        androidx.lifecycle.LiveData<?> itemDataHeaderVisibility = null;
        int itemDataTitleInt = 0;
        int itemDataHeaderVisibilityInt = 0;
        androidx.lifecycle.LiveData<?> itemDataTitle = null;
        java.lang.String itemDataTitleGet = null;
        // 0xa0f covers the four LiveData bits plus 0x200 and 0x800; when none of them is set, no
        // LiveData is read and the header views keep their current state.
        if ((dirtyFlags & 0xa0fL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                if (itemData != null) {
                    itemDataSubtitle = itemData.getErrorMessage();
                }
                // s gets index 0 even when no LiveData was obtained, so a null itemData reaches s
                // as null.
                s(0, itemDataSubtitle);

                if (itemDataSubtitle != null) {
                    itemDataSubtitleGet = (String) itemDataSubtitle.getValue();
                }

                // A null LiveData or a null message both leave itemDataSubtitleGet null and the
                // subtitle hidden.
                boolean itemDataSubtitleInt0 = (itemDataSubtitleGet) != (null);
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (itemDataSubtitleInt0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // visible only when the subtitle is set
                itemDataSubtitleInt = ((itemDataSubtitleInt0) ? 0 : 8);
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (itemData != null) {
                    itemDataLoading = itemData.getLoading();
                }
                s(1, itemDataLoading);

                // p_2.q gets null when there is no LiveData; its result is what setRefreshing
                // receives below.
                viewModelRefreshing = androidx.databinding.p_2.q(
                        itemDataLoading != null ? (Boolean) itemDataLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                if (itemData != null) {
                    itemDataHeaderVisibility = itemData.getContentVisibility();
                }
                s(2, itemDataHeaderVisibility);

                // p_2.p gets the Integer value, or null without a LiveData, and its int result
                // becomes headerLayout's visibility.
                itemDataHeaderVisibilityInt = androidx.databinding.p_2.p(
                        itemDataHeaderVisibility != null ? (Integer) itemDataHeaderVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (itemData != null) {
                    itemDataTitle = itemData.getErrorTitle();
                }
                s(3, itemDataTitle);

                if (itemDataTitle != null) {
                    itemDataTitleGet = (String) itemDataTitle.getValue();
                }

                // A non-null title gives visibility 0 (View.VISIBLE); a null title gives 8
                // (View.GONE) and hides titleView.
                boolean itemDataTitle0 = (itemDataTitleGet) != (null);
                if ((dirtyFlags & 0xa08L) != 0) {
                    if (itemDataTitle0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // visible only when the title is set
                itemDataTitleInt = ((itemDataTitle0) ? 0 : 8);
            }
        }
        // Keeps only bits 0x400 and 0x800, tested below before setDetails.
        long viewModelCount1 = dirtyFlags & 0xc00L;
        if ((dirtyFlags & 0xa02L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
        // When 0x200 or the full-rebind bit is set, the view model goes to all six children,
        // including the skeleton.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.skeletonSiteGridsBinding.setShimmerConfig(itemData);
            this.recentlyPublishedBinding.setSite(itemData);
            this.featuredBinding.setListViewModel(itemData);
            this.mySitesBinding.setSelection(itemData);
            this.popularSitesBinding.setFilter(itemData);
            this.categoriesBinding.setListViewModel(itemData);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // With 0x100 or 0x800 set, the adapter held in fourthItemData goes to
            // recentlyPublishedBinding.
            this.recentlyPublishedBinding.setListModel(recentlyPublishedItemData);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.recentlyPublishedBinding.setSiteClickListener(clickListener);
            this.featuredBinding.setClickHandler(clickListener);
            this.mySitesBinding.setClickListener(clickListener);
            this.popularSitesBinding.setClickListener(clickListener);
            this.categoriesBinding.setClickHandler(clickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.featuredBinding.setItemViewModel(firstItemData);
        }
        if (viewModelCount1 != 0) {
            this.mySitesBinding.setDetails(secondItemData);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.popularSitesBinding.setInfo(thirdItemData);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.categoriesBinding.setSiteAdapter(viewModel);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // The text goes to b0_2.T with the view, and visibility follows from whether that text
            // was null.
            kotlinx.coroutines.b0_2.T(this.titleView, itemDataTitleGet);
            this.titleView.setVisibility(itemDataTitleInt);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleView, itemDataSubtitleGet);
            this.subtitleView.setVisibility(itemDataSubtitleInt);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            // Only the 0x4 or rebind bits change the header's visibility; the title and subtitle
            // have their own tests above.
            this.headerLayout.setVisibility(itemDataHeaderVisibilityInt);
        }
        // Each child's c() is called on every pass, even when none of the bits above were set.
        this.skeletonSiteGridsBinding.c();
        this.recentlyPublishedBinding.c();
        this.featuredBinding.c();
        this.mySitesBinding.c();
        this.popularSitesBinding.c();
        this.categoriesBinding.c();
    }
}
