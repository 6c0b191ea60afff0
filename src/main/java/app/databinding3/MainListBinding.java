/*
 * Binds a notification list layout that includes a skeleton_notification layout, whose own binding
 * is driven together with this one. b() reads three LiveData sources from the view model:
 * getErrorMessage feeds titleText, getContentVisibility feeds primaryAction's visibility, and
 * getErrorTitle feeds subtitleText. They are registered under local ids 0, 1 and 2, and m() maps a
 * change on each id to the 1, 2 or 4 flag. The 8 flag together with the 16 flag, the full-refresh
 * value written by j(), also hands the view model to the included binding. The included binding is
 * reset in j(), counted in h(), given the lifecycle owner in r(), and has c() called at the end of
 * each b().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.notification4.NotificationViewModel;

public final class MainListBinding extends ActionRowBinding {
    /**
     * Sized 9, the same count passed to p_2.l below.
     */
    public static final m_2 INCLUDES = new m_2(9);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    public final ShimmerLayoutBinding4 skeletonNotification;

    static {
        // Slot 5 named here is the slot the constructor casts to ShimmerLayoutBinding4.
        INCLUDES.a(1, new String[]{"skeleton_notification"}, new int[]{5}, new int[]{R.layout.skeleton_notification});
        VIEW_IDS = new SparseIntArray();
        // Slots 0 to 5 hold the root, the include's container, primaryAction, the two text views
        // and the include; these ids fill slots 6 to 8, for 9 in all.
        VIEW_IDS.put(R.id.activity_main_swipe_refresh_layout, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(R.id.progress_bar_top_detail, 8);
    }

    public MainListBinding(DataBindingComponent component, View view) {
        this(component, view, p_2.l(component, view, 9, INCLUDES, VIEW_IDS));
    }

    private MainListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[0]);
        PullRefreshLayout refreshLayout = (PullRefreshLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[8];
        CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[7];
        ((RelativeLayout) bindings[1]).setTag(null);
        skeletonNotification = (ShimmerLayoutBinding4) bindings[5];
        if (skeletonNotification != null) {
            skeletonNotification.k = this;
        }
        titleText.setTag(null);
        subtitleText.setTag(null);
        primaryAction.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so every LiveData in this pass comes from the
        // same object.
        NotificationViewModel viewModel = this.viewModel;
        int contentVisibility;
        String message;
        String title;
        int titleVisibility;
        int messageVisibility;
        // 0x1f covers the 1, 2, 4, 8 and 16 flags. If none of them is pending, every view write
        // below is skipped and only skeletonNotification.c() runs.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is the 1, 8 and 16 flags. For example, a change on the message LiveData alone
            // leaves 4, and 4 & 0x19 = 0, so the title is neither read nor written.
            long titleFlags = dirtyFlags & 0x19L;
            if (titleFlags != 0L) {
                androidx.lifecycle.LiveData<?> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getErrorMessage();
                } else {
                    titleData = null;
                }
                // Registered under local id 0, which m() handles inline by setting the 1 flag.
                s(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
                int hasTitle;
                if (title != null) {
                    hasTitle = 1;
                } else {
                    hasTitle = 0;
                }
                if (titleFlags != 0L) {
                    // Records 64 for a present title and 32 for a missing one. Neither bit falls
                    // inside any mask that b() tests afterwards, so which views update does not
                    // change.
                    dirtyFlags |= hasTitle != 0 ? 64L : 32L;
                }
                if (hasTitle != 0) {
                    // VISIBLE (0) for any non-null title, including an empty string; GONE (8) only
                    // when the value is null.
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
            } else {
                titleVisibility = 0;
                title = null;
            }
            // 0x1a is the 2, 8 and 16 flags, the same mask used when writing primaryAction's
            // visibility below.
            if ((dirtyFlags & 0x1aL) != 0L) {
                androidx.lifecycle.LiveData<?> visibilityData;
                if (viewModel != null) {
                    visibilityData = viewModel.getContentVisibility();
                } else {
                    visibilityData = null;
                }
                // Local id 1 is routed by m() to onListVisibilityChanged.
                s(1, visibilityData);
                contentVisibility = p_2.p(visibilityData != null ? (Integer) visibilityData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            // 0x1c is the 4, 8 and 16 flags. The message comes from getErrorTitle and is shown in
            // subtitleText.
            long messageFlags = dirtyFlags & 0x1cL;
            if (messageFlags != 0L) {
                androidx.lifecycle.LiveData<?> messageData;
                if (viewModel != null) {
                    messageData = viewModel.getErrorTitle();
                } else {
                    messageData = null;
                }
                s(2, messageData);
                if (messageData != null) {
                    message = (String) messageData.getValue();
                } else {
                    message = null;
                }
                int hasMessage;
                if (message != null) {
                    hasMessage = 1;
                } else {
                    hasMessage = 0;
                }
                if (messageFlags != 0L) {
                    // As with the title, 256 and 128 lie outside every mask tested later.
                    dirtyFlags |= hasMessage != 0 ? 256L : 128L;
                }
                messageVisibility = hasMessage != 0 ? 0 : 8;
            } else {
                message = null;
                messageVisibility = 0;
            }
        } else {
            messageVisibility = 0;
            contentVisibility = 0;
            message = null;
            titleVisibility = 0;
            title = null;
        }
        // 0x18 means the view model is passed on only for the 8 or 16 flag, not when one of the
        // three LiveData values changes.
        if ((0x18L & dirtyFlags) != 0L) {
            skeletonNotification.setViewModel(viewModel);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // Text and visibility are written under the same mask that computed them, so the null
            // and 0 defaults from a skipped branch never reach the views.
            kotlinx.coroutines.b0_2.T(titleText, title);
            titleText.setVisibility(titleVisibility);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            kotlinx.coroutines.b0_2.T(subtitleText, message);
            subtitleText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            primaryAction.setVisibility(contentVisibility);
        }
        // Called on every pass, even when no flag was pending.
        skeletonNotification.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so h() is true when either binding has
        // changes.
        if (skeletonNotification.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 16 falls inside all four apply masks (0x18, 0x19, 0x1a and 0x1c), so the next b()
            // rewrites every view; the included binding is reset as well.
            dirtyFlags = 16L;
        }
        skeletonNotification.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Routing by local id: id 0 sets the 1 flag inline, id 1 sets the 2 flag, id 2 sets the 4
        // flag, and any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.LiveData<?> messageData = (androidx.lifecycle.LiveData<?>) object;
                return onMessageChanged(fieldId);
            }
            androidx.lifecycle.LiveData<?> visibilityData = (androidx.lifecycle.LiveData<?>) object;
            return onListVisibilityChanged(fieldId);
        }
        androidx.lifecycle.LiveData<?> titleData = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void r(LifecycleOwner owner) {
        super.r(owner);
        // The included binding gets the same owner after the superclass has handled it.
        skeletonNotification.r(owner);
    }

    /**
     * Only fieldId 0 counts. It sets the 4 flag, which makes the next b() re-read getErrorTitle
     * under mask 0x1c.
     */
    public final boolean onMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. It sets the 2 flag, which the next b() picks up under mask 0x1a.
     */
    public final boolean onListVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
