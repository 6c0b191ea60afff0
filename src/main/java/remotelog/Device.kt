package remotelog

/** The device a remote log session comes from. */
data class Device(
    val udid: String?,
    val name: String?,
    val deviceType: String?,
)
