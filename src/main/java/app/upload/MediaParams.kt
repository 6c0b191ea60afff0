/*
 * Holds one media item's attributes as an immutable data class that extends ErrorResponse, so an
 * instance can be passed wherever ErrorResponse is expected.
 */
package app.upload

import com.oblalin.aurora.zeus.model.ErrorResponse

/**
 * All forty properties are non-null vals with no defaults, so every argument must be supplied when
 * constructing, and a changed version needs copy(). The generated equals, hashCode and toString
 * cover only these constructor properties, not any state inherited from ErrorResponse. Because
 * operationAttributes is a List<Any>, readers get no element type and must check or cast each
 * element.
 */
data class MediaParams (val mediaType:Int,
                         val conversionQuality:Int,
                         val sourceType:String,
                         val dataUrl:String,
                         val plays:Int,
                         val views:Int,
                         val duration:Int,
                         val msDuration:Int,
                         val id:String,
                         val name:String,
                         val description:String,
                         val partnerId:Int,
                         val userId:String,
                         val creatorId:String,
                         val status:Int,
                         val moderationStatus: Int,
                         val moderationCount:Int,
                         val type:Int,
                         val createdAt:Long,
                         val updatedAt:Long,
                         val rank:Int,
                         val totalRank:Int,
                         val votes:Int,
                         val downloadUrl:String,
                         val searchText:String,
                         val licenseType:Int,
                         val version:Int,
                         val thumbnailUrl:String,
                         val accessControlId:Int,
                         val replacementStatus:Int,
                         val partnerSortValue:Int,
                         val conversionProfileId:Int,
                         val rootEntryId:String,
                         val operationAttributes:List<Any>,
                         val entitledUsersEdit:String,
                         val entitledUsersPublish:String,
                         val entitledUsersView:String,
                         val capabilities:String,
                         val displayInSearch:String,
                         val objectType:String):ErrorResponse()
