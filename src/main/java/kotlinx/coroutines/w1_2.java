package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/** The key of the marker withContext puts on coroutines it runs undispatched. */
public final class w1_2 {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<CoroutineContext.Element> f = (CoroutineContext.Key) UndispatchedMarker.INSTANCE;

    private w1_2() {
    }
}
