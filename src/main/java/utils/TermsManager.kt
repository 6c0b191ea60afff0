package utils

/**
 * The reporter the terms-of-use link span is built with (see app.widget.text.LinkClickableSpan's
 * context and reporter constructor); the shared instance comes from getInstance().
 */
typealias TermsManager = app.util.ErrorReporter
