package app.models

/**
 * A membership change on one site; action is "leavesite" or "requestmember" (any case).
 */
data class SiteMembershipEvent(
    val siteId: String?,
    val action: String,
)
