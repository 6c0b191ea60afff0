package app.core.session;

/** Sizes of the log batch files' records. */
public final class RecordSizes {

    /** Bytes a record takes on disk beyond its JSON text: the line separator println adds. */
    public static final int OVERHEAD = 1;

    private RecordSizes() {
    }
}
