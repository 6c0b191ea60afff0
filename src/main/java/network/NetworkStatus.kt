package network

/** Whether the app last saw the device online; screens set it when they switch offline/online mode. */
object NetworkStatus {
    @JvmStatic
    var isEnabled: Boolean = true
}
