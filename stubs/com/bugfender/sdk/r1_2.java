// Stand-in for a Bugfender SDK class that 0.8.4 lacks: the local store of log and session batches on disk.
package com.bugfender.sdk;

import java.util.regex.Pattern;

import app.core.session.InvalidLogLineException;
import app.core.session.LogBatch;
import app.core.session.LogSession;

public class r1_2 {

    /** Name of a rotated batch file, prefix-TIMESTAMP.json; group 1 is the timestamp. */
    public static final Pattern b = Pattern.compile("^.+-(\\d+)\\.json$");

    private final LogBatch logs;
    private final LogBatch sessions;

    public r1_2(LogBatch logs, LogBatch sessions) {
        this.logs = logs;
        this.sessions = sessions;
    }

    public LogBatch f() {
        return logs;
    }

    public LogBatch d() {
        return sessions;
    }

    /** Stores one session record; a record that cannot be written is rejected. */
    public void d(LogSession session) {
        if (session == null || !sessions.write(session)) {
            throw new InvalidLogLineException("Session could not be stored");
        }
    }
}
