package util

/** The reply sheet's delete row: asks for confirmation, then deletes through the ReplyOptionAction. */
typealias DeleteReplyClickListener = app.util.DeleteCommentClickListener
