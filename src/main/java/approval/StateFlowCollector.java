/*
 * Forwards each value from a flow into one of the view model's state holders. Type 0 writes the
 * result state, and any other type writes the loading state. emit passes the value to setState
 * without suspending and returns Unit.
 */
package approval;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.base2.BaseModel;

public final class StateFlowCollector implements FlowCollector {
    public final int type;
    public final ApproveRejectViewModel viewModel;

    public StateFlowCollector(ApproveRejectViewModel approveRejectViewModel, int type) {
        this.type = type;
        this.viewModel = approveRejectViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                return setState((BaseModel) obj, continuation);
            default:
                return setState((BaseModel) obj, continuation);
        }
    }

    public final Object setState(BaseModel baseModel, Continuation continuation) {
        switch (this.type) {
            case 0:
                this.viewModel.getResultState().setValue(baseModel);
                return Unit.INSTANCE;
            default:
                // Values sent to the loading state must be UiState instances, or the cast throws
                // ClassCastException.
                this.viewModel.getLoadingState().setValue((app.base2.UiState) baseModel);
                return Unit.INSTANCE;
        }
    }
}
