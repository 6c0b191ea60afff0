/*
 * Verify event payload: intent is required but nullable; email, comingFrom and shareFlow default
 * to empty strings.
 */
package app.core.ads

import android.content.Intent

data class VerifyEventBusModel(
        val email: String = "",
        val intent: Intent?,
        val comingFrom: String = "",
        val shareFlow: String = ""
)
