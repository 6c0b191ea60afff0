/*
 * Runs one upload round against the LoggerCore reached through owner.A and moves its timer with
 * backoff. execute submits its tasks in order and waits on each one. checkResult turns a retryable
 * error into RetryException, which ends the round early. onFailure lengthens the delay for each
 * RetryException, and an execute that completes after failures restores the normal interval.
 */
package app.core.session;

import app.util.ErrorReporter;

import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ExecutionException;

public final class RetryScheduler extends RetryingJob {

    public final Random random;
    public final androidx.appcompat.widget.i_2 owner;
    public final long interval;

    public int failures;

    public RetryScheduler(final androidx.appcompat.widget.i_2 owner) {
        this.random = new Random();
        this.failures = 0;
        this.interval = UploadTimer.INTERVAL;

        this.owner = owner;
    }

    @Override
    public final void execute() throws InterruptedException, ExecutionException, RetryException {
        boolean remoteEnabled = ((LoggerCore) this.owner.A).remoteState != null
                && ((LoggerCore) this.owner.A).remoteState.enabled;
        boolean online = ((LoggerCore) this.owner.A).connectivity.isConnected();

        // The progress and session uploads run only while the remote state is enabled; the rest
        // need only a connection.
        if (online && remoteEnabled) {
            LoggerCore logger = (LoggerCore) this.owner.A;
            FeedListingProgress task = new FeedListingProgress(logger.config, logger.transport);
            this.checkResult(
                    logger
                            .executor
                            .submit(task)
                            .get());

            this.checkResult(
                    (FeedListingType) LoggerCore.submitSession((LoggerCore) this.owner.A).get());
        } else if (online) {
            ((LoggerCore) this.owner.A).getClass();
        }

        if (online) {

            LoggerCore logger = (LoggerCore) this.owner.A;
            FeedListingProgress logs = new FeedListingProgress(
                    logger.config,
                    logger.transport,
                    logger.sessionId,
                    0
            );
            this.checkResult(logger.executor.submit(logs).get());

            this.checkResult((FeedListingType) ((LoggerCore) this.owner.A).submitPending().get());

            logger = (LoggerCore) this.owner.A;
            SortedList entries = logger.pendingEntries();
            AnswerDetailViewModel answers = new AnswerDetailViewModel(logger.transport, logger.storage, entries);
            this.checkResult(logger.executor.submit(answers).get());
        }

        // Reached only when no check threw, so the first clean round after failures puts the timer
        // back on UploadTimer.INTERVAL.
        if (this.failures > 0) {
            this.failures = 0;
            this.reschedule(UploadTimer.INTERVAL);
        }
    }

    @Override
    public final void onFailure(final Exception exception) {
        if (exception instanceof RetryException) {
            ++this.failures;
            // Exponential backoff with random jitter
            final long elapsed = this.interval / 1000L;
            // The base interval in seconds, doubled per failure, with at most 15 doublings.
            // Example: a 60000 ms interval and 1 failure give a delay of 120 s, jitter under 120
            // s, and a next run in 120 to 240 s.
            final long delay = (long) (Math.pow(2.0, Math.min(this.failures, 15)) * elapsed);

            double randomJitter = this.random.nextDouble() * Math.min(delay, 18000L);

            // The base is capped at 43200 s, but the jitter of up to 18000 s is still added. At 10
            // failures the delay is 61440 s, so the wait becomes 43200 s plus jitter. The sum is
            // cut to whole seconds before it is converted to milliseconds.
            this.reschedule((long) Math.min(delay + randomJitter, randomJitter + 43200.0) * 1000L);

            return;
        }
        // Other exceptions are reported and leave the timer unchanged.
        ErrorReporter.report(exception);
    }

    /**
     * Cancels any running timer and starts a new one that fires after delay and then every delay
     * milliseconds.
     */
    public final void reschedule(long delay) {
        final UploadTimer dispatcher = ((LoggerCore) owner.A).uploadTimer;

        final Timer timer = dispatcher.timer;
        if (timer != null) {
            timer.cancel();
            dispatcher.timer = null;
        }
        final UploadTimer dispatcher2 = ((LoggerCore) owner.A).uploadTimer;

        final ProfileInfo timerTask = new ProfileInfo(this);
        dispatcher2.getClass();

        (dispatcher2.timer = new Timer()).schedule(timerTask, delay, delay);
    }

    public final void checkResult(FeedListingType feed) throws RetryException {
        final Throwable throwable = feed.error;
        // ServerRejectedException is itself a MentionPresenter, so it must be tested first; it
        // marks the remote state REJECTED instead of causing a retry.
        if (throwable instanceof ServerRejectedException) {
            ((LoggerCore) owner.A).remoteState = MemoryState.REJECTED;
        } else if (feed.error instanceof MentionPresenter) {
            throw new RetryException();
        }
    }
}
