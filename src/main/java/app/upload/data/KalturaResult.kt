package app.upload.data

/**
 * Reply of the video host to one upload step: the object it returned in [result], or, when the
 * request failed or the host answered with an exception, what it reported in [error].
 */
class KalturaResult<T>(val result: T?, val error: Any?)
