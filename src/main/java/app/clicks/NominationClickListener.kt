package app.clicks

/**
 * The recognition hub rows (recent winner 3, colleague 4, award 5) name the shared click listener
 * this way; its branches 3 to 5 hand the row's item to the adapter's award listener.
 */
typealias NominationClickListener = app.clicks2.ClickActionListener
