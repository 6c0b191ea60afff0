/*
 * Routes records from a flow into one of two state holders on a SiteMembershipViewModel. emit
 * casts each value to AbstractRecord and hands it to updateState, which picks the target by the
 * sourceIndex fixed at construction. Index 0 writes the membership state, and any other index
 * writes the approval state.
 */
package app.flow;

import app.core.base.AbstractRecord;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValueCollector implements FlowCollector {
    public final int sourceIndex;
    public final SiteMembershipViewModel owner;

    /**
     * Returns Unit.INSTANCE at once, so collection never suspends. A value that is not an
     * AbstractRecord fails at the cast in emit before it gets here.
     */
    public final Object updateState(AbstractRecord record, Continuation continuation) {
        int index = this.sourceIndex;
        SiteMembershipViewModel owner = this.owner;
        switch (index) {
            case 0:
                owner.getMembershipState().setValue(record);
                return Unit.INSTANCE;
            default:
                owner.getApprovalState().setValue(record);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.sourceIndex) {
            case 0:
                return updateState((AbstractRecord) value, continuation);
            default:
                return updateState((AbstractRecord) value, continuation);
        }
    }

    public ValueCollector(SiteMembershipViewModel siteMembershipViewModel, int i) {
        this.sourceIndex = i;
        this.owner = siteMembershipViewModel;
    }
}
