package status

/** Whether the file screens last found the storage provider connected. */
object ConnectionStatus {

    @Volatile
    private var connected = false

    @JvmStatic
    fun setConnected(value: Boolean) {
        connected = value
    }

    @JvmStatic
    fun isConnected(): Boolean = connected
}
