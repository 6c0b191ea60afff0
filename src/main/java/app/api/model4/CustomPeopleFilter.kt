/*
 * Holds one people-filter setting as an immutable value: nullable sync source and singular and
 * plural labels, on/off, editable and display flags, an order position, and field and column
 * names.
 */
package app.api.model4

data class CustomPeopleFilter(val syncSource: String?,
                              val singular: String?,
                              val plural: String?,
                              val onOff: Boolean,
                              val itemOrder: Int,
                              val isEditable: Boolean,
                              val fieldName: String,
                              val displayPeopleFilter: Boolean,
                              val columnName: String)
