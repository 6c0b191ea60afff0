package stream

import java.io.InputStream

/** Reads whole streams (bundled html assets and the like). */
object StreamUtils {

    const val DEFAULT_BUFFER_SIZE: Int = 8 * 1024

    /** The stream's content as UTF-8 text; the stream is closed. */
    @JvmStatic
    fun readToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).use { it.readText() }

    @JvmStatic
    fun readText(input: InputStream): String = readToString(input)

    /** Exactly [length] bytes of [input] (fewer if it ends first). */
    @JvmStatic
    fun toByteArray(input: InputStream, length: Int): ByteArray {
        val buffer = ByteArray(length)
        var read = 0
        while (read < length) {
            val n = input.read(buffer, read, length - read)
            if (n < 0) break
            read += n
        }
        return if (read == length) buffer else buffer.copyOf(read)
    }
}
