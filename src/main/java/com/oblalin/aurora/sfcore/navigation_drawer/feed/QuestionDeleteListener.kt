package com.oblalin.aurora.sfcore.navigation_drawer.feed

import com.oblalin.aurora.commons.model.question.QuestionItem

/**
 * Confirm action of the feed's delete-question dialog (kind 0, the only kind): the question is
 * deleted through the fragment's view model and its rows leave the feed at once. The dialog is
 * already dismissed by the time this runs.
 */
class QuestionDeleteListener(
    private val kind: Int,
    private val fragment: FeedFragment,
    private val item: QuestionItem
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        val id = item.id ?: return
        fragment.questionDeleteViewModel?.deleteQuestion(id, null)
        @Suppress("UNCHECKED_CAST")
        fragment.removeItemsForQuestion(id, item.listOfDuplicates as? ArrayList<QuestionItem>, true)
    }
}
