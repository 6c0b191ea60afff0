/*
 * Keeps the attachments of a reply being composed (captured or picked media and files chosen from
 * a file manager or remote file picker) and drives their uploads, reporting each change through
 * LiveData events. Each addition goes into attachedFiles and also into imageFiles or
 * documentFiles, all matched by uniqueId; updateUploadStatus recomputes the overall status after
 * each change. Videos go through the UploadQueueManager queue, images are compressed and sent
 * through uploadFile, and other files are copied into app storage first. Upload results come back
 * through onUploadStateChanged, onUploadFailed, replaceAttachment and markUploadFailed, which
 * update the per-item flags the UI reads.
 */
package app.attach

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response3.BoxItem
import app.avatar.AvatarStackHelper
import app.collection.AttachmentFilter
import base.AppContext
import app.core.session.FileUtils
import app.crash.CrashReporter
import app.file.FileExtensionHelper
import app.imageload.QueuedLiveData
import app.question3.AppEventHandler
import app.ui.shimmer.ErrorViewModel
import app.upload.ErrorState
import app.upload.StartAction
import app.upload.Uploading
import app.upload.UploadingMedia
import app.upload.kaltura.UploadQueueManager
import app.ui.DrawableUtils
import util.AppUtils
import com.google.firebase.database.core.t_2
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.FileUploadObserver
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyUriConsumer
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.UploadItem
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.a_2

/**
 * Owns all attachment lists for one compose screen; lists are touched without locking, so callers
 * are expected to stay on the main thread, where the Rx callbacks here are delivered.
 */
class AttachmentViewModel(val attachmentRepository: UploadRepository) : ErrorViewModel(null) {

  /**
   * Both selection flags are read by onConnectivityChanged and reset to false on the single-pick
   * paths of onFileResultReceived and onMediaPicked.
   */
  var isLocalFileSelected: Boolean = false
  var isRemoteFileSelected: Boolean = false
  /**
   * Must be set before onMediaCaptured or onFileResultReceived, which dereference it with !!;
   * other paths skip it when null.
   */
  var mediaHelper: UploadQueueManager? = null
  var contentResolver: ContentResolver? = null
  var isUploadPending = false
  /**
   * Master list of every attachment; imageFiles and documentFiles hold the UI-facing entries that
   * share a uniqueId with items here.
   */
  val attachedFiles = ArrayList<AttachedFile>()
  val imageFiles = ArrayList<UploadItem?>()
  val documentFiles = ArrayList<BoxItem>()

  val documentAddedEvent = MutableLiveData<Boolean>()
  val imageAddedEvent = MutableLiveData<Boolean>()
  val noDataEvent = MutableLiveData<Boolean>()
  val cancelledEvent = MutableLiveData<Boolean>()
  val retryEvent = MutableLiveData<Boolean>()
  val documentErrorEvent = MutableLiveData<Int>()
  val documentCountEvent = MutableLiveData<Int>()
  val limitReachedEvent = QueuedLiveData<Boolean>()

  /**
   * Carries 0 when nothing is attached or after a failure, 2 when some entry has neither a fileId
   * nor a kaltura object, and 1 once every entry has one of them.
   */
  val uploadStatusEvent = QueuedLiveData<Int>()
  val mediaStateEvent = QueuedLiveData<ArrayList<UploadItem?>>()
  val imageCountEvent = QueuedLiveData<Int>()
  val uploadedEvent = QueuedLiveData<AttachedFile>()
  /** Image count after an item was removed from the album being edited (an empty list ends the screen). */
  val editAlbum = QueuedLiveData<Int>()
  /** Position of the removed item, so the pager and thumbnails re-select the current one. */
  val deleteAlbum = QueuedLiveData<Int>()

  val pendingEvent = QueuedLiveData<Boolean>()

  //region *************************[ Media ]**************************************
  fun onMediaCaptured(fileType: Int) {
    // The captured item counts as one toward the shared limit of 10.
    if (canAddAttachments(1)) {
      // fileType 257 marks a captured video
      val uri = if (fileType == 257) AvatarStackHelper.outputVideoUri
      else AvatarStackHelper.outputFileUri
      // The returned pair supplies the thumbnail entry (first) and the upload record (second); the
      // status is recomputed with the new record included before its upload starts.
      val uploadItem = mediaHelper!!.createUploadItem(fileType == 257, uri)
      imageAddedEvent.postValue(true)
      imageFiles.add(uploadItem.first)
      attachedFiles.add(uploadItem.second)
      updateUploadStatus()
      uploadAttachment(uploadItem.second, uri)
      imageCountEvent.value = imageFiles.size
    }
  }

