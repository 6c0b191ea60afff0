/*
 * Room entity for one custom filter: its labels, Int on/off and editable flags, sort position and
 * the field and column it targets.
 */
package com.oblalin.aurora.commons.database.core.tables

import androidx.room.Entity

@Entity
data class CustomFilterTable(
   val syncSource: String?,
   val singular: String?,
   val plural: String?,
   val onOff: Int,
   val itemOrder: Int,
   val isEditable: Int,
   val fieldName: String,
   val displayPeopleFilter: Int,
   val columnName: String
) {
   /**
    * Folds every constructor property in declaration order with multiplier 31, a null counting as
    * 0, so rows that compare equal also hash equal.
    */
   override fun hashCode(): Int {
        var result = syncSource?.hashCode() ?: 0
        result = 31 * result + (singular?.hashCode() ?: 0)
        result = 31 * result + (plural?.hashCode() ?: 0)
        result = 31 * result + onOff
        result = 31 * result + itemOrder
        result = 31 * result + isEditable
        result = 31 * result + fieldName.hashCode()
        result = 31 * result + displayPeopleFilter
        result = 31 * result + columnName.hashCode()
        return result
    }
}
