/*
 * Tests that ResultCollector turns each list it gets into a state for the downstream collector,
 * NoDataState for an empty or null list and SuccessState for any other, and that its emit returns
 * the downstream's suspension marker unchanged but Unit for any other reply.
 */
package search2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.base.NoDataState;
import app.core.base.SuccessState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

public class ResultCollectorTest {
    private static final class Recorder implements FlowCollector {
        final List<Object> emitted = new ArrayList<>();
        Object reply = "done";

        @Override
        public Object emit(Object value, Continuation continuation) {
            emitted.add(value);
            return reply;
        }
    }

    @Test
    public void emptyOrNullListsEmitNoDataAndOthersEmitSuccessWithTheList() {
        // Each of the kinds 0, 1 and 2 must map the three inputs the same way.
        for (int kind = 0; kind < 3; kind++) {
            Recorder rec = new Recorder();
            ResultCollector c = new ResultCollector(rec, kind);
            List<String> items = Collections.singletonList("x");
            c.emit(Collections.emptyList(), null);
            c.emit(null, null);
            c.emit(items, null);
            assertTrue(rec.emitted.get(0) instanceof NoDataState);
            assertTrue(rec.emitted.get(1) instanceof NoDataState);
            // The same list object is wrapped, not a copy.
            assertSame(items, ((SuccessState) rec.emitted.get(2)).getData());
        }
    }

    @Test
    public void passesSuspensionThroughAndTurnsOtherResultsIntoUnit() {
        Recorder rec = new Recorder();
        ResultCollector c = new ResultCollector(rec, 0);
        assertEquals(Unit.INSTANCE, c.emit(Collections.singletonList(1), null));
        // A downstream that suspended must have its marker passed back.
        rec.reply = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), c.emit(Collections.emptyList(), null));
    }
}
