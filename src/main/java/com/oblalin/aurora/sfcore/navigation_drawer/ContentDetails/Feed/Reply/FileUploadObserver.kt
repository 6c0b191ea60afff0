package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import app.attach.AttachmentViewModel
import app.attachments.AttachmentViewModel as UploadViewModel
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import io.reactivex.observers.DisposableObserver
import java.io.File

/**
 * kind picks how owner and source are cast when a path arrives. Kinds 0 to 2 take owner as the
 * caller and source as the AttachedFile, and kind 3 swaps the two.
 */
class FileUploadObserver : DisposableObserver<String> {
    val kind: Int
    val owner: Any
    val source: Any

    constructor(owner: Any, attachedFile: AttachedFile, kind: Int) : super() {
        this.kind = kind
        this.owner = owner
        this.source = attachedFile
    }

    // Kind 3 keeps the view model as the source and the attached file as the owner.
    constructor(
        viewModel: AttachmentViewModel,
        attachedFile: com.oblalin.aurora.zeus.model.feed.AttachedFile
    ) : super() {
        kind = 3
        source = viewModel
        owner = attachedFile
    }

    override fun onComplete() {
        when (kind) {
            // Only kind 0 shows a progress dialog, so only kind 0 dismisses it on completion.
            // Checking isShowing first avoids dismissing a dialog that is already closed.
            0 -> {
                val fragment = owner as ReplyFragment
                if (fragment.progressDialog.isShowing) {
                    fragment.progressDialog.dismiss()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // An error is handled like completion: the dialog is closed and the error is not
            // passed on. Other kinds ignore errors.
            0 -> {
                val fragment = owner as ReplyFragment
                if (fragment.progressDialog.isShowing) {
                    fragment.progressDialog.dismiss()
                }
            }
        }
    }

    /**
     * Each emitted path triggers an upload of that file, linked to the AttachedFile it came with.
     * Any kind other than 0 to 2 is treated as kind 3.
     */
    override fun onNext(path: String) {
        when (kind) {
            0 -> (owner as ReplyFragment).eventPresenter
                .uploadAttachment(File(path), source as AttachedFile)
            1 -> (owner as WritePostActivity).fileUploadViewModel
                .upload(File(path), source as AttachedFile)
            2 -> (owner as UploadViewModel).uploadFile(File(path), source as AttachedFile)
            else -> AttachmentViewModel.uploadFile(
                source as AttachmentViewModel,
                File(path),
                owner as com.oblalin.aurora.zeus.model.feed.AttachedFile
            )
        }
    }
}
