package app.settings

/**
 * The one setting for the fixed server addresses the code names (the org's verification, token and
 * log services, the micro-service and listener-suite hosts, the update manager, the web assets, the
 * outside file and video services): the system property "aurora.server" (e.g. http://127.0.0.1:8080)
 * takes the place of an address's scheme and host, keeping its path and query. Unset, as shipped,
 * each address stays as the code names it.
 */
object ServerAddress {
    @JvmStatic
    fun of(url: String): String =
        System.getProperty("aurora.server")?.let { it + url.replaceFirst(Regex("^\\w+://[^/?#]*"), "") } ?: url
}