  /**
   * Compares the uri's string form with each stored attachmentUri; entries without one are
   * skipped, and an empty list gives false.
   */
  fun containsAttachment(uri: Uri): Boolean {
    if (attachedFiles.size > 0) {
      for (i in 0 until attachedFiles.size) {
        if (!attachedFiles[i].attachmentUri.isNullOrEmpty()) {
          if (attachedFiles[i].attachmentUri == uri.toString()) {
            return true
          }
        }
      }
    }
    return false
  }

  fun canAddAttachments(total: Int): Boolean {
    // Counts images plus documents, not attachedFiles; e.g. 7 images, 2 documents and 2 new items
    // gives 11, which is refused and posts false to limitReachedEvent.
    return if (imageFiles.size + documentFiles.size + total <= 10) true
    else {
      limitReachedEvent.value = false
      false
    }
  }

  fun onFileResultReceived(data: Intent) {
    if (canAddAttachments(1)) {
      if (data.getStringExtra("fileresult") != null) {
        val gson = Gson()
        // A "fileresult" extra holds one remote item as JSON; otherwise the intent's data uri is
        // treated as a local file from the file manager.
        val item = gson.fromJson(data.getStringExtra("fileresult"), BoxItem::class.java)
        val fileId = item.id
        var hasAttachment = false
        if (attachedFiles.size > 0) {
          for (i in 0 until attachedFiles.size) {
            if (!attachedFiles[i].fileId.isNullOrEmpty()) {
              // Duplicates are detected by the remote id, so picking the same remote file twice
              // adds nothing and posts no event.
              if (attachedFiles[i].fileId == fileId) {
                hasAttachment = true
                break
              }
            }
          }
        }
        if (!hasAttachment) {
          // The uniqueId appends the current time to the remote id, e.g. id "abc" at 1234 ms gives
          // "abc1234", so it differs from fileId, which keeps the bare id.
          val fileId = item.id + System.currentTimeMillis()
          item.uniqueId = fileId
          documentFiles.add(item)
          val file = AttachedFile()
          file.fileId = item.id
          file.isLocal = false
          file.isImage = AppUtils.isImageUrl(item.fileExtension)
          file.isVideo = mediaHelper!!.isVideoExtension(item.fileExtension)
          // Google Drive items keep their picker object and root directory and are always treated
          // as plain documents, overriding the image and video checks above.
          if (AppUtils.isGoogleDrive(item.provider)) {
            file.provider = "gdrive"
            file.gdriveFileObject = item
            file.rootDirectory = item.rootDirectory
            file.isImage = false
            file.isVideo = false
          }
          file.isCompressionRequired(false)
          file.uniqueId = fileId
          file.filePath = fileId
          file.name = item.name
          file.title = item.title
          file.url = item.url
          file.type = item.type
          file.fileExtension = item.fileExtension
          attachedFiles.add(file)
          documentAddedEvent.postValue(true)
          documentCountEvent.postValue(documentFiles.size)
          updateUploadStatus()
        }
      } else {
        if (data.dataString != null) {
          isLocalFileSelected = false
          isRemoteFileSelected = false
          val uri = data.data
          if (uri != null) {
            resolveFilePath(true, uri, true)
          }
        } else {
          // Neither a JSON result nor a data uri means the picker returned nothing.
          cancelledEvent.postValue(true)
        }
      }
    }
  }

  fun onMediaPicked(data: Intent) {
    val clipData = data.clipData
    if (clipData != null) {
      // A multi-selection is checked as a whole, so if the batch would pass 10 items none of it is
      // added.
      if (canAddAttachments(clipData.itemCount)) {
        for (i in 0 until clipData.itemCount) {
          val uri = clipData.getItemAt(i).uri
          // The first argument is true only for the last item of the selection.
          resolveFilePath(i == clipData.itemCount - 1, uri, false)
        }
      }
    } else {
      val uri = data.data
      if (uri != null) {
        isLocalFileSelected = false
        isRemoteFileSelected = false
        if (canAddAttachments(1)) {
          resolveFilePath(true, uri, false)
        }
      } else {
        // No clip data and no single uri posts noDataEvent instead of adding anything.
        noDataEvent.postValue(true)
      }
    }
  }

