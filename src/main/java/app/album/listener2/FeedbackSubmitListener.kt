package app.album.listener2

/**
 * The send button of the sentiment feedback sheet: the shared click listener's kind 4 (the content
 * screens' "give feedback"), which sends the sheet's rating and text.
 */
typealias FeedbackSubmitListener = ActionClickListener
