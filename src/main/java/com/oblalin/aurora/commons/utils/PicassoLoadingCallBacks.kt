/*
 * Reports a load's outcome: success, or an error carrying a nullable exception.
 */
package com.oblalin.aurora.commons.utils

interface PicassoLoadingCallBacks {
    fun success()

    fun error(e: Exception?)
}
