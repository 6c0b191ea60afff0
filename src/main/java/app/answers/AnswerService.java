package app.answers;

import app.core.session.LogEntry;
import app.core.session.LogcatUploader;
import app.core.session.MalformedLineException;
import com.bugfender.sdk.logcat.LogcatInterceptor;

/**
 * Receives each raw logcat line read for an uploader, keeps the lines of the uploader's own
 * process (its capacity holds the process id) and forwards them through the interceptor.
 */
public final class AnswerService implements com.bugfender.sdk.x1$a {
    public final LogcatUploader uploader;
    public final LogcatInterceptor interceptor;
    public final int kind;

    public AnswerService(LogcatUploader uploader, LogcatInterceptor interceptor, int kind) {
        this.uploader = uploader;
        this.interceptor = interceptor;
        this.kind = kind;
    }

    @Override
    public void a(String line) {
        if (line == null) {
            return;
        }
        try {
            LogcatUploader.forward(uploader, LogEntry.parse(uploader.capacity, line), interceptor);
        } catch (MalformedLineException e) {
            // Lines of other processes and lines that are not log lines are skipped.
        }
    }
}
