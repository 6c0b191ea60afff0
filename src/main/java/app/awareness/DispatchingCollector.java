/*
 * Collects each emitted record by launching a coroutine on the main dispatcher, in the scope
 * obtained for the target view model, that applies the record to that model. emit returns as soon
 * as the coroutine is launched and does not wait for the update to finish. The mode fixed at
 * construction picks the coroutine: 0 launches the participation updater and any other value
 * launches the check updater. The replay flag is passed to either one unchanged.
 */
package app.awareness;

import app.core.base.AbstractRecord;
import app.image3.DrawableUtils;
import app.util3.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class DispatchingCollector implements FlowCollector<AbstractRecord> {
    public final int mode;
    public final AwarenessCheckViewModel target;
    public final boolean replay;

    // The mode selects which update coroutine is launched on the main dispatcher.
    public final Object dispatch(AbstractRecord record, Continuation continuation) {
        switch (mode) {
            case 0:
                {
                    CoroutineScope scope = DrawableUtils.getScope(target);
                    CoroutineLauncher.launch(scope, Dispatchers.getMain(), null,
                            new AwarenessParticipationUpdater(record, target, replay, null), 2);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = DrawableUtils.getScope(target);
                    CoroutineLauncher.launch(scope, Dispatchers.getMain(), null,
                            new AwarenessCheckUpdater(record, target, replay, null), 2);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public Object emit(AbstractRecord record, Continuation<? super Unit> continuation) {
        // Both branches call dispatch, which does its own switch on mode.
        switch (mode) {
            case 0:
                return dispatch(record, continuation);
            default:
                return dispatch(record, continuation);
        }
    }

    public DispatchingCollector(AwarenessCheckViewModel target, boolean replay, int mode) {
        this.mode = mode;
        this.target = target;
        this.replay = replay;
    }

}
