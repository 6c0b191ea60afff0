/*
 * Binds a section with a title, a list and a second text view to a SiteListViewModel and a
 * SiteListAdapter. The setters and the three LiveData change callbacks each set one dirty bit. b()
 * clears the bits under the lock, re-reads only the LiveData whose own bit, the model bit or the
 * full-rebind bit is set, and updates just the views tied to those bits. A tap on the text view
 * reaches _internalCallbackOnClick, which reports the adapter's listing name to the click
 * listener.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.album2.ViewBindings;
import app.home.sites.SiteListViewModel;
import app.sitelist.SiteListAdapter;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

public final class ShowAllSectionBinding extends TeltaVanBinding implements OnClickListener.Listener {
    /**
     * Bits: 1 popular LiveData, 2 title LiveData, 4 selected position LiveData, 8 click listener,
     * 0x10 adapter, 0x20 view model and 0x40 the full rebind from j().
     */
    public long mDirtyFlags = -1;
    public final LinearLayout layoutContainer;
    public final CustomTextView_Semibold titleText;
    public final a0_2 showAllListener;

    public ShowAllSectionBinding(DataBindingComponent component, View view) {
        // Passes no id map; the private constructor indexes all four slots, 0 to 3.
        this(component, view, p_2.l(component, view, 4, null, null));
    }

    private ShowAllSectionBinding(DataBindingComponent component, View view, Object[] views) {
        // emptyView is slot 2 and recyclerView slot 3, both held by the superclass; slots 0 and 1
        // are kept in this class.
        super(component, view, (RecyclerView) views[3], (CustomTextView_Regular) views[2]);
        this.layoutContainer = (LinearLayout) views[0];
        this.layoutContainer.setTag(null);
        this.titleText = (CustomTextView_Semibold) views[1];
        this.titleText.setTag(null);
        this.recyclerView.setTag(null);
        // Unlike the other views, which get null, the text view keeps a resource string as its
        // tag.
        this.emptyView.setTag(this.emptyView.getResources().getString(R.string.accessibility));
        view.setTag(R.id.dataBinding, this);
        this.showAllListener = new a0_2(this, 1, 5);
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        OnClickListenerSite onClickListenerSite = this.mClickListener;
        SiteListAdapter siteListAdapter = this.mInfo;
        // Both the listener and the adapter must be set, or the tap does nothing; 3 is always
        // passed as the first argument.
        if (!(onClickListenerSite == null) && !(siteListAdapter == null)) {
            onClickListenerSite.showAllClick(3, siteListAdapter.getListingName());
        }
    }

    @Override
    public void b() {
        long j;
        int n;
        String nameLiveData = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SiteListAdapter siteListAdapter = this.mInfo;
        SiteListViewModel siteListViewModel = this.mFilter;
        // 0x67 is 0x40, 0x20 or any LiveData bit. For example, a title change alone gives j = 2,
        // which passes this test and the 0x62 test but skips the 0x61 and 0x64 blocks.
        if ((j & 0x67L) != 0L) {
            long l = j & 0x61L;
            n = 0;
            if (l != 0L) {
                androidx.lifecycle.LiveData<?> followStatusLiveData = siteListViewModel != null ? siteListViewModel.getPopularLiveData() : null;
                // Index 0 routes this LiveData's changes through m() to bit 1; a null model passes
                // null here.
                this.s(0, followStatusLiveData);
                boolean hasFollowStatus = (followStatusLiveData != null ? followStatusLiveData.getValue() : null) != null;
                if (l != 0L) {
                    j |= hasFollowStatus ? 256L : 128L;
                }
                // The section stays hidden until a follow status is present
                if (!hasFollowStatus) {
                    // 8 is View.GONE; n stays 0, View.VISIBLE, once getPopularLiveData holds a
                    // non-null value.
                    n = 8;
                }
            }
            // The title is re-read when bit 2, the model bit or the full-rebind bit is set; a null
            // model or a null value leaves it null.
            if ((j & 0x62L) != 0L) {
                androidx.lifecycle.LiveData<?> titleLiveData = siteListViewModel != null ? siteListViewModel.getPopularTitleLiveData() : null;
                this.s(1, titleLiveData);
                if (titleLiveData != null) {
                    nameLiveData = (String) titleLiveData.getValue();
                }
            }
            if ((j & 0x64L) != 0L) {
                androidx.lifecycle.LiveData<?> selectedPositionLiveData = siteListViewModel != null ? siteListViewModel.getSelectedPosition() : null;
                // Index 2 is sent by m() to onChangeCountLiveData, which sets bit 4.
                this.s(2, selectedPositionLiveData);
                if (selectedPositionLiveData != null) {
                    selectedPositionLiveData.getValue();
                }
            }
        } else {
            n = 0;
        }
        if ((j & 0x61L) != 0L) {
            this.layoutContainer.setVisibility(n);
        }
        if ((j & 0x62L) != 0L) {
            b0_2.T(this.titleText, nameLiveData);
        }
        // 0x50 is the adapter bit or the full rebind, so a model change alone does not set the
        // adapter again.
        if ((j & 0x50L) != 0L) {
            this.recyclerView.setAdapter(siteListAdapter);
        }
        // Only the full rebind attaches the tap listener, so it is set once for each j().
        if ((j & 0x40L) != 0L) {
            this.emptyView.setOnClickListener(this.showAllListener);
        }
        if ((j & 0x64L) != 0L) {
            // Runs on a selected-position change, a model change or a full rebind;
            // ViewBindings.applyTextColor receives only the view.
            ViewBindings.applyTextColor(this.emptyView);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        this.o();
    }

    @Override
    public boolean m(int n, int n2, Object object) {
        boolean bl = false;
        // Index 0 is handled inline, and indexes 1 and 2 go through the helpers; each marks a bit
        // only for fieldId 0.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    return false;
                }
                bl = onChangeCountLiveData(n2);
            } else {
                bl = onChangeTitleLiveData(n2);
            }
        } else if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                bl = true;
            }
        }
        return bl;
    }

    @Override
    public void setClickListener(OnClickListenerSite onClickListenerSite) {
        this.mClickListener = onClickListenerSite;
        synchronized (this) {
            // Bit 8 is in no mask tested in b(); the listener is read at tap time, so no view
            // needs updating.
            this.mDirtyFlags |= 8L;
        }
        this.a(29);
        this.o();
    }

    @Override
    public void setInfo(SiteListAdapter siteListAdapter) {
        this.mInfo = siteListAdapter;
        synchronized (this) {
            // 0x10 is part of mask 0x50, so the next b() sets the new adapter on the list.
            this.mDirtyFlags |= 0x10L;
        }
        this.a(143);
        this.o();
    }

    @Override
    public void setFilter(SiteListViewModel siteListViewModel) {
        this.mFilter = siteListViewModel;
        synchronized (this) {
            // 0x20 is in masks 0x61, 0x62 and 0x64, so a new model re-reads all three LiveData
            // values.
            this.mDirtyFlags |= 0x20L;
        }
        this.a(170);
        this.o();
    }

    /**
     * Handles index 2: fieldId 0 sets bit 4 and returns true, and any other id returns false.
     */
    public final boolean onChangeCountLiveData(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles index 1: fieldId 0 sets bit 2 so the title is re-read, and any other id returns
     * false.
     */
    public final boolean onChangeTitleLiveData(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
