package shared

/**
 * The companion of a process-wide holder: [kind] names the holder it belongs to and [flags] its
 * options (0: none).
 */
class SharedCompanion(val kind: Int, val flags: Int)