  fun resolveFilePath(isFromRemote: Boolean, uri: Uri, isFileManagerAttachment: Boolean) {

    // the consumer reads the picked file's descriptor (name, extension, size), not a copied path
    Observable.just(app.paths.FilePathUtils.getfIleRealPath(AppContext.instance, uri))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ReplyUriConsumer(isFileManagerAttachment, this,
        uri, isFromRemote, 3))
  }

  fun updateUploadStatus(): Boolean {
    if (attachedFiles.size > 0) {
      var remaining = 0
      for (i in 0 until attachedFiles.size) {
        // Any entry with neither an id nor a kaltura object marks the upload as pending and posts
        // 2, once per such entry.
        if (attachedFiles[i].fileId.isNotEmpty() || attachedFiles[i].kalturaFileObject != null) {
          remaining++
        } else {
          isUploadPending = true
          uploadStatusEvent.postValue(2)
        }
        // Only at the last index is the count compared; an equal count means every entry is ready,
        // so 1 is posted and true returned.
        if (i == attachedFiles.size - 1) {
          if (remaining == attachedFiles.size) {
            uploadStatusEvent.postValue(1)
            return true
          }
        }
      }
    } else {
      isUploadPending = false
      uploadStatusEvent.postValue(0)
    }
    return false
  }

  fun syncAttachments(data: Intent) {

    val gson = Gson()
    // The picker returns the full current selection plus the ids removed from it; documentFiles is
    // rebuilt from the selection.
    gson.fromJson(data.getStringExtra("fileresult"), Array<BoxItem>::class.java)
      .toList().let {
        gson.fromJson(data.getStringExtra("fileresultRemoved"), Array<String>::class.java)
          .toList().let { removedFileIds ->

            documentFiles.clear()

            if (it.isNotEmpty()) {
              // With a non-empty selection, attachments are removed only when ids were reported
              // removed; with an empty selection the removal runs with whatever id list came back.
              if (removedFileIds.isNotEmpty()) {
                attachedFiles.removeAll(AttachmentFilter.findByFileIds(attachedFiles, removedFileIds))
              }
            } else {
              attachedFiles.removeAll(AttachmentFilter.findByFileIds(attachedFiles, removedFileIds))
            }

            if (it.isNotEmpty()) {
              documentFiles.addAll(it)
              documentAddedEvent.postValue(true)
              documentCountEvent.postValue(documentFiles.size)
            } else {
              documentCountEvent.postValue(0)
              documentAddedEvent.postValue(false)
            }
            updateUploadStatus()
          }
      }
  }

  /**
   * Removes only the first entry whose uniqueId matches; a video is also dropped from the upload
   * queue so it is not sent later.
   */
  fun removeAttachment(fileId: String) {
    for (i in 0 until attachedFiles.size) {
      if (attachedFiles[i].uniqueId == fileId) {
        if (attachedFiles[i].isVideo) {
          if (mediaHelper != null) {
            mediaHelper!!.removeItem(attachedFiles[i])
          }
        }
        attachedFiles.removeAt(i)
        updateUploadStatus()
        break
      }
    }
  }

  fun removeImage(position: Int) {
    try {
      if (imageFiles.size > 0 && imageFiles.size >= position) {
        imageFiles[position]?.let { var item = it
          // The matching attachedFiles entry is removed first, using the image's uniqueId, so both
          // lists stay in step.
          item.uniqueId?.let { removeAttachment(it) } }
        imageFiles.removeAt(position)
        // The event carries the removed position, not the remaining count, which goes to editAlbum
        // below.
        imageCountEvent.value = position
        if (imageFiles.size == 0) {
          imageAddedEvent.postValue(false)
        }
        editAlbum.value = imageFiles.size
        deleteAlbum.value = position
      }
    } catch (e: Exception) {
      CrashReporter.logException(e)
      e.printStackTrace()
    }
  }

  fun retryUpload(uniqueId: String) {
    for (i in 0 until attachedFiles.size) {
      if (attachedFiles[i].uniqueId == uniqueId) {
        // Status goes back to 2 for any matched entry, but only image or video entries are
        // actually retried.
        uploadStatusEvent.postValue(2)
        if (attachedFiles[i].isImage || attachedFiles[i].isVideo) {
          for (j in imageFiles.indices) {
            if (uniqueId == imageFiles[j]?.uniqueId) {
              var item = imageFiles[j]
              if (item != null) {
                // Failure flags are cleared before restarting so the thumbnail at index j stops
                // showing an error.
                item.isUploadingFailed = false
                item.isUploading = false
                imageFiles[j] = item
                imageCountEvent.value = j
                if (item.isVideo) {
                  if (mediaHelper != null) {
                    // Videos restart through the queue manager; images re-enter uploadAttachment
                    // with their stored uri.
                    mediaHelper!!.retryUpload(attachedFiles[i])
                  }
                } else {
                  uploadAttachment(attachedFiles[i], Uri.parse(attachedFiles[i].attachmentUri))
                }
              }
              break
            }
          }
        }
      }
    }
  }

  fun onUploadStateChanged(mediaFileItems: AttachedFile) {
    for (uploadItem in imageFiles) {
      if (uploadItem?.uniqueId == mediaFileItems.uniqueId) {
        // An ErrorState here marks the thumbnail as uploaded and forwards the file through
        // uploadedEvent.
        if (mediaFileItems.mediaUploadState != null && mediaFileItems.mediaUploadState is ErrorState) {
          uploadItem?.isUploaded = true
          uploadedEvent.postValue(mediaFileItems)
        } else if (mediaFileItems.mediaUploadState != null &&
          mediaFileItems.mediaUploadState is Uploading) {
          (mediaFileItems.mediaUploadState as? Uploading)?.let {
            when(it.mediaInterMediateState) {
                is UploadingMedia -> {
                  uploadItem?.isUploadingStarted = true
                  // Progress is copied only from an UploadingMedia state; a StartAction just marks
                  // the upload as begun.
                  uploadItem?.progress = (it.mediaInterMediateState as UploadingMedia).progress
                }
                is StartAction -> {
                  uploadItem?.isUploadingStarted = true
                }
              else -> {

              }
            }
          }

        }
      }
    }
    // The whole list is posted even when no entry matched the given file.
    mediaStateEvent.postValue(imageFiles)
  }

  fun onUploadFailed(mediaFileItems: AttachedFile) {
    for (item in imageFiles) {
      if (item?.uniqueId == mediaFileItems.uniqueId) item?.isUploadingFailed = true
    }
    mediaStateEvent.postValue(imageFiles)
    if (mediaHelper != null) {
      // Advances the upload queue so the next queued item starts after this failure.
      mediaHelper!!.processNext()
    }
  }

  //endregion

  //region **************************[ FILE ]******************************************
  fun uploadAttachment(attachedImagesFile: AttachedFile, uri: Uri?) {
    // Set before any branch so the screen sees a pending upload even if a branch returns early.
    isUploadPending = true
    // jpg is kept when no uri is given or the resolver's mime type maps to no extension; for content
    // uris the extension comes from the resolver's mime type, otherwise from the file path.
    var fileExtension: String? = "jpg"
    if (uri != null) {
      if (uri.scheme == "content") {
        val mimeType = AppContext.instance.contentResolver.getType(uri)
        val singleton = MimeTypeMap.getSingleton()
        // E.g. a content uri whose type is "image/png" gives "png"; the extension is used only by
        // the image branch.
        fileExtension = singleton.getExtensionFromMimeType(mimeType) ?: fileExtension
      } else {
        fileExtension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
      }
    }

    if (attachedImagesFile.isVideo) {
      if (mediaHelper != null) {
        // Videos are handed to the queue manager and nothing happens when it is null.
        mediaHelper!!.enqueue(attachedImagesFile)
      }
    } else if (attachedImagesFile.isImage) {
      val compressor = a_2()
      val compressedFilePath = DrawableUtils.normalizeUri(a_2.p(fileExtension!!).path).path
      // Compression runs on the io scheduler; its output path is uploaded from the main thread and
      // errors go to the shared handler.
      val disposable = Flowable.defer(t_2(compressor, uri, fileExtension, compressedFilePath, 5)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { path ->
            uploadFile(this, File(path), attachedImagesFile)
          },
          AppEventHandler.modelWrapperG::handleError
        )
      // Kept in disposables so the compression is disposed together with the view model's other
      // subscriptions.
      disposables.add(disposable)
    } else {

      val uri = Uri.parse(attachedImagesFile.attachmentUri)
      var fileName: String? = null
      val cR = AppContext.instance.contentResolver
      val type = cR.getType(uri)
      // Without a resolver type the name comes from a resolved file path or, failing that, the
      // text after the last '/' of the uri.
      if (type == null) {
        val uriString = uri.toString()
        var pathFromFile = DrawableUtils.getFilePathFromUri(AppContext.instance, uri)
        if (pathFromFile != null) {
          val file = File(pathFromFile)
          fileName = file.name
        } else {
          val index = uriString.lastIndexOf('/')
          fileName = uriString.substring(index + 1)
        }
      } else {
        val returnCursor: Cursor ?
          = AppContext.instance.contentResolver.query(uri, null, null, null, null)
        if (returnCursor != null) {
          val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
          // DISPLAY_NAME is read only if the column exists and the cursor has a row; the cursor is
          // closed either way.
          if (nameIndex >= 0 && returnCursor.moveToFirst()) {
            fileName = returnCursor.getString(nameIndex)
          }
          returnCursor.close()
        }
      }

      // The name is reduced to its last segment before building a file under the app's external
      // files directory.
      val file = lastPathSegmentOf(fileName)?.let {
        DrawableUtils.buildFile(AppContext.instance.getExternalFilesDir(null), it)
      }
      if (file == null) {
        // No usable name marks the attachment as failed and stops, so no copy or upload is
        // attempted.
        markUploadFailed(this, attachedImagesFile)
        return
      }
      file?.absolutePath?.let { FileUtils.copyUriToFile(uri, it) }
      // The copied file's path is handed to FileUploadObserver on the main thread.
      Observable.just(file?.absolutePath)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(FileUploadObserver(this,
          attachedImagesFile))
    }
  }

  /**
   * Strips every directory part after either slash style, e.g. "../docs/report.pdf" gives
   * "report.pdf"; empty, "." and ".." give null.
   */
  private fun lastPathSegmentOf(name: String?): String? {
    if (name == null) return null
    val base = name.substringAfterLast('/').substringAfterLast('\\')
    return if (base.isEmpty() || base == "." || base == "..") null else base
  }

  /**
   * Takes the returned AttachedFile in place of the stored one with the same uniqueId (the last
   * match if several), clears the pending flag and starts the next queued upload.
   */
  fun replaceAttachment(mediaFileItems: AttachedFile) {
    isUploadPending = false
    if (mediaHelper != null) {
      mediaHelper!!.deleteItemFiles(mediaFileItems)
    }
    if (mediaHelper != null) {
      mediaHelper!!.processNext()
    }
    var index = -1
    attachedFiles.forEachIndexed { i, file ->
      if (file.uniqueId == mediaFileItems.uniqueId) {
        index = i
      }
    }
    if (index != -1) {
      attachedFiles[index] = mediaFileItems
    }
    // Thumbnail state and overall status are refreshed from the new record after the swap.
    onUploadStateChanged(mediaFileItems)
    updateUploadStatus()
  }

  //endregion

  companion object {

    @JvmStatic
    fun uploadFile(context: AttachmentViewModel, file: File?, attachedImagesFile: AttachedFile?) {
      // Request metadata: file name, size in bytes and a mime type derived from the file's
      // extension.
      val map = WeakHashMap<String, Any?>()
      map["file_name"] = file?.name
      map["size"] = file?.length()
      map["mime_type"] = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileExtensionHelper.getExtension(file?.absolutePath))
      // The signed-url request; its reply goes on to the upload of the file bytes.
      context.viewModelScope.launch(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        MultipartUploadJob(context, map as WeakHashMap<Any, Any>, file, attachedImagesFile!!).run()
      }
    }

    @JvmStatic
    fun markUploadFailed(context: AttachmentViewModel, attachedImagesFile: AttachedFile?) {
      // Per-item error flags are set only for local attachments; the status post below happens for
      // any input, including null.
      if(attachedImagesFile != null && attachedImagesFile.isLocal) {
        if(attachedImagesFile.isImage) {
          val fileId = attachedImagesFile.uniqueId
          for(i in 0 until context.imageFiles.size) {
            if(fileId == context.imageFiles[i]?.uniqueId) {
              context.imageFiles[i]?.isUploadingFailed = true
              context.imageFiles[i]?.isUploading = false
              // The index event is set on the main dispatcher because this may be called from a
              // background thread.
              context.viewModelScope.launch(Dispatchers.Main) {
                context.imageCountEvent.value = i
              }
            }
          }
        } else {
          val fileId = attachedImagesFile.uniqueId
          for (i in 0 until context.documentFiles.size) {
            if (fileId == context.documentFiles[i].uniqueId) {
              // Non-image local files are flagged in documentFiles, and the screen is told through
              // documentErrorEvent with 0.
              context.documentFiles[i].isError = true
            }
          }
          context.documentErrorEvent.value = 0
        }
      }
      context.uploadStatusEvent.postValue(0)
    }

    @JvmStatic
    fun onConnectivityChanged(context: AttachmentViewModel, isConnected: Boolean) {
      // Only a reconnect triggers anything; a remote selection cancels and a local one retries,
      // and both can fire together.
      if(isConnected) {
        if(context.isRemoteFileSelected) {
          context.cancelledEvent.postValue(true)
        }
      }
      if(isConnected) {
        if(context.isLocalFileSelected) {
          context.retryEvent.postValue(true)
        }
      }
    }
  }
}
