/*
 * Holds one option's title, value, mutable selection state and a flag marking the last item.
 */
package com.oblalin.aurora.commons.model.question

data class QuesSortAndFilterItem(
    val title: String,
    val value: String,
    var isSelected: Boolean,
    val isLastItem: Boolean
)
