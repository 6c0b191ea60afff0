package remotelog

/**
 * Size limits of one remote log value. A value may take at most 63 KiB (64512 bytes) once
 * encoded; [overheadBytes] is what the record adds around the text itself. The text is stored
 * as-is, so nothing is added, which keeps the check in line with the UTF-8 size count.
 */
object LogLimits {
    @JvmField
    val overheadBytes: Int = 0
}
