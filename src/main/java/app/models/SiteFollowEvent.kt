package app.models

/**
 * A follow toggle on the site whose id is component; selected means the user stopped following.
 */
data class SiteFollowEvent(
    val component: String?,
    val selected: Boolean,
)
