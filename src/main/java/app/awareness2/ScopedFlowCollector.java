/*
 * Flow collector that turns each emitted BaseModel into a coroutine launched on the
 * AwarenessViewModel's scope with the main dispatcher. kind picks the work: 0 applies the value as
 * an awareness-check response, and any other value applies it as a participation response. replay
 * is handed unchanged to either one. emit returns Unit right after the launch call.
 */
package app.awareness2;

import app.base2.BaseModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import app.ui.DrawableUtils;

import app.util3.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;

/** Wraps flow collection into scoped coroutine scope to collect data asynchronously*/
public final class ScopedFlowCollector implements FlowCollector {
        public final AwarenessViewModel source;
        public final boolean replay;
        public final int kind;

        public ScopedFlowCollector(AwarenessViewModel viewModel, boolean replay, int kind) {
            this.kind=kind;
            this.source = viewModel;
            this.replay = replay;
        }

        /**
         * Collects the data from flow
         * @param o  flow data
         * @param continuation  continuation of the caller
         */
        @Override
        public final Object emit(Object o, Continuation continuation) {
            // Both branches cast the item to BaseModel, so a flow of any other type fails here
            // with ClassCastException.
            switch (kind){
                case 0:
                    return launchCollect((BaseModel)o,continuation);
                    default:
                         return launchCollect((BaseModel)o,continuation);

            }

        }

    public final Object launchCollect(BaseModel result,Continuation continuation) {
             switch (kind){
                 case 0:
                     // The scope is fetched from source on each emission, so every value gets its
                     // own launch in that view model's scope.
                     CoroutineScope scope = DrawableUtils.getViewModelScope(source);
                     CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new ApplyAwarenessCheckResponse(result, source, replay, null), 2);
                     break;
                 default:
                     CoroutineScope scope1 = DrawableUtils.getViewModelScope(source);
                     CoroutineLauncher.launch(scope1, Dispatchers.getMain(), null, new ApplyParticipationResponse(result, source, replay, null), 2);
                     break;
             }
            return Unit.INSTANCE;
    }

}
