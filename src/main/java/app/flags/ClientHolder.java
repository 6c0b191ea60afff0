/*
 * Holds one process-wide single-thread executor and one CfClient, both created when the class is
 * first loaded.
 */
package app.flags;

import io.harness.cfsdk.CfClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ClientHolder {

    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final CfClient client = new CfClient();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
