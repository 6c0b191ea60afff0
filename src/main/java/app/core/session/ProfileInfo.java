package app.core.session;

import java.util.TimerTask;

/** Timer task that runs its retrying job on each tick. */
public final class ProfileInfo extends TimerTask {
    public final RetryingJob job;

    public ProfileInfo(RetryingJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
