package shared

/** Addresses of uploads started but not yet confirmed by the server. */
object PendingUploads {

    @JvmField
    val urls: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
}
