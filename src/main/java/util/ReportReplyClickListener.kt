package util

/** The reply sheet's report row: reports through the ReplyOptionAction unless already reported. */
typealias ReportReplyClickListener = app.util.ReportPostClickListener
