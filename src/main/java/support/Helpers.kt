package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/** The view model scope and traced file streams of the download steps. */
object Helpers {

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun trackedStream(stream: FileOutputStream, file: File): FileOutputStream = streams.FileStreams.wrap(stream, file)
}
