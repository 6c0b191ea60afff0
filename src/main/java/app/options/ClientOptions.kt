package app.options

/** Options of a signed-in API client; [DEFAULT] asks for nothing beyond the basic account. */
class ClientOptions {
    companion object {
        @JvmField
        val DEFAULT = ClientOptions()
    }
}
