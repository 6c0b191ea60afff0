/*
 * Pushes each value a flow emits into one of a ContentFilterViewModel's two loading-state holders;
 * emit passes it to updateState, which casts and stores it.
 */
package app.contentfilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core.base.AbstractRecord;

public final class StateFlowCollector implements FlowCollector {
    public final int collectorId;
    public final ContentFilterViewModel viewModel;

    public StateFlowCollector(ContentFilterViewModel contentFilterViewModel, int i) {
        this.collectorId = i;
        this.viewModel = contentFilterViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches make the same call; the target holder is picked in updateState.
        switch (collectorId) {
            case 0:
                return updateState((AbstractRecord) value, continuation);
            default:
                return updateState((AbstractRecord) value, continuation);
        }
    }

    public final Object updateState(AbstractRecord record, Continuation continuation) {
        // Id 0 sets the content loading state; any other id, such as 1, sets the filter one. A
        // value that is not a LoadingState throws ClassCastException, and returning Unit.INSTANCE
        // ends the emit without suspending.
        switch (collectorId) {
            case 0:
                this.viewModel.getContentLoadingState().setValue((app.core.base.LoadingState) record);
                return Unit.INSTANCE;
            default:
                this.viewModel.getFilterLoadingState().setValue((app.core.base.LoadingState) record);
                return Unit.INSTANCE;
        }
    }
}
