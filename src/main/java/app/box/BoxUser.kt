package app.box

/** The owner of a stored file or video: the person's id (their people id) and display name. */
data class BoxUser(
    val id: String? = null,
    val name: String? = null,
    val img: String? = null
)
