package zeusmodel

/**
 * A tile of the zeus home list as its tile flow emits it; the tile collector keeps it in the view
 * model's tile list and posts it with its position.
 */
class HomeTileData
