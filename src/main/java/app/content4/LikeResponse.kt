/*
 * Carries whether an item is now liked and the position it refers to.
 */
package app.content4

import com.oblalin.aurora.zeus.model.ErrorResponse

data class LikeResponse(val liked : Boolean, val position : Int):ErrorResponse()
