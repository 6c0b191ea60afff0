// Stand-in for the Pendo SDK's (shaded OkHttp) call event listener: counts the calls it was given.
package sdk.pendo.io.y2;

import java.util.concurrent.atomic.AtomicInteger;

public class r_2 {

    /** Makes the listener for a call. */
    public interface c_2 {
        r_2 a(e_2 call);
    }

    private final AtomicInteger calls = new AtomicInteger();

    public void callStart(e_2 call) {
        calls.incrementAndGet();
    }

    public int callCount() {
        return calls.get();
    }
}
