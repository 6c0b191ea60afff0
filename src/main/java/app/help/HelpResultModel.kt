/*
 * Wraps a non-null status with an optional HelpResult payload.
 */
package app.help

data class HelpResultModel(val status: String, val result: HelpResult?)
