/*
 * Wraps a nullable list of post ids.
 */
package com.oblalin.aurora.commons.model.people

/**
 * Gson reads and writes the list under the key postId, the property name.
 */
data class PostIdList(
    var postId: List<String>? = null
) {
    override fun toString(): String = "PostIdList(postId=$postId)"
}
