/*
 * Callbacks a question adapter uses to drive its host: the position of the bottom dots, the
 * placement of the footer, the peek height and the height of the bottom view.
 */
package com.oblalin.aurora.zeus.content_detail.awareness

import androidx.recyclerview.widget.LinearLayoutManager

interface IQuestionAdapterCallback {
    fun updateBottomDotsCurrentPos(currentPos: Int)
    fun changeBottomFooterPosition(linearLayoutManager: LinearLayoutManager, itemSize: Int) : Boolean
    fun setPeekHeight(questionLayoutHeight : Int,isForLoaderView: Boolean)
    fun updateBottomViewHeight(height : Int)
}
