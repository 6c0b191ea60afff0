package app.image2

/** "start - end" texts for event dates and times. */
object RangeFormatter {
    @JvmStatic fun joinWithDash(first: String?, second: String?): String = ViewUtils.joinWithDash(first, second)
}
