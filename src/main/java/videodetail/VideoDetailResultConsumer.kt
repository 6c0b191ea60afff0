package videodetail

import android.content.Context
import app.videodetail.VideoDetailErrorHandler
import app.videodetail.VideoDetailViewModel
import io.reactivex.functions.Consumer

/**
 * Rx consumer of the video file details request: [kind] 0 takes the loaded file details, any other
 * kind the request's error; both are handled as the view model's detail handler does.
 */
class VideoDetailResultConsumer(
    viewModel: VideoDetailViewModel,
    context: Context,
    kind: Int
) : Consumer<Any?> {

    private val handler = VideoDetailErrorHandler(viewModel, context, kind)

    override fun accept(value: Any?) {
        if (value != null) handler(value)
    }
}
