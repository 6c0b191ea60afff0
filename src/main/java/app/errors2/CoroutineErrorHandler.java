/*
 * Coroutine exception handler shared by five view models. Each constructor stores a view model and
 * a kind number from 0 to 4, and handleException switches on that kind to cast the target back and
 * push an error state into that model's LiveData. The error state is built from the throwable's
 * message and the throwable itself. Kind 3 writes two separate ErrorResult instances into two
 * LiveData. Only the constructors set kind, so the default branch serves kind 4.
 */
package app.errors2;

import androidx.lifecycle.ViewModel;

import approval.ApproveRejectViewModel;

import app.flow.SiteMembershipViewModel;

import app.verifyemail.VerifyEmailViewModel;

import app.base2.ErrorResult;

import app.core.base.ErrorState;

import com.oblalin.aurora.commons.model.Resource;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.w_2;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final ViewModel target;


    public CoroutineErrorHandler(ApproveRejectViewModel viewModel) {
        // Passes w_2.f as this context element's key, as every constructor does.
        super(w_2.f);
        this.kind = 4;
        this.target = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            // th.getMessage() may be null, in which case the error state carries a null message
            // alongside the throwable.
            case 0:
                ((LoginViewModel) this.target).getLoginState().setValue(new ErrorState(null, th.getMessage(), th, null));
                return;
            case 1:
                ((SiteMembershipViewModel) this.target).getApprovalState().setValue(new ErrorState(null, th.getMessage(), th, null));
                return;
            case 2:
                ((VerifyEmailViewModel) this.target).getUiState().setValue(new Resource.Error<>(null, th.getMessage(), th, null));
                return;
            case 3:
                // Each of the two LiveData receives its own ErrorResult object rather than one
                // shared instance.
                app.feed.viewmodel2.LoginViewModel $this$with = (app.feed.viewmodel2.LoginViewModel) this.target;
                $this$with.getLoginState().setValue(new ErrorResult(null, th.getMessage(), th));
                ErrorResult errorResult = new ErrorResult(null, th.getMessage(), th);
                $this$with.getLoginStatus().setValue(errorResult);
                return;
            // Reached for kind 4, which only the ApproveRejectViewModel constructor sets.
            default:
                ((ApproveRejectViewModel) this.target).getLoadingState().setValue(new ErrorResult(null, th.getMessage(), th));
                return;
        }
    }

    public CoroutineErrorHandler(SiteMembershipViewModel viewModel) {
        super(w_2.f);
        this.kind = 1;
        this.target = viewModel;
    }

    public CoroutineErrorHandler(VerifyEmailViewModel viewModel) {
        super(w_2.f);
        this.kind = 2;
        this.target = viewModel;
    }

    public CoroutineErrorHandler(LoginViewModel viewModel) {
        super(w_2.f);
        this.kind = 0;
        this.target = viewModel;
    }

    public CoroutineErrorHandler(app.feed.viewmodel2.LoginViewModel viewModel) {
        super(w_2.f);
        this.kind = 3;
        this.target = viewModel;
    }
}
