/*
 * A TimerTask that, depending on kind, either finishes a Sentry transaction or closes a
 * ConnectAccountsActivity when the timer fires.
 */
package app.campaign2;

import app.activity.ActivityWebViewClient;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ConnectAccountsActivity;

import io.sentry.SentryTracer;
import io.sentry.SpanStatus;

import java.util.TimerTask;

public final class DelayedFinishTask extends TimerTask {
    public final int kind;
    /**
     * Must be a SentryTracer when kind is nonzero, or an ActivityWebViewClient owned by a
     * ConnectAccountsActivity when kind is 0. Otherwise the cast in run throws.
     */
    public final Object host;

    public DelayedFinishTask(Object context, int kind) {
        this.kind = kind;
        this.host = context;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            SentryTracer tx = (SentryTracer) this.host;
            SpanStatus currentStatus = tx.getStatus();
            // A tracer with no status set is finished as OK.
            if (currentStatus == null) {
                currentStatus = SpanStatus.OK;
            }
            // finish stops the tracer's idle timer, which clears its running flag.
            tx.finish(currentStatus, null);
            return;
        }
        ActivityWebViewClient activityContext = (ActivityWebViewClient) this.host;
        // The timer can fire after the activity is gone, so a destroyed activity is left alone
        // rather than finished again.
        if (!((ConnectAccountsActivity) activityContext.getOwner()).isDestroyed()) {
            ((ConnectAccountsActivity) activityContext.getOwner()).finish();
        }
    }
}
