package reporting

/** One binary image loaded in a crashed process: its base address, size, name and build id (uuid, may be null). */
data class BinaryImageInfo(val baseAddress: Long, val size: Long, val name: String, val uuid: String?)
