/*
 * Callback receiving a deeplink response as a raw JSON string.
 */
package com.oblalin.aurora.commons.interfaces

interface DeeplinkCallback {
        fun deeplinkResponse(json: String)
}
