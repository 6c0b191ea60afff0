/*
 * Mutable link entry in which every field is nullable and defaults to null.
 */
package app.analytics3

data class ListOfLink(
    var url: String? = null,
    var onOff: Boolean? = null,
    var name: String? = null,
    var itemOrder: String? = null,
)
