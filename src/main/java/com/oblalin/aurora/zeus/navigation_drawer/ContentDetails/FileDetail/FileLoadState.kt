package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

import java.io.File

/** The load states of an external file that the file screen shows. */
sealed class FileLoadState

/** The file is being fetched: the loader shows and the content views stay hidden. */
object ProgressState : FileLoadState()

/** No fetch is running: the loader hides and the content views stay hidden. */
object NonProgressState : FileLoadState()

/** The file was downloaded to [file]; the screen shows it as an image, a PDF or the no-data state. */
class DownloadedState(val file: File?) : FileLoadState()
