/*
 * Holds an audience's ids, names and deletion flag, all nullable.
 */
package app.api.model3

data class Audience (
        val name: String?,
        val isDeleted: Boolean?,
        val audienceId: String?,
        val displayName: String?
)
