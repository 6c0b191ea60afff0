/*
 * Question-detail item whose type code and id are always 4, whatever isSkeleton holds.
 */
package com.oblalin.aurora.commons.model.question

data class QuesAnsSkeleton(
    var isSkeleton: Boolean
) : IQuestionDetailQuestionModel {

    override fun getTypeOfData(): Int {
        return 4
    }

    override fun getIdOfData(): String = "4"
}
