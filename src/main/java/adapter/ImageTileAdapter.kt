package adapter

/** The inner list of the home image tiles (upcoming events) is the content list adapter. */
typealias ImageTileAdapter = ContentListAdapter
