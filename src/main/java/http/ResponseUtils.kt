package http

import okhttp3.Response

/** Facts about HTTP responses. */
object ResponseUtils {
    /**
     * Whether the response carries a body: never for HEAD, not for 1xx, 204 and 304 unless a
     * length or chunked encoding says otherwise.
     */
    @JvmStatic
    fun hasBody(response: Response): Boolean {
        if (response.request.method == "HEAD") return false
        val code = response.code
        if ((code < 100 || code >= 200) && code != 204 && code != 304) return true
        val contentLength = response.header("Content-Length")?.toLongOrNull() ?: -1L
        return contentLength != -1L || "chunked".equals(response.header("Transfer-Encoding"), ignoreCase = true)
    }
}
