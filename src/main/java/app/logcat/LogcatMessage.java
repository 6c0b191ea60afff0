package app.logcat;

import app.core.session.LogLevel;

/** One logcat line as handed to a LogcatInterceptor: its level, tag and text. */
public final class LogcatMessage {
    public final LogLevel level;
    public final String tag;
    public final String message;

    public LogcatMessage(LogLevel level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
