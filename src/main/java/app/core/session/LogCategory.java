package app.core.session;

/** Category of a stored log entry: one per log level, plus SYSTEM for the logger's own notes. */
public enum LogCategory {
    TRACE, DEBUG, INFO, WARNING, ERROR, FATAL, SYSTEM;

    public static LogCategory fromLevel(LogLevel level) {
        if (level == null) {
            return DEBUG;
        }
        switch (level) {
            case Trace: return TRACE;
            case Info: return INFO;
            case Warning: return WARNING;
            case Error: return ERROR;
            case Fatal: return FATAL;
            default: return DEBUG;
        }
    }
}
