/*
 * Runs one deferred action chosen by kind, with an untyped data and target that each kind casts to
 * what it needs. Kind 0 and the fallback hand a ViewGroup's measured height to a question adapter
 * callback, either as a new bottom-view height or as a peek height, while kinds 1 and 2 resolve a
 * Uri to a file path off the main thread and pass the result to a ReplyUriConsumer.
 */
package app.ui

import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import app.paths.FilePathUtils
import com.oblalin.aurora.sfcore.contentdetail.adapter.callback.IQuestionAdapterCallback
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyUriConsumer
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The private constructor takes data as Any?, so the two public constructors fix which data types
 * a caller may pass.
 */
class DeferredActionRunnable private constructor(
    private val kind: Int,
    private val data: Any?,
    private val target: Any?,
    private val updateHeight: Boolean,
    private val animated: Boolean
) : Runnable {

    constructor(kind: Int, data: Uri?, target: Any?, updateHeight: Boolean, animated: Boolean) : this(kind=kind, data=data as Any?, target=target, updateHeight=updateHeight, animated)
    constructor(updateHeight: Boolean, target: Any?, data: LinearLayout, animated: Boolean, kind: Int) : this(kind=kind, data=data, target=target, updateHeight=updateHeight, animated)

    override fun run() {
        when(kind) {
            0 -> {
                // A target or data of the wrong type for the kind makes these casts throw
                // ClassCastException.
                val adapterCallback = target as IQuestionAdapterCallback
                val bottomView = data as ViewGroup
                // measuredHeight holds the result of the last measure pass, so it is zero if the
                // view has not been measured when this runs.
                if (updateHeight) adapterCallback.updateBottomViewHeight(bottomView.measuredHeight)
                else adapterCallback.setPeekHeight(bottomView.measuredHeight, animated)
            }

            1 -> {
                val replyFragment = target as ReplyFragment
                val uri = data as Uri
                // fromCallable defers getfIleRealPath, so it runs on the io scheduler once
                // subscribeOn applies, and the consumer runs on the main thread.
                val context = replyFragment.context!!
                Observable.fromCallable { FilePathUtils.getfIleRealPath(
                    context, uri)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (
                        ReplyUriConsumer(0, uri, replyFragment, updateHeight, animated)
                    )
            }

            2 -> {
                val writePostActivity = target as WritePostActivity
                val uri = data as Uri
                Observable.fromCallable { FilePathUtils.getfIleRealPath(
                    writePostActivity, uri) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe (
                        ReplyUriConsumer(1, uri, writePostActivity, updateHeight, animated)
                    )
            }

            else -> {
                // This IQuestionAdapterCallback differs from the interface used for kind 0, so the
                // target must implement this one.
                val adapterCallback = target as com.oblalin.aurora.zeus.content_detail.awareness.IQuestionAdapterCallback
                val bottomView = data as ViewGroup
                if (updateHeight) adapterCallback.updateBottomViewHeight(bottomView.measuredHeight)
                else adapterCallback.setPeekHeight(bottomView.measuredHeight, animated)
            }
        }
    }

}
