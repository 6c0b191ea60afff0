/*
 * A MentionPresenter that checkResult answers by setting the remote state to REJECTED, not by
 * retrying.
 */
package app.core.session;

public final class ServerRejectedException extends MentionPresenter {
    public ServerRejectedException(String message) {
        super(message);
    }
}
