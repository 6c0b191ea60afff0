/*
 * Visits ImmutableTree nodes whose values are maps of c_2 entries; for each entry whose d flag is
 * false it builds a copy with that flag set to true and hands it to the d_2 target, first to its a
 * method and then to saveTrackedQuery on its b field. Flagged entries are skipped and the visitor
 * always returns null.
 */
package app.listeners2;

import com.google.firebase.database.core.h_2;
import com.google.firebase.database.core.persistence.c_2;
import com.google.firebase.database.core.persistence.d_2;
import com.google.firebase.database.core.utilities.ImmutableTree;

import io.reactivex.subjects.PublishSubject;

import java.util.Map;

public final class EventBus implements ImmutableTree.TreeVisitor {

    public static EventBus instance;
    public final Object target;

    public EventBus() {
        this.target = PublishSubject.create();
    }

    public EventBus(Object target) {
        this.target = target;
    }

    @Override
    public Object onNodeValue(h_2 path, Object value, Object accum) {
        Map<?, c_2> trackedQueries = (Map<?, c_2>) value;
        Void aVoid = (Void) accum;
        for (Map.Entry<?, c_2> entry : trackedQueries.entrySet()) {
            c_2 query = entry.getValue();
            if (!query.d) {
                // The target must be a d_2; an EventBus built with the no-arg constructor holds a
                // PublishSubject and would fail this cast.
                d_2 repo = (d_2) target;
                // Fields a, b, c and e carry over unchanged; only the fourth argument becomes
                // true.
                c_2 updatedQuery = new c_2(
                        query.a,
                        query.b,
                        query.c,
                        true,
                        query.e);
                repo.a(updatedQuery);
                repo.b.saveTrackedQuery(updatedQuery);
            }
        }
        return null;
    }

}
