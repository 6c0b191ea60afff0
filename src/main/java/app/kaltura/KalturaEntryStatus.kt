package app.kaltura

/** A video entry's processing state as the video service reports it: 2 means ready to play. */
data class KalturaEntryStatus(
    val id: String? = null,
    val status: Int = 0
)
