/*
 * Binds a list screen's views to a RecognitionComposeViewModel, an IActivityListCallback and a
 * selected position, together with one nested ButtonStateBinding. The setters and change callbacks
 * only OR bits into dirtyFlags. b() later takes those bits and clears them under the object lock,
 * then updates just the views whose masks overlap them. j() sets bit 64, which every mask in b()
 * contains, so the first pass after construction applies everything. h(), j(), r() and b() each
 * also call through to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.ButtonStateBinding;
import app.recognition.hub2.RecognitionComposeViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import error.ErrorViewModel;

public final class ActivityListBinding extends RecognitionHubListBinding {

    /**
     * The static block registers the rh_activity_error_layout layout here with slot 3, which is
     * the slot the private constructor casts to ButtonStateBinding.
     */
    public static final m_2 includedLayouts = new m_2(6);
    /**
     * Maps shimmerView to slot 2, recyclerView to 4 and the web view placeholder to 5, matching
     * the casts in the private constructor.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts at -1, but the constructor's call to j() replaces it with 64 before any binding pass.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.a(0, new String[]{"rh_activity_error_layout"}, new int[]{3}, new int[]{R.layout.rh_activity_error_layout});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.shimmerView, 2);
        viewIndexMap.put(R.id.recyclerView, 4);
        viewIndexMap.put(R.id.wb_place_holder_web_view_for_java_script, 5);
    }

    public ActivityListBinding(DataBindingComponent component, View view) {
        // The private constructor casts the six-slot array from p_2.l slot by slot, so a slot
        // number in the static maps and its cast there must change together.
        this(component, view, p_2.l(component, view, 6, includedLayouts, viewIndexMap));
    }

    private ActivityListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the refresh layout, 3 the included binding, 4 the recycler, 2 the plain View
        // and 5 the web view; slot 0, the root ConstraintLayout, is used only for its tag.
        super(component, view, ((PullRefreshLayout) bindings[1]), ((ButtonStateBinding) bindings[3]), ((RecyclerView) bindings[4]), ((View) bindings[2]), ((ObservableWebView) bindings[5]));
        this.refreshLayout.setTag(null);
        p_2 included = this.includedLayout;
        if(included != null) {
            included.k = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can get the binding back with getTag.
        view.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        long flags;
        ErrorViewModel model;
        int emptyVisibility;
        androidx.lifecycle.LiveData refreshingData;
        boolean enabled = false;
        androidx.lifecycle.LiveData onlineData = null;
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // pass leaves fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer position = this.selectedPosition;
        IActivityListCallback listCallback = this.callback;
        model = this.itemModel;
        int brandColor = 0;
        // Mask 72 is bits 64 and 8, so the brand color and button count are set on the first pass
        // and again after any later j().
        if((flags & 72) != 0) {
            brandColor = p_2.p(position);
        }

        emptyVisibility = 0;
        // Mask 102 (64|32|4|2) covers both inner branches, and setItemModel's bit 32 is in each of
        // them. For example, flags 32 runs both inner branches but neither the 72 branch nor the
        // 80 branch.
        if((102 & flags) != 0) {
            if((98 & flags) != 0) {
                if(model != null) {
                    refreshingData = model.refreshing;
                } else {
                    refreshingData = null;
                }

                // Id 1 is the id that m() routes to onChangeModelErrorVisibility, whose bit 2
                // brings this refreshing branch back.
                this.s(1, refreshingData);
                // With a null model or a null LiveData, null goes to p_2.p; enabled is p_2.q
                // applied to whether p_2.p of the value equals 0.
                enabled = p_2.q(p_2.p((refreshingData != null) ? (Integer) refreshingData.getValue() : null) == 0);
            }

            if((flags & 100) != 0) {
                if(model != null) {
                    onlineData = model.onlineMode;
                }

                // Id 2 pairs with onChangeModelRefreshing in m(), whose bit 4 reruns this
                // onlineMode branch: flags 4 gives 4 & 98 = 0 and 4 & 100 = 4.
                this.s(2, onlineData);
                boolean online = p_2.q(((onlineData != null) ? (Boolean) onlineData.getValue() : null));
                if((flags & 100) != 0) {
                    if(online) {
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
                // When online is true, emptyView gets 8 (View.GONE); otherwise emptyVisibility
                // stays 0 (View.VISIBLE).
                if(online) {
                    emptyVisibility = 8;
                }
            }
        }
        if((flags & 72) != 0) {
            this.refreshLayout.setBrandColor(brandColor);
            this.includedLayout.setButtonCount(position);
        }

        // Mask 80 is bits 64 and 16: flags 16 from setCallback gives 16 & 72 = 0 but 16 & 80 = 16,
        // so only the callback is rebound.
        if((flags & 80) != 0) {
            this.includedLayout.setCallback(listCallback);
        }

        if((flags & 98) != 0) {
            this.includedLayout.setEnabled(enabled);
        }

        if((flags & 100) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }

        // Runs on every pass whatever the flags, after the included layout's setters above.
        this.includedLayout.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.includedLayout.h()) {
            return true;
        }

        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }

        this.includedLayout.j();
        this.o();
    }

    @Override
    public final boolean m(int localFieldId, int flag, Object obj) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeModelNetworkStatus(((ButtonStateBinding) obj), flag);
            }
            case 1: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) obj;
                return this.onChangeModelErrorVisibility(flag);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) obj;
                return this.onChangeModelRefreshing(flag);
            }
        }

        return false;
    }

    @Override
    public final void r(LifecycleOwner owner) {
        // The lifecycle owner goes to both this binding and the included one.
        super.r(owner);
        this.includedLayout.r(owner);
    }

    @Override
    public final void setCallback(IActivityListCallback callback) {
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }

        this.a(24);
        this.o();
    }

    @Override
    public final void setItemModel(RecognitionComposeViewModel model) {
        this.itemModel = model;
        synchronized (this) {
            // Bit 32 falls in masks 98, 100 and 102 but not in 72 or 80, so a new model recomputes
            // only enabled and the emptyView visibility.
            this.dirtyFlags |= 32;
        }

        this.a(197);
        this.o();
    }

    public final boolean onChangeModelErrorVisibility(int flag) {
        if(flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }

        return false;
    }

    private boolean onChangeModelNetworkStatus(ButtonStateBinding postButtonStateBinding, int index) {

        if(index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeModelRefreshing(int flag) {
        if(flag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }

        return false;
    }
}
