/*
 * Describes one field error by sequence id, field name, numeric code and message, all non-null.
 */
package app.errors

data class ErrorDetail (

	var seq_id : Int,
	var field_name : String,
	var error_code : Int,
	var message : String
)
