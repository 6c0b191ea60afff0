package app.core.session;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** One stored issue record: a line of an issues batch file, in JSON. */
public final class EventRecord {
    private static final Gson GSON = new Gson();

    public String id;
    public String title;
    public String text;
    public long time;

    /** The record of one stored line; null for a blank line or one that is not a record. */
    public static EventRecord parse(String line) {
        if (line == null || line.trim().isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(line, EventRecord.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
