package com.oblalin.aurora.sfcore.views

/**
 * Implemented by views that react when a mention item is selected.
 */
interface MentionClickListener<in T> {
    /**
     * Calls when a mention is clicked
     */
    fun setSelectedMention(data: T)
}
