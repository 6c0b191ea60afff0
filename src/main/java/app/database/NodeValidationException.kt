package app.database

/** A value that cannot be stored as a database node, such as one with an invalid priority. */
class NodeValidationException(message: String) : RuntimeException(message)
