/*
 * Keeps the rejected-content banner in step with six LiveData fields of a ContentDetailViewModel.
 * setModel and invalidateAll set high dirty bits. Each observed LiveData is registered under a
 * local id from 0 to 5, and its change handler sets bit 1<<id. executeBindings snapshots the bits,
 * re-reads and re-registers only the LiveData whose mask matches, and then writes to just those
 * views. After construction, every read and write of dirtyFlags is synchronized on this, so change
 * callbacks and a binding pass can interleave without losing bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.awareness.ContentDetailViewModel;
import app.awareness.ViewBindings;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import kotlinx.coroutines.b0_2;

/**
 * Binds the rejected-content top bar from the content detail view model: the banner title, the
 * rejecting user's avatar and name (from the latest rejection entry), the banner message, the
 * rejection reason, and the banner visibility.
 */
public final class RejectedUserBinding extends ActivityItemBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits 0x01 to 0x20 mark single LiveData changes, 0x40 marks a new model and 0x80 a full
     * invalidate. The all-ones starting value is replaced by 0x80 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final CustomTextView_Semibold userName;
    public final RelativeLayout rejectedLayout;
    public final CustomTextView_Regular rejectedTextView;

    static {
        viewsWithIds.put(R.id.rejecteduserLayout, 8);
        viewsWithIds.put(R.id.userTextLayRejectTopBar, 9);
    }

    public RejectedUserBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, RejectedUserBinding .viewsWithIds));
    }

    private RejectedUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots 0, 2, 3, 5 and 6 go to the base class, and the remaining tagged slots 1, 4 and 7
        // are kept as fields here.
        super(dataBindingComponent, view, (LinearLayout)objects[0], (LinearLayout)objects[2], (CircleImageView)
                objects[3], (CustomTextView_Semibold)objects[5], (CustomTextView_Regular)objects[6]);
        this.userName = (CustomTextView_Semibold)objects[1];
        this.userName.setTag((Object)null);
        this.rejectedLayout = (RelativeLayout)objects[4];
        this.rejectedLayout.setTag((Object)null);
        this.rejectedTextView = (CustomTextView_Regular)objects[7];
        this.rejectedTextView.setTag((Object)null);
        super.container.setTag((Object)null);
        super.content.setTag((Object)null);
        super.avatar.setTag((Object)null);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        ((ActivityItemBindingBase)this).invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            // The flags are snapshotted and reset under the lock, so bits that change handlers set
            // while this pass runs are kept for the next pass instead of being wiped.
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ContentDetailViewModel model = ((ActivityItemBindingBase)this).mModel;
        int rejectedLayoutVisibility;
        String rejectReasonText;
        String rejectNameText;
        String rejectText;
        String rejectCountText;
        String rejectIconText;
        boolean empty;
        int rejectTextVisibility;
        int containerVisibility;

        // Any of the low eight bits means there is something to refresh. With none set, every
        // value falls to its default, and because every apply mask also lies in the low byte, no
        // view is touched.
        if ((0xFFL & n) != 0x0L) {
            // Each mask is one LiveData bit plus 0x40 and 0x80, so a new model or a full
            // invalidate refreshes every field. For example, a lone statusBannerTitle change gives
            // n = 0x04, which matches only 0xC4.
            if ((0xC1L & n) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.authorImage;
                }
                // Re-registering on every pass moves the observer to the current model's LiveData
                // under local id 0, which m routes back to bit 0x01. When the model or field is
                // null, the observer is detached instead.
                updateLiveDataRegistration(0, lifecycleData);
                if (lifecycleData != null) {
                    // The value is cast to String, so a LiveData holding another type would throw
                    // ClassCastException here.
                    rejectReasonText = (String) lifecycleData.getValue();
                } else {
                    rejectReasonText = null;
                }
            } else {
                rejectReasonText = null;
            }
            if ((0xC2L & n) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.statusBannerMessage;
                }
                updateLiveDataRegistration(1, lifecycleData);
                if (lifecycleData != null) {
                    Object message = lifecycleData.getValue();
                    // Unlike the other text fields, this one goes through toString, so a
                    // non-String value is still shown.
                    rejectNameText = message != null ? message.toString() : null;
                } else {
                    rejectNameText = null;
                }
            } else {
                rejectNameText = null;
            }
            if ((0xC4L & n) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.statusBannerTitle;
                }
                updateLiveDataRegistration(2, lifecycleData);
                if (lifecycleData != null) {
                    rejectText = (String) lifecycleData.getValue();
                } else {
                    rejectText = null;
                }
            } else {
                rejectText = null;
            }
            // Starts as GONE (8). The authorName block below switches it to VISIBLE (0) only when
            // a name is present.
            rejectedLayoutVisibility = 8;
            if ((0xC8L & n) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.moderationMessage;
                }
                updateLiveDataRegistration(3, lifecycleData);
                if (lifecycleData != null) {
                    rejectCountText = (String) lifecycleData.getValue();
                } else {
                    rejectCountText = null;
                }
                // True when the moderation message is non-null. For example, "x" gives visibility
                // 0, and rejectedTextView is shown with that text, while null gives 8 (GONE).
                empty = rejectCountText != null;
                if ((0xC8L & n) != 0x0L) {
                    if (empty) {
                        n |= 2048L;
                    } else n |= 1024L;
                }

                if (empty) {
                    rejectTextVisibility = 0;
                } else {
                    rejectTextVisibility = 8;
                }
            } else {
                rejectCountText = null;
                rejectTextVisibility = 0;
            }

            if ((0xD0L & n) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.authorName;
                }
                updateLiveDataRegistration(4, lifecycleData);
                if (lifecycleData != null) {
                    rejectIconText = (String) lifecycleData.getValue();
                } else {
                    rejectIconText = null;
                }
                // A non-null authorName makes both rejectedLayout and the base content view
                // visible, while null leaves both GONE.
                empty = rejectIconText != null;
                if ((0xD0L & n) != 0x0L) {
                    if (empty) {
                        n |= 512L;
                    }
                    else {
                        n |= 256L;
                    }
                }
                if (empty) {
                    rejectedLayoutVisibility = 0;
                }
            } else {
                rejectIconText = null;
                rejectedLayoutVisibility = 0;
            }

            if ((n & 0xE0L) != 0x0L) {
                LiveData lifecycleData = null;
                if (model != null) {
                    lifecycleData = model.statusBannerVisibility;
                }
                updateLiveDataRegistration(5, lifecycleData);
                // safeUnbox turns a null Integer into 0, so an unset statusBannerVisibility leaves
                // the container VISIBLE.
                containerVisibility = ViewDataBinding.safeUnbox((lifecycleData != null) ? ((Integer) lifecycleData.getValue()) : null);
            }
            else {
                containerVisibility = 0;
            }
        }
        else {
            rejectReasonText = null;
            rejectCountText = null;
            rejectNameText = null;
            rejectText = null;
            rejectIconText = null;
            containerVisibility = 0;
            rejectTextVisibility = 0;
            rejectedLayoutVisibility = 0;
        }
        // Views are written only after all values have been read, and each view only when its own
        // mask matched, so unchanged fields are not rewritten.
        if ((n & 0xC4L) != 0x0L) {
            b0_2.T(this.userName, rejectText);
        }
        if ((n & 0xD0L) != 0x0L) {
            this.rejectedLayout.setVisibility(rejectedLayoutVisibility);
            super.content.setVisibility(rejectedLayoutVisibility);
            b0_2.T(super.titleText, rejectIconText);
        }
        if ((n & 0xC8L) != 0x0L) {
            b0_2.T(this.rejectedTextView, rejectCountText);
            this.rejectedTextView.setVisibility(rejectTextVisibility);
        }
        if ((n & 0xE0L) != 0x0L) {
            super.container.setVisibility(containerVisibility);
        }
        if ((n & 0xC1L) != 0x0L) {
            ViewBindings.loadCircleImage(super.avatar, rejectReasonText);
        }
        if ((n & 0xC2L) != 0x0L) {
            b0_2.T(super.subtitleText, rejectNameText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every field mask, so the next pass re-reads all six LiveData fields.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Routes a change from the LiveData registered under local id n, and only a field id of 0
     * counts as a change. Each case sets bit 1<<n; for example, id 5 (statusBannerVisibility) goes
     * through onChangeRejectCount and sets 0x20. Returns true only when a bit was set.
     */
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        switch (n) {
            case 5: {
                return this.onChangeRejectCount(n2);
            }
            case 4: {
                return this.onChangeRejectText(n2);
            }
            case 3: {
                return this.onChangeRejectIcon(n2);
            }
            case 2: {
                return this.onChangeRejectReason(n2);
            }
            case 1: {
                return this.onChangeUserName(n2);
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    @Override
    public final void setModel(final ContentDetailViewModel model) {
        // The model is stored before the 0x40 bit is set, so the rebind requested here reads the
        // new model and refreshes every field.
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Handles local id 2 (statusBannerTitle) by setting 0x04, which feeds the 0xC4 mask that
     * writes userName.
     */
    public final boolean onChangeRejectReason(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Handles local id 1 (statusBannerMessage) by setting 0x02, which refreshes the subtitle text.
     */
    public final boolean onChangeUserName(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Handles local id 4 (authorName) by setting 0x10, which refreshes titleText and both layout
     * visibilities.
     */
    public final boolean onChangeRejectText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Handles local id 5 (statusBannerVisibility) by setting 0x20, which refreshes the container
     * visibility.
     */
    public final boolean onChangeRejectCount(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Handles local id 3 (moderationMessage) by setting 0x08, which refreshes rejectedTextView's
     * text and visibility.
     */
    public final boolean onChangeRejectIcon(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }
}
