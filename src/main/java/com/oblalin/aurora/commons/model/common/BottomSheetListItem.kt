/*
 * Models one selectable row of a bottom-sheet list, optionally carrying a DelegateItem.
 */
package com.oblalin.aurora.commons.model.common

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

/**
 * Data-class equality covers all five properties, including the mutable flags and title.
 */
data class BottomSheetListItem(var title: String,
                               val id: String,
                               var isSelected: Boolean = false,
                               var isLastItem: Boolean = false,
                               var delegateItem: DelegateItem? =null)
