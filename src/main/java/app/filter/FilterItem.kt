/*
 * One filter entry; label, selected and id can change in place.
 */
package app.filter

data class FilterItem(
    var label: String,
    var selected: Boolean,
    val action: String,
    val target: String,
    val lastSearchLable: String ,
    var id: String,
    val title: String,
    val type: String
)
