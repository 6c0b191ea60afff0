/*
 * Binds the fragment_site_categories layout: a recycler, an empty-state text, a header text and a
 * content container, driven by a SiteListViewModel, a CategoryAdapter and an OnClickListenerSite.
 * Each change sets one bit in mDirtyFlags: 1, 2 and 4 for the selected position, categories and
 * title LiveData, 8 handler, 16 adapter, 32 view model, and 64 from j(). b() takes and clears the
 * mask under the object lock and refreshes only the views whose bit group is set. emptyText gets
 * searchClickListener, built around this binding, and _internalCallbackOnClick calls showAllClick
 * only when both a handler and an adapter are present.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.ViewBindings;
import app.home.sites.SiteListViewModel;
import app.sitelist.CategoryAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

import teltavan.CategoriesWrapper;

public final class SiteSearchBinding extends SiteListBinding3 implements OnClickListener.Listener {

    public long mDirtyFlags = -1L;
    public final LinearLayout contentContainer;
    public final CustomTextView_Semibold headerText;
    public final com.google.android.material.datepicker.a0_2 searchClickListener;

    public SiteSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, null));
    }

    private SiteSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the recycler and slot 2 the empty-state text; slots 0 and 1 are read below for
        // the container and header.
        super(bindingComponent, root, (RecyclerView) bindings[3]
                , (CustomTextView_Regular) bindings[2]);
        this.siteRecycler.setTag(null);
        this.contentContainer = (LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.headerText = (CustomTextView_Semibold) bindings[1];
        this.headerText.setTag(null);
        View emptyView = this.emptyText;
        // Unlike the other views, emptyText keeps a tag: the R.string.accessibility text, which
        // replaces any layout tag.
        emptyView.setTag(emptyView.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        this.searchClickListener = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Local field ids match the indices b() passes to s: 0 selected position, 1 categories, 2
        // title; each handles only fieldId 0, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.LiveData<?> selectedSite = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                androidx.lifecycle.LiveData<?> categoriesWc = (androidx.lifecycle.LiveData<?>) object;
                return onChangeListViewModelCategoriesWc(fieldId);
            case 2:
                androidx.lifecycle.LiveData<?> title = (androidx.lifecycle.LiveData<?>) object;
                return onChangeListViewModelTitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeListViewModelCategoriesWc(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        OnClickListenerSite clickHandler = this.clickHandler;
        CategoryAdapter siteAdapter = this.siteAdapter;

        boolean clickHandlerJavaLangObjectNull = false;
        // Both must be set; with either null the click does nothing, so setting the handler before
        // the adapter is harmless.
        if (((clickHandler) != null)) {
            if (siteAdapter != null) {
                clickHandlerJavaLangObjectNull = true;
            }
        }
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.showAllClick(4, siteAdapter.getScreenName());
        }
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryAdapter siteAdapter = this.siteAdapter;
        SiteListViewModel listViewModel = this.listViewModel;
        int javaLangObjectNullVISIBLEJavaLangObjectNullGONE;
        String listViewModelTitle;

        // 103 is 64|32|4|2|1; when only 8 or 16 are set, the else branch fills defaults that no
        // later check applies.
        if ((dirtyFlags & 103L) != 0) {

            // 97 is 64|32|1: the selected-position LiveData is fetched on the first bind, on a new
            // view model, or on its own change.
            if ((dirtyFlags & 97L) != 0) {
                androidx.lifecycle.LiveData<?> binding0 = null;
                if (listViewModel != null) {
                    binding0 = listViewModel.getSelectedPosition();
                }
                s(0, binding0);

                if (binding0 != null) {
                    Integer javaLangInteger = (Integer) binding0.getValue();
                }
            }

            // 98 is 64|32|2, the bits that can change the categories value.
            long categoriesFlags = dirtyFlags & 98L;
            if (categoriesFlags != 0) {
                androidx.lifecycle.LiveData<?> binding1 = null;
                if (listViewModel != null) {
                    binding1 = listViewModel.getCategoriesLiveData();
                }
                boolean hasCategories = true;
                s(1, binding1);

                if ((binding1 != null ? (CategoriesWrapper) binding1.getValue() : null) == null) {
                    hasCategories = false;
                }

                // 256 marks the non-null branch, 128 the null branch
                if (categoriesFlags != 0) {
                    dirtyFlags |= hasCategories ? 256L : 128L;
                }

                // 0 is View.VISIBLE and 8 View.GONE; a null model, null LiveData or null value all
                // hide the container.
                javaLangObjectNullVISIBLEJavaLangObjectNullGONE = hasCategories ? 0 : 8;
            } else {
                javaLangObjectNullVISIBLEJavaLangObjectNullGONE = 0;
            }

            // 100 is 64|32|4; the title is null when there is no model or LiveData.
            if ((dirtyFlags & 100L) != 0) {
                androidx.lifecycle.LiveData<?> binding2 = null;
                if (listViewModel != null) {
                    binding2 = listViewModel.getCategoriesTitleLiveData();
                }
                s(2, binding2);
                if (binding2 != null) {
                    listViewModelTitle = (String) binding2.getValue();
                } else {
                    listViewModelTitle = null;
                }
            } else {
                listViewModelTitle = null;
            }
        } else {
            javaLangObjectNullVISIBLEJavaLangObjectNullGONE = 0;
            listViewModelTitle = null;
        }

        // 80 is 64|16, so the adapter is set on the first bind and on every setSiteAdapter call,
        // even with null.
        if ((dirtyFlags & 80L) != 0) {
            this.siteRecycler.setAdapter(siteAdapter);
        }
        if ((dirtyFlags & 98L) != 0) {
            this.contentContainer.setVisibility(javaLangObjectNullVISIBLEJavaLangObjectNullGONE);
        }
        if ((dirtyFlags & 100L) != 0) {
            kotlinx.coroutines.b0_2.T(this.headerText, listViewModelTitle);
        }
        // Bit 64 only comes from j(), so the listener is attached on the first bind and whenever
        // j() runs again.
        if ((dirtyFlags & 64L) != 0) {
            this.emptyText.setOnClickListener(searchClickListener);
        }
        // Example: a selected-position change sets bit 1, 1 & 97 = 1, so applyTextColor runs again
        // on emptyText.
        if ((dirtyFlags & 97L) != 0) {
            ViewBindings.applyTextColor(this.emptyText);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Resets to 64 rather than OR-ing, so pending setter bits are dropped; 64 alone still
            // reaches every check in b().
            mDirtyFlags = 64L;
        }
        o();
    }

    @Override
    public final void setSiteAdapter(CategoryAdapter siteAdapter) {
        this.siteAdapter = siteAdapter;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        a(28);
        o();
    }

    @Override
    public final void setClickHandler(OnClickListenerSite clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 8 is tested by no mask in b(): the handler is read only when a click runs, so
            // setting it changes no view.
            mDirtyFlags |= 8L;
        }
        a(29);
        o();
    }

    @Override
    public final void setListViewModel(SiteListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            // Bit 32 is in masks 97, 98 and 100, so a new view model refetches all three LiveData
            // and updates the container, header and text colour.
            mDirtyFlags |= 32L;
        }
        a(170);
        o();
    }

    /** Inflates the layout this binding belongs to. */
    public static SiteSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes the layout id, parent, attach flag and a null final argument to p_2.i and casts
        // the result to this class.
        return (SiteSearchBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_site_categories, parent, attachToParent, null);
    }
}
