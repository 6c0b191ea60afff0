package androidx.appcompat.widget;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Background tasks of the log collector chosen by {@code kind}: 6 passes each collected log line on
 * as one line, 7 starts the logcat reading task again when it has stopped. {@link #A} is the
 * owner the task works for.
 */
public class i_2 implements Runnable {
    public final Object A;
    private final Object argument;
    private final int kind;

    public i_2(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.A = owner;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                app.net.AppPreferences owner = (app.net.AppPreferences) A;
                for (Object line : (List<?>) argument) {
                    if (line != null) {
                        owner.a(line.toString());
                    }
                }
                break;
            }
            case 7: {
                app.core.session.LogcatUploader uploader = (app.core.session.LogcatUploader) A;
                Future<?> running = (Future<?>) uploader.future;
                if (running == null || running.isDone()) {
                    uploader.future = ((ExecutorService) uploader.executor).submit((Runnable) argument);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("No log task of kind " + kind);
        }
    }
}
