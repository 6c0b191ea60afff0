package app.log.model;

import java.util.ArrayList;

/** The log entries of one stored log, in the order they were written; Gson makes it empty and fills it. */
public final class LogEntryCollection extends ArrayList<Object> {
}
