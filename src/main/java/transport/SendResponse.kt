package transport

import java.net.URL

/** The server's answer to a [SendRequest]: status code, the address it redirects to, if any, and when to send next. */
class SendResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
