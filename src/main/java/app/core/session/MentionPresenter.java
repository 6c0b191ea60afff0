package app.core.session;

/**
 * An upload failure that is worth retrying; RetryScheduler retries on it. Unchecked through LogException.
 */
public class MentionPresenter extends LogException {
    public MentionPresenter(String message) {
        super(message);
    }
}
