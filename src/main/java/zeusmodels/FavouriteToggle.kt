package zeusmodels

/** A favourite switched on or off: [title] names the item (its id), [isSelected] is the new state. */
class FavouriteToggle {
    var title: String? = null
    var isSelected: Boolean = false
}
