package app.file

/** File name helpers for uploads. */
object FileExtensionHelper {
    /** The extension of [path] without the dot, lower-cased; "" when there is none. */
    @JvmStatic
    fun getExtension(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot <= 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase()
    }
}
