package app.util4

/** One frame of a crash stack: program counter, symbol, file (if known), offset and importance. */
data class StackFrame(
    val pc: Long,
    val symbol: String,
    val file: String?,
    val offset: Long,
    val importance: Int
)
