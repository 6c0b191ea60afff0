package com.oblalin.aurora.sfcore.model

/**
 * Base of the variant-1 replies that declare their own status, message and time stamp (the home
 * feed and site category reply): an [ApiError], as the grid's section outcomes carry them.
 */
open class ApiResult : ApiError()
