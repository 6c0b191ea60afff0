/*
 * Turns a successful ResponseBody into one string and saves it through
 * AppPreferences.setPopularHtmlGarlanix. Error results and a null body leave the stored value
 * untouched. UrlFlowCollector creates a reader for each result it collects.
 */
package app.data

import app.common.CommonUtils
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.state.AppPreferences
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * HTML response reader handler
 */
class HtmlResponseReader(
    private val viewModel: MobileContentModel
) {
    
    suspend fun read(result: AbstractRecord): Unit {
        if (result is SuccessState) {
            val body = result.data as ResponseBody?
            if (body != null) {
                val stream = body.byteStream()
                val reader = BufferedReader(InputStreamReader(stream))
                var htmlLine: String? = null
                // If reading throws, the body is still closed and the exception propagates, so
                // nothing is stored.
                try {
                    // The first line gets no newline of its own. For lines a, b, c the steps are
                    // joinTwo("a","b") plus "\n", then joinTwo of that result with "c", plus "\n".
                    htmlLine = reader.readLine()
                    var line: String? = reader.readLine()

                    while (line != null) {
                        htmlLine = CommonUtils.joinTwo(htmlLine.orEmpty(), line)
                        htmlLine = "$htmlLine\n"
                        line = reader.readLine()
                    }
                } finally {
                    // Closing the body releases the stream and connection once reading ends.
                    body.close()
                }

                // An empty body gives a null first line, which is stored as an empty string.
                AppPreferences.getInstance().setPopularHtmlGarlanix(htmlLine?:"")
            }
        } else if (result is ErrorState) {
            // Errors are ignored
        }
    }
}
