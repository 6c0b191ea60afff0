package com.oblalin.aurora.commons.model.recognition_hub

/**
 * Counts behind the "show previous comments" row: the server's total and how many are loaded;
 * both are 0 when everything is already shown.
 */
data class ShowAllComments(
    val totalCount: Int? = null,
    val listCount: Int? = null
)
