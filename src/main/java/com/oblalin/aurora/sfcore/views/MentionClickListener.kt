package com.oblalin.aurora.sfcore.views

import mentions.MentionItem

/**
 * Implemented by views that react when a mention item is selected.
 */
interface MentionClickListener<T> {
    /**
     * Calls when a mention is clicked
     */
    fun setSelectedMention(data: MentionItem)
}
