package app.core.session

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES helpers for the locally stored access token ("AES", i.e. AES/ECB/PKCS5Padding). */
object CryptoUtils {

    const val TRANSFORMATION = "AES"

    /** Decrypts [encrypted] with [key] into UTF-8 text; null input gives null. */
    @JvmStatic
    fun decryptAes(encrypted: ByteArray?, key: SecretKeySpec?): String? {
        if (encrypted == null || key == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        return String(cipher.doFinal(encrypted), Charsets.UTF_8)
    }
}
