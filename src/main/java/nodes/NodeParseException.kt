package nodes

/** A data snapshot node that could not be read into the requested shape. */
class NodeParseException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
