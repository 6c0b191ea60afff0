package app.util2

/** Makes the image addresses the server sends loadable: protocol-relative and http become https. */
object UrlResolver {
    @JvmStatic
    fun resolve(url: String?): String = concurrency.CoroutineLauncher.resolveImageUrl(url)
}
