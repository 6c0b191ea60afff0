/*
 * Sits in front of a downstream FlowCollector: every value is cast to List whatever the kind,
 * turned into a state object and passed on, and the downstream result is returned in the form a
 * suspending emit expects.
 */
package search2;

import app.core.base.NoDataState;
import app.core.base.SuccessState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Emits a no-data state for an empty list, otherwise a success state with the list.
 */
public final class ResultCollector implements FlowCollector {

    public final int kind;
    public final FlowCollector collector;

    public ResultCollector(FlowCollector collector, int kind) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The three branches run the same code and differ only in local variable names.
        switch (kind){
            case 0:
                List searchResults = (List) value;
                return emitItems(searchResults,   continuation);
            case 1:
                List searchSummaries = (List) value;
                return emitItems(searchSummaries, continuation);

            default:
                List digitalAssets = (List) value;
                return emitItems(digitalAssets, continuation);

        }


    }


    public final Object emitItems(List value, Continuation continuation) {
        Object result;
        // A null list counts as empty and gives NoDataState.
        if (value == null || value.isEmpty()) {
            result = this.collector.emit(new NoDataState(), continuation);
        } else {
            result = this.collector.emit(new SuccessState( value,null), continuation);
        }
        // If the downstream emit suspended, its COROUTINE_SUSPENDED marker is passed back so the
        // caller suspends too; any other result is replaced by Unit.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            result = Unit.INSTANCE;
        }
        return result;
    }
}
