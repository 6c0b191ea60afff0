package support

/**
 * A custom view attribute of a motion scene: the [name] of the view's "set<Name>" method and the
 * [type] of value it takes.
 */
class ViewAttribute(val name: String, val type: Type) {

    enum class Type {
        INT_TYPE,
        FLOAT_TYPE,
        COLOR_TYPE,
        COLOR_DRAWABLE_TYPE,
        STRING_TYPE,
        BOOLEAN_TYPE,
        DIMENSION_TYPE,
        REFERENCE_TYPE
    }
}
