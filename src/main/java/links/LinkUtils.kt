package links

/** HTML links written into rich text, such as the mentions of a post or question body. */
object LinkUtils {

    /** An anchor to [url] showing [text], e.g. `<a href='https://…/people/1'>@Ann</a>`. */
    @JvmStatic
    fun buildLink(url: String, text: String): String = "<a href='$url'>$text</a>"
}
