package app.core.session;

import java.util.concurrent.Callable;

/** Closes the current batch file so it can be sent: mode 1 the sessions, other modes the logs. */
public final class SyncTask implements Callable<Boolean> {
    public final com.bugfender.sdk.r1_2 config;
    public final int mode;

    public SyncTask(com.bugfender.sdk.r1_2 config, int mode) {
        this.config = config;
        this.mode = mode;
    }

    @Override
    public Boolean call() {
        return (mode == 1 ? config.d() : config.f()).rotate();
    }
}
