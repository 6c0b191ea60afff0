/*
 * Room entity recording a newsletter block and newsletter seen in a polling session, with its
 * creation time.
 */
package com.oblalin.aurora.commons.database.core.tables

import androidx.room.Entity

@Entity
data class NewsletterPollingData(
        val blockId: String?,
        val newsletterid: String?,
        val sessionId: String,
        val createdAt: String?
){
    /**
     * Null blockId, newsletterid or createdAt add 0; sessionId is non-null and always hashed.
     */
    override fun hashCode(): Int {
        var result = blockId?.hashCode() ?: 0
        result = 31 * result + (newsletterid?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }
}
