package app.log.model;

import java.util.ArrayList;

/** The log entries read from one stored log file, in file order. */
public final class LogEntryCollection extends ArrayList<Object> {
}
