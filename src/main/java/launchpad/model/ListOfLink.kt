/*
 * One launch pad link entry, with an on/off flag and its order stored as text.
 */
package launchpad.model

data class ListOfLink(
    var url: String? = null,
    var onOff: Boolean? = null,
    var name: String? = null,
    var itemOrder: String? = null,
)
