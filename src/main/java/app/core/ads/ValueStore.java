/*
 * Holds one data object whose kind the constructor picks: a nested HashMap for float lookups, a
 * constant snapshot node, a PublishSubject bus, or a given Node. getInstance lazily builds the
 * shared bus instance, whose bus fields all alias that subject. getFloat reads the HashMap kind
 * only; on any other kind its cast throws ClassCastException.
 */
package app.core.ads;

import com.google.firebase.database.snapshot.Node;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

final public class ValueStore {

    public static volatile ValueStore store = null;
    public Object data;

    // 1: HashMap-backed store, 2: snapshot node constant, anything else: PublishSubject
    public ValueStore(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                data = PublishSubject.create();
                shareBus(data);
                return;
            }
            data = com.google.firebase.database.snapshot.k_2.Y;
            return;
        }
        data = new HashMap<>();
    }

    public static ValueStore getInstance() {

        if (store == null) {
            synchronized (ValueStore.class) {
                if (store == null) {
                    store = new ValueStore(0);
                }
            }
        }
        return store;
    }

    /**
     * Looks up id, then key, and returns element 0 of the float array found; a missing id or key,
     * a null array or an empty one gives Float.NaN. E.g. {a: {x: [2.5, 1]}} with id a and key x
     * returns 2.5.
     */
    public float getFloat(String key, Object id) {
        if (!((HashMap<String, HashMap<String, float[]>>) data).containsKey(id)) {
            return Float.NaN;
        }

        HashMap<String, float[]> keys = ((HashMap<String, HashMap<String, float[]>>) data).get(id);
        if (keys != null && keys.containsKey(key)) {
            float[] value = keys.get(key);
            if (value == null) {
                return Float.NaN;
            }
            else if (value.length > 0) {
                float floatValue = value[0];
                return floatValue;
            }
            return Float.NaN;
        }
        return Float.NaN;
    }

    /**
     * Stores the given node as is; the bus fields stay null.
     */
    public ValueStore(Node data) {
        this.data = data;
    }

    /** In the bus mode: the subject, under each name its publishers and subscribers use. */
    public PublishSubject<Object> subject;
    public PublishSubject<Object> notifier;
    public PublishSubject<Object> publishSubject;
    public PublishSubject<Object> values;
    public PublishSubject<Object> publisher;

    @SuppressWarnings("unchecked")
    private void shareBus(Object bus) {
        PublishSubject<Object> subject = (PublishSubject<Object>) bus;
        this.subject = subject;
        this.notifier = subject;
        this.publishSubject = subject;
        this.values = subject;
        this.publisher = subject;
    }
}
