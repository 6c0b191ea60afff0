/*
 * Gson type token that lets markRead parse socket replies as a nullable WSEndpointResponse.
 */
package app.socket

import app.endpoint.model.WSEndpointResponse
import com.google.gson.reflect.TypeToken

class SocketUpdateTypeToken : TypeToken<WSEndpointResponse?>() {
}
