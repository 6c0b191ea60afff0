package app.config

import app.connectivity.ConfigState

/**
 * A configuration result as the builder assembles it: the status, message and detail texts, the
 * detail record and the connection state it was fetched under; any of them may be missing.
 */
data class ConfigResult(
    val status: String?,
    val message: String?,
    val detail: String?,
    val details: ConfigDetails?,
    val state: ConfigState?
)
