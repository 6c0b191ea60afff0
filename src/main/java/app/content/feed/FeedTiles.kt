package app.content.feed

/** A tile of the home or site dashboard, as the tile repositories emit it. */
typealias FeedTiles = app.home.model2.HomeTileModel
