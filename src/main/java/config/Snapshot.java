package config;

import org.json.JSONObject;

/** A stored config snapshot; its text form is the JSON that is written to the file. */
public final class Snapshot {
    public final JSONObject json;

    public Snapshot(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
