/*
 * Parses one logcat line of the form level/tag (pid): message into a LogEntry, and accepts it only
 * when its pid equals the caller's. Any failure, whether no regex match, a non-numeric pid or a
 * different pid, ends in MalformedLineException rather than null.
 */
package app.core.session;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A single logcat line split into priority, tag and message.
 */
public final class LogEntry {

    // level/tag (pid): message
    public final static Pattern LINE_PATTERN = Pattern.compile("(.)/(.*?)\\s*\\(([\\d\\s]+)\\):\\s(.*)");
    public final LogPriority level;
    public final String tag;
    public final String message;

    public LogEntry(LogPriority level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    /**
     * For example, pid 123 and the line "W/Net  ( 123): timeout" give group 3 " 123", which is
     * trimmed to 123. The result is WARNING with tag "Net" and message "timeout". A line from pid
     * 456 throws.
     */
    public static LogEntry parse(int pid, String line) {
        Matcher matcher = LINE_PATTERN.matcher(line);
        if (!matcher.find()) {
            throw new MalformedLineException();
        }
        if (matcher.groupCount() < 4) {
            throw new MalformedLineException();
        }

        // Group 1: log level
        // Group 2: tag
        // Group 3: PID
        // Group 4: message

        String strLevel = matcher.group(1);
        String tag = matcher.group(2);
        String strPid = matcher.group(3);
        String message = matcher.group(4);

        int currentPid;
        try {
            // Trim first because the pid group may carry padding spaces, which Integer.valueOf
            // rejects.
            if (!TextUtils.isEmpty(strPid)) strPid = strPid.trim();
            currentPid = Integer.valueOf(strPid);
        } catch (NumberFormatException ex) {
            throw new MalformedLineException();
        }

        if (currentPid != pid) {
            throw new MalformedLineException();
        }

        LogPriority priority;
        // Only the first character counts. 'F' maps to WTF, and 'D' or any unlisted letter maps to
        // DEBUG.
        switch (strLevel.charAt(0)) {
            case 'V':
                priority = LogPriority.VERBOSE;
                break;
            case 'I':
                priority = LogPriority.INFO;
                break;
            case 'W':
                priority = LogPriority.WARNING;
                break;
            case 'E':
                priority = LogPriority.ERROR;
                break;
            case 'F':
                priority = LogPriority.WTF;
                break;
            case 'A':
                priority = LogPriority.ASSERT;
                break;
            default:
                priority = LogPriority.DEBUG;
                break;
        }

        return new LogEntry(priority, tag, message);
    }
}
