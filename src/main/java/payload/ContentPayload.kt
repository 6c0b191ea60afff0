package payload

/** A request body ready to send: [content] holds the serialized JSON. */
class ContentPayload {
    var content: String? = null
}
