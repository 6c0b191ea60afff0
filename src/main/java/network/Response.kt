package network

/** The outcome of one profile-screen request: its data, or the failure. */
sealed class Response {
    class Success(val data: Any?) : Response()
    class Error(val throwable: Throwable?) : Response()
}
