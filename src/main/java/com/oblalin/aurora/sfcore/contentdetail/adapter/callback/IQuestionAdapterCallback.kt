/*
 * Declares the calls a question adapter makes back to its host to report the current dot position,
 * the peek height, the footer placement and the bottom view height.
 */
package com.oblalin.aurora.sfcore.contentdetail.adapter.callback

import androidx.recyclerview.widget.LinearLayoutManager

interface IQuestionAdapterCallback {
    fun updateBottomDotsCurrentPos(currentPos: Int)
    fun setPeekHeight(questionLayoutHeight: Int, isForLoaderView: Boolean)
    fun changeBottomFooterPosition(linearLayoutManager: LinearLayoutManager, itemSize: Int): Boolean
    fun updateBottomViewHeight(height: Int)
}
