/*
 * Holds a status and message, each possibly null.
 */
package app.help2

data class HelpResult (val status: String?, val message : String?)
