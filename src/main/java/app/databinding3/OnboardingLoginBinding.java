/*
 * Binds an onboarding login screen built around a web view, driven by three Boolean variables. The
 * loading state shows or hides refreshProgress. The error state swaps the body and footer strings
 * and shows or hides four views. The empty state makes errorContainer invisible. Each setter
 * stores its value, sets its own flag (1, 16 or 4) under the lock, and then calls a() and o(). b()
 * applies each group when its flag or 64 is pending; 64 is the full-refresh value written by j().
 * No observed fields are registered, so m() reports no change.
 */
package app.databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.SimpplrImageView;

public final class OnboardingLoginBinding extends WebPageBinding2 {
    /**
     * Only the web view is looked up by id, in slot 9; slots 0 to 8 are the bound views passed to
     * the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.webView, 9);
    }

    public OnboardingLoginBinding(DataBindingComponent component, View view) {
        // 10 is the bindings array size, covering slots 0 to 9.
        this(component, view, p_2.l(component, view, 10, null, VIEW_IDS));
    }

    private OnboardingLoginBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CustomTextView_Semibold) bindings[5], (CustomTextView_Semibold) bindings[4],
                (RelativeLayout) bindings[0], (SimpplrImageView) bindings[7], (ProgressBar) bindings[6],
                (ProgressBar) bindings[8], (CustomTextView_Regular) bindings[3], (CustomTextView_Semibold) bindings[2],
                (RelativeLayout) bindings[1], (WebView) bindings[9]);
        titleText.setTag(null);
        headerText.setTag(null);
        loadingContainer.setTag(null);
        imageView.setTag(null);
        progressBar.setTag(null);
        refreshProgress.setTag(null);
        bodyText.setTag(null);
        footerText.setTag(null);
        errorContainer.setTag(null);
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
        // The variables are read after the mask is cleared, so a setter running after this point
        // sets a fresh flag for the next pass.
        Boolean showProgress = this.mLoadingState;
        Boolean showRetry = this.mErrorState;
        Boolean hideContainer = this.mEmptyState;
        // 0x41 is the 1 and 64 flags. For example, after setIsLoading(true) alone the mask is 1:
        // refreshProgress gets 0, while 1 & 0x44 and 1 & 0x50 are both 0, so nothing else changes.
        long progressFlags = dirtyFlags & 0x41L;
        int retryVisibility = 8;
        int containerVisibility = 0;
        int progressVisibility;
        if (progressFlags != 0L) {
            boolean visible = p_2.q(showProgress);
            if (progressFlags != 0L) {
                // 16384 and 8192 lie outside all three apply masks, so they do not affect which
                // views update.
                dirtyFlags |= visible ? 16384L : 8192L;
            }
            if (!visible) {
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        // 0x44 is the 4 and 64 flags, set by setErrorState or j().
        long retryFlags = dirtyFlags & 0x44L;
        String message;
        String title;
        if (retryFlags != 0L) {
            boolean retry = p_2.q(showRetry);
            if (retryFlags != 0L) {
                long flags;
                long extraFlag;
                if (retry) {
                    // The bits from 0x80 to 0x1000 set here are likewise outside every apply mask.
                    flags = dirtyFlags | 0x100L | 0x400L;
                    extraFlag = 4096L;
                } else {
                    flags = dirtyFlags | 0x80L | 0x200L;
                    extraFlag = 2048L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // The retry case uses the try-again message; otherwise the body shows the
            // waiting-for-authentication message.
            message = bodyText.getResources()
                    .getString(retry ? R.string.login_try_again_message
                    : R.string.onboarding_login_waiting_for_authentication);
            // retryVisibility starts at 8 (GONE). For example, setErrorState(false) hides
            // titleText, headerText, imageView and progressBar, while true shows all four.
            if (retry) {
                retryVisibility = 0;
            }
            Resources resources;
            int titleId;
            if (retry) {
                // The footer reads being-redirected when retry is true and almost-there otherwise.
                resources = footerText.getResources();
                titleId = R.string.login_being_redirected;
            } else {
                resources = footerText.getResources();
                titleId = R.string.onboarding_login_almost_there;
            }
            title = resources.getString(titleId);
        } else {
            // These defaults never reach the views, because the apply step uses the same 0x44 mask
            // that skipped this branch.
            message = null;
            title = null;
            retryVisibility = 0;
        }
        // 0x50 is the 16 and 64 flags. The container stays VISIBLE (0) unless the empty state is
        // true.
        long containerFlags = dirtyFlags & 0x50L;
        if (containerFlags != 0L) {
            boolean hide = p_2.q(hideContainer);
            if (containerFlags != 0L) {
                dirtyFlags |= hide ? 65536L : 32768L;
            }
            if (hide) {
                // INVISIBLE keeps the container's space in the layout
                containerVisibility = 4;
            }
        }
        // The four visibilities and both strings are written together, so the retry group is
        // always updated as one.
        if ((0x44L & dirtyFlags) != 0L) {
            titleText.setVisibility(retryVisibility);
            headerText.setVisibility(retryVisibility);
            imageView.setVisibility(retryVisibility);
            progressBar.setVisibility(retryVisibility);
            kotlinx.coroutines.b0_2.T(bodyText, message);
            kotlinx.coroutines.b0_2.T(footerText, title);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            refreshProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            errorContainer.setVisibility(containerVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 64 lies in all three masks (0x41, 0x44 and 0x50), so the next b() computes and
            // applies every group.
            dirtyFlags = 64L;
        }
        o();
    }

    @Override
    public final void setIsLoading(Boolean isLoading) {
        this.mLoadingState = isLoading;
        synchronized (this) {
            // The 1 flag feeds only the 0x41 progress group.
            dirtyFlags |= 1L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setEmptyState(Boolean emptyState) {
        this.mEmptyState = emptyState;
        synchronized (this) {
            // The 16 flag feeds only the 0x50 container group.
            dirtyFlags |= 16L;
        }
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setErrorState(Boolean showRetry) {
        this.mErrorState = showRetry;
        synchronized (this) {
            // The 4 flag feeds only the 0x44 retry group.
            dirtyFlags |= 4L;
        }
        a(86);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observed field is ever registered here, so every report returns false and sets no
        // flag.
        return false;
    }
}
