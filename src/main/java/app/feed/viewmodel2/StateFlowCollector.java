/*
 * Collects BaseModel values from a flow into a LoginViewModel, choosing the target by the variant
 * fixed at construction: 0 writes getLoginStatus(), and any other value writes getLoginState().
 */
package app.feed.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.base2.BaseModel;

public final class StateFlowCollector implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object obj;
        // Both branches make the same call, so emit always delegates to updateState, which makes
        // the per-variant choice.
        switch (variant) {
            case 0: {
                obj = updateState((BaseModel) value, continuation);
                break;
            }
            default: {
                obj = updateState((BaseModel) value, continuation);
                break;
            }
        }
        return obj;
    }

    public final int variant;
    public StateFlowCollector(LoginViewModel loginViewModel, int i) {
        this.variant = i;
        this.viewModel = loginViewModel;
    }
    public final LoginViewModel viewModel;
    public final Object updateState(BaseModel baseModel, Continuation continuation) {
        switch (variant) {
            case 0: {
                viewModel.getLoginStatus().setValue(baseModel);
                break;
            }
            default: {
                viewModel.getLoginState().setValue(baseModel);
                break;
            }
        }
        // Returning Unit.INSTANCE directly means emit completes without suspending.
        return Unit.INSTANCE;
    }
}
