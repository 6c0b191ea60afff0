/*
 * Takes an upload result and moves the attachment on, according to the mode it was built with. In
 * mode 0 the stored value is the multipart map. A success there starts UploadFileLambda on the IO
 * dispatcher, and a failure marks the item failed. In other modes the stored value is the
 * FileResultResponse itself. A success with a file id updates the item, swaps it into the attached
 * files, deletes the local copy and completes its progress row.
 */
package app.attach

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base2.BaseModel
import app.base2.SuccessResult
import app.model.upload.FileResultResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.AttachmentUploadTask as DelayedAttachmentRunnable
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadResultCollector(
    private val mode: Int,
    private val viewModel: AttachmentViewModel,
    private val value: Any?,
    private val mediaFileItem: AttachedFile,
    private val file: File?
) : FlowCollector<Any?> {

    /**
     * Each emitted value is cast to BaseModel, so any other type throws ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        handleResponse(value as BaseModel)
    }

    suspend fun handleResponse(response: BaseModel) {
        when (mode) {
            0 -> {
                if (response is SuccessResult<*>) {
                    // The payload is read as a BaseResponse whose result is a FileResultResponse.
                    // A null data or result passes null on to UploadFileLambda.
                    val base = response.data as BaseResponse<*>?
                    val result = base?.result as FileResultResponse?
                    val map = value as WeakHashMap<String, String>
                    // The job runs in the view model's scope, so it ends with the view model and
                    // not with this collector.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = UploadFileLambda(viewModel, result, map, file, mediaFileItem)
                    )
                } else {
                    // Runs on the main dispatcher, and handleResponse suspends until it returns.
                    withContext(Dispatchers.Main) {
                        AttachmentViewModel.markUploadFailed(viewModel, mediaFileItem)
                    }
                }
            }
            else -> {
                if (response is SuccessResult<*>) {
                    val fileResult = value as FileResultResponse?
                    val path = file?.absolutePath
                    // A success without a file id changes nothing: there is no item update and no
                    // failure handling.
                    if (fileResult?.file_id != null) {
                        viewModel.isUploadPending = false
                        mediaFileItem.fileId = fileResult.file_id
                        mediaFileItem.isVideo = false
                        mediaFileItem.fileExtension = fileResult.fileExtension
                        // The finished file replaces its placeholder in the attached files; the
                        // upload progress rows (imageFiles) are completed below.
                        val list = viewModel.attachedFiles
                        if (list != null) {
                            for (i in 0 until list.size) {
                                // Each entry with the same uniqueId is replaced and keeps its old
                                // isImage flag. There is no break, so each match launches its own
                                // status update.
                                if (list.get(i)!!.uniqueId.equals(mediaFileItem.uniqueId)) {
                                    mediaFileItem.isImage = list.get(i)!!.isImage
                                    list[i] = mediaFileItem
                                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                                        viewModel.updateUploadStatus()
                                    }
                                }
                            }
                        }
                        // The local copy at path is deleted only when the item's own filePath
                        // exists on disk.
                        if (File(mediaFileItem.filePath).exists() && path != null) {
                            File(path).delete()
                        }
                        val list1 = viewModel.imageFiles
                        if (list1 != null) {
                            for (i in 0 until list1.size) {
                                // Only the first matching progress row is set to 100, because the
                                // loop breaks after it.
                                if (list1.get(i)?.uniqueId.equals(mediaFileItem.uniqueId)) {
                                    val attachedFile = list1.get(i)
                                    attachedFile?.progress = 100.0f
                                    list1[i] = attachedFile
                                    // This block reads imageFiles[i] again when it runs, not the
                                    // row set above. One second later that row goes to
                                    // DelayedAttachmentRunnable with code 3.
                                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                                        val files = viewModel.imageFiles
                                        if (files != null) {
                                            files[i]?.let { it1 ->
                                                Handler(Looper.getMainLooper()).postDelayed(
                                                    DelayedAttachmentRunnable(viewModel, i, it1, 3),
                                                    1000L
                                                )
                                            }
                                            // The whole list is posted, and the finished item is
                                            // set on uploadedEvent directly while on the main
                                            // dispatcher.
                                            viewModel.mediaStateEvent.postValue(files)
                                            viewModel.uploadedEvent.value = mediaFileItem
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                } else {
                    // In this mode a failed result runs FeedRefreshAction on the main dispatcher
                    // instead of marking the item failed.
                    withContext(Dispatchers.Main, FeedRefreshAction(viewModel, mediaFileItem))
                }
            }
        }
    }
}
