/*
 * Data class holding a single MediaParams value, with generated equality and copy.
 */
package app.media

data class AddVideoToCategory(
    val mediaParams: MediaParams

)
