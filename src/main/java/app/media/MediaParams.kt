/*
 * Holds one media entry's forty values in non-null read-only properties, so every value must be
 * supplied when building an instance; being a data class, it derives equality, hashing, copy and
 * toString from them.
 */
package app.media

import com.oblalin.aurora.sfcore.model.ApiError

/**
 * Extending ApiError through its no-argument constructor lets an instance go wherever an ApiError
 * is expected; generated equality and copy cover only these constructor properties, never state
 * inherited from ApiError.
 */
data class MediaParams(
    val mediaType: Int,
    val conversionQuality: Int,
    val sourceType: String,
    val dataUrl: String,
    val plays: Int,
    val views: Int,
    val duration: Int,
    val msDuration: Int,
    val id: String,
    val name: String,
    val description: String,
    val partnerId: Int,
    val userId: String,
    val creatorId: String,
    val status: Int,
    val moderationStatus: Int,
    val moderationCount: Int,
    val type: Int,
    val createdAt: Long,
    val updatedAt: Long,
    val rank: Int,
    val totalRank: Int,
    val votes: Int,
    val downloadUrl: String,
    val searchText: String,
    val licenseType: Int,
    val version: Int,
    val thumbnailUrl: String,
    val accessControlId: Int,
    val replacementStatus: Int,
    val partnerSortValue: Int,
    val conversionProfileId: Int,
    val rootEntryId: String,
    val operationAttributes: List<Any>,
    val entitledUsersEdit: String,
    val entitledUsersPublish: String,
    val entitledUsersView: String,
    val capabilities: String,
    val displayInSearch: String,
    val objectType: String
) : ApiError()
