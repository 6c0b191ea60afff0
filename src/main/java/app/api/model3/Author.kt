/*
 * Holds an author's name, email and user id, all nullable.
 */
package app.api.model3

data class Author (
        val name: String?,
        val email: String?,
        val userId: String?
)
