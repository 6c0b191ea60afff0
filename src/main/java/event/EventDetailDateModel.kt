package event

data class EventDetailDateModel private constructor(
    val aheadBehindString: String,
    val adapterInAdapterPosition: Int,
    var position: Int,
    val startDate: String,
    val endDate: String,
    val monthDate: String,
    val monthName: String,
    val startDateConvertedRaw: String,
    val endDateConvertedRaw: String
) {
    /**
     * Index fields start at 0 and monthName at "", so callers that need them must set position or
     * use the primary constructor.
     */
    constructor(
        aheadBehindString: String,
        startDate: String,
        endDate: String,
        monthDate: String,
        startDateConvertedRaw: String,
        endDateConvertedRaw: String
    ) : this(
        aheadBehindString,
        0,
        0,
        startDate,
        endDate,
        monthDate,
        "",
        startDateConvertedRaw,
        endDateConvertedRaw
    )

    // The detail screen names the texts by what they show; the first is the timezone label.
    val startText: String get() = startDate
    val endText: String get() = endDate
    val timezoneLabel: String get() = aheadBehindString
    // The feed tiles show the built date text (start, with the end for ranges) as the tile's title.
    val title: String get() = startDate
    // Fade state of the feed row's event date/time panel: ready once laid out, showing when visible.
    var isIsready: Boolean = false
    var isShowing: Boolean = false
}
