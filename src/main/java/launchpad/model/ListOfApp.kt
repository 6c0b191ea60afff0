/*
 * One launch pad app entry; every field is nullable and defaults to null.
 */
package launchpad.model

data class ListOfApp(
    var url: String? = null,
    var name: String? = null,
    var img: String? = null,
)
