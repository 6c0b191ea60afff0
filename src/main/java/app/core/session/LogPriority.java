package app.core.session;

/**
 * Priority letter of a logcat line (V, D, I, W, E, F/wtf, A), as LogEntry parses it.
 */
public enum LogPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    WTF,
    ASSERT
}
