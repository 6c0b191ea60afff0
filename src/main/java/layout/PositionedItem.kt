package layout

/**
 * An item held by a paged container at page [position]; items are ordered by position, so page 0
 * comes first.
 */
open class PositionedItem(
    /** Index of the page this item is shown at. */
    @JvmField
    var position: Int = 0
)
