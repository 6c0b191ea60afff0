package app.util4

/** The execution part of a crash report's application state. */
data class Execution(val details: ExecutionDetails)
