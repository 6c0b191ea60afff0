/*
 * Holds three nullable strings, all null by default, which toString prints field by field.
 */
package app.endpoint.model

data class ActionedBy(var img: String? = null, var name: String? = null, var id: String? = null) {
    override fun toString(): String {
        return "ActionedBy(img=$img, name=$name, id=$id)"
    }
}
