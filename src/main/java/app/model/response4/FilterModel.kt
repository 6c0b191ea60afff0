/*
 * Holds one filter option; only label and selected can change after construction.
 */
package app.model.response4

data class FilterModel(
    var label: String,
    var selected: Boolean,
    val action: String,
    val target: String,
    val lastSearchLable: String,
    val id: String,
    val title: String,
    val type: String
)
