package app.core.session;

/**
 * State of the logger: critical stops remote sending (enabled is then false), warning marks
 * pressure, level is the reported level.
 */
public final class MemoryState {
    /** The server refused the logs: nothing more is sent. */
    public static final MemoryState REJECTED = new MemoryState(true, false, 0);
    /** The state before anything was reported. */
    public static final MemoryState DEFAULT = new MemoryState(false, false, 0);

    public final boolean critical;
    public final boolean warning;
    public final int level;
    public final boolean enabled;

    public MemoryState(boolean critical, boolean warning, int level) {
        this.critical = critical;
        this.warning = warning;
        this.level = level;
        this.enabled = !critical;
    }
}
