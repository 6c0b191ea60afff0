package collectors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects a flow only to run it: every value is dropped, for calls whose result is not needed.
 */
public final class NoOpCollector implements FlowCollector {

    /** The one shared instance; it holds no state. */
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    private NoOpCollector() {
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
