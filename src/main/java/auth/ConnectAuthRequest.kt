package auth

/**
 * A request for the video upload key made while connecting the video account; the key reply's
 * handler (callback kind 28) receives it as the request it answers, with the emitter that gets the key.
 */
class ConnectAuthRequest(val peopleId: String? = null)
