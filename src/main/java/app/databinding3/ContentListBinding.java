/*
 * Data binding for a list screen with an error title, an error message, a loading skeleton, a
 * pull-to-refresh wrapper and a root layout, all driven by an ErrorViewModel's LiveData.
 * dirtyFlags holds one bit per source: 1 title, 2 content, 4 refreshing, 8 error code, 16 message,
 * 32 field id 5, 64 a new view model and 128 a full rebind. m routes each LiveData notification to
 * its bit, b reads the bits and updates only the views they touch, and j, h and r also reach the
 * included skeleton binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.errorstate.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

public final class ContentListBinding extends ListScreenBinding3 {
    public static final SparseIntArray viewIdMap;
    /**
     * Tells the base binding that slot 0 includes the skeleton_content layout, whose binding lands
     * in slot 5 of the seven-slot view array.
     */
    public static final androidx.databinding.m_2 includedLayouts;
    public long dirtyFlags;


    static {
        androidx.databinding.m_2 m_2 = new androidx.databinding.m_2(7);
        includedLayouts = m_2;
        m_2.a(0, new String[]{"skeleton_content"}, new int[]{5}, new int[]{R.layout.skeleton_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 6);
    }

    public ContentListBinding(DataBindingComponent component, View view) {
        this(component, view, l(component, view, 7, includedLayouts, viewIdMap));
    }

    private ContentListBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot order in the view array: 1 refresh wrapper, 2 root layout, 3 title, 4 message, 5
        // skeleton binding, 6 recycler; slot 0, the ConstraintLayout root, only has its tag
        // cleared below.
        super(component, view, (ShimmerBinding4) objects[5], (CustomTextView_Semibold) objects[3], (CustomTextView_Regular) objects[4], (RelativeLayout) objects[2], (CustomRecyclerView) objects[6], (PullRefreshLayout) objects[1]);
        this.dirtyFlags = -1;
        ShimmerBinding4 shimmerBinding4 = this.shimmerBinding;
        if (shimmerBinding4 != null) {
            shimmerBinding4.k = this;
        }

        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();

    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        long j;
        synchronized (this) {
            // Flags are taken and reset under the lock, so bits set by a notification during this
            // pass are kept for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;
        String str = null;
        String str3;
        int titleGone;
        int shimmerGone;
        boolean refreshNeed;
        int rootGone;
        int messageGone;
        // 223 is the union of bits 1, 2, 4, 8, 16, 64 and 128; when none of them is set no
        // LiveData is read and, further down, only the skeleton's c is called.
        if ((j & 223) != 0) {
            // 193 covers bits 1, 64 and 128. A null title hides the view with 8 (View.GONE), while
            // any string, even an empty one, shows it with 0.
            long titleDirty = j & 193;
            if (titleDirty != 0) {
                LiveData<?> titleHolder = viewModel != null ? viewModel.errorTitle : null;
                s(0, titleHolder);
                if (titleHolder != null) {
                    str3 = (String) titleHolder.getValue();
                } else {
                    str3 = null;
                }
                boolean titleNotNull = str3 != null;
                if (titleDirty != 0) {
                    // The 256 and 512 branch bits go only into the local copy j, and none of the
                    // later masks include them.
                    j |= titleNotNull ? 512 : 256;
                }
                titleGone = titleNotNull ? 0 : 8;
            } else {
                titleGone = 0;
                str3 = null;
            }
            // 194 covers bits 2, 64 and 128. Only a value equal to Boolean.FALSE hides the
            // skeleton: true, null or a missing view model all give showShimmer true and
            // visibility 0, while false gives 8.
            long shimmerDirty = j & 194;
            if (shimmerDirty != 0) {
                // The view model's content flag is set to false once the items are published.
                LiveData<?> loadedHolder = viewModel != null ? viewModel.content : null;
                s(1, loadedHolder);
                // the skeleton stays visible until the content is loaded
                boolean showShimmer = !Boolean.FALSE.equals(loadedHolder != null ? loadedHolder.getValue() : null);
                if (shimmerDirty != 0) {
                    j |= showShimmer ? 2048 : 1024;
                }
                shimmerGone = showShimmer ? 0 : 8;
            } else {
                shimmerGone = 0;
            }
            // 196 covers bits 4, 64 and 128; with no view model or no value, null is what reaches
            // q.
            if ((j & 196) != 0) {
                LiveData<?> refreshingHolder = viewModel != null ? viewModel.refreshing : null;
                s(2, refreshingHolder);
                refreshNeed = androidx.databinding.p_2.q(refreshingHolder != null ? (Boolean) refreshingHolder.getValue() : null);
            } else {
                refreshNeed = false;
            }
            // 200 covers bits 8, 64 and 128; the converted error code becomes the root layout's
            // visibility, not displayed text.
            if ((j & 200) != 0) {
                LiveData<?> codeHolder = viewModel != null ? viewModel.errorCode : null;
                s(3, codeHolder);
                rootGone = androidx.databinding.p_2.p(codeHolder != null ? (Integer) codeHolder.getValue() : null);
            } else {
                rootGone = 0;
            }
            // 208 covers bits 16, 64 and 128; the message is shown or hidden by the same null test
            // as the title.
            long messageDirty = j & 208;
            if (messageDirty != 0) {
                LiveData<?> messageHolder = viewModel != null ? viewModel.errorMessage : null;
                s(4, messageHolder);
                if (messageHolder != null) {
                    str = (String) messageHolder.getValue();
                }
                boolean messageNotNull = str != null;
                if (messageDirty != 0) {
                    j |= messageNotNull ? 8192 : 4096;
                }
                messageGone = messageNotNull ? 0 : 8;
            } else {
                str = null;
                messageGone = 0;
            }
        } else {
            str3 = null;
            str = null;
            messageGone = 0;
            titleGone = 0;
            refreshNeed = false;
            rootGone = 0;
            shimmerGone = 0;
        }
        // Views are written only for groups whose bits were set, using the same masks as the reads
        // above, so an untouched group keeps its last value.
        if ((j & 194) != 0) {
            this.shimmerBinding.e.setVisibility(shimmerGone);
        }
        if ((j & 193) != 0) {
            b0_2.T(this.titleView, str3);
            this.titleView.setVisibility(titleGone);
        }
        if ((j & 208) != 0) {
            b0_2.T(this.messageView, str);
            this.messageView.setVisibility(messageGone);
        }
        if ((j & 200) != 0) {
            this.rootLayout.setVisibility(rootGone);
        }
        if ((j & 196) != 0) {
            this.refreshLayout.setIsNeedToShow(refreshNeed);
        }
        // c on the included skeleton binding runs on every pass, whatever bits were set.
        this.shimmerBinding.c();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work also counts when the included skeleton binding's h reports true.
        return false || this.shimmerBinding.h();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.shimmerBinding.j();
        o();
    }

    public final boolean onAuthorChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onTitleChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onStatusChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onCountChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * The field id picks the source: 0 title (bit 1, set inline), 1 content, 2 refreshing, 3 error
     * code, 4 message, 5 bit 32. Each path accepts only property id 0; any other property id, or a
     * field id above 5, returns false and leaves the flags alone.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final boolean m(int i, int i2, Object obj) {
        if (i == 0) {
            boolean changed = false;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        }
        if (i == 1) {
            return onStatusChanged(i2);
        }
        if (i == 2) {
            return onCountChanged(i2);
        }
        if (i == 3) {
            return onSubtitleChanged(i2);
        }
        if (i == 4) {
            return onTitleChanged(i2);
        }
        if (i != 5) {
            return false;
        }
        return onAuthorChanged(i2);
    }

    public final boolean onSubtitleChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags = 8 | this.dirtyFlags;
        }
        return true;
    }


    /**
     * Forwards the lifecycle owner to the included skeleton binding after the base class takes it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.shimmerBinding.r(lifecycleOwner);
    }

    /**
     * Bit 64 is in every mask used by b, so a new view model rereads all five LiveData and
     * rewrites every view group.
     */
    @Override // app.databinding3.ListScreenBinding3
    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        a(197);
        o();
    }
}
