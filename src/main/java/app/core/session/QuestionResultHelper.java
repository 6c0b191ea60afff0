package app.core.session;

import android.content.Context;

/**
 * The question screen's result handler state: the context whose question result the
 * FeedToggleEvents callback handles.
 */
public final class QuestionResultHelper {
    public final Context context;

    public QuestionResultHelper(Context context) {
        this.context = context;
    }
}
