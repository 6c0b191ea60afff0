package app.collections

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Null-safe list checks and sizes, plus the small view helpers the list screens share. */
object ListUtils {

    @JvmStatic fun sizeOf(list: Collection<*>?): Int = list?.size ?: 0
    @JvmStatic fun listSize(list: Collection<*>?): Int = list?.size ?: 0
    @JvmStatic fun arrayListSize(list: ArrayList<*>?): Int = list?.size ?: 0
    @JvmStatic fun count(list: Collection<*>?): Int = list?.size ?: 0

    @JvmStatic fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
    @JvmStatic fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
    @JvmStatic fun hasItems(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
    @JvmStatic fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
    @JvmStatic fun isEmptyList(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** The element [offset] places from the end (1 = last); null when the list is shorter. */
    @JvmStatic fun elementFromEnd(list: List<*>?, offset: Int): Any? =
        list?.getOrNull(list.size - offset)

    @JvmStatic fun clearList(list: MutableCollection<*>) = list.clear()

    @JvmStatic fun <T> checkNotNull(value: T?): T = requireNotNull(value)

    /** A selected tab reads bold and fully opaque, an unselected one normal and dimmed. */
    @JvmStatic fun setTabSelected(tab: TextView, selected: Boolean) {
        tab.isSelected = selected
        tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        tab.alpha = if (selected) 1f else 0.6f
    }

    /** Tints the text and its compound drawables with [color]. */
    @JvmStatic fun applyColor(view: TextView, color: Int) {
        view.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }

    @JvmStatic fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic fun isNotEmptyList(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
    @JvmStatic fun hasElements(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    /** A traced stream reading [file]; [stream], opened on the same file, is closed in its favour. */
    @JvmStatic fun wrapFileInputStream(stream: java.io.FileInputStream, file: java.io.File): java.io.FileInputStream =
        streams.FileStreams.create(stream, file)

    @JvmStatic fun open(stream: java.io.FileInputStream, file: java.io.File): java.io.FileInputStream =
        streams.FileStreams.create(stream, file)

    /** The last result lists by query (at most 20), so a repeated query can be answered at once. */
    private val listCache = object : LinkedHashMap<String, List<Any?>>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, List<Any?>>?): Boolean = size > 20
    }

    @JvmStatic fun cacheList(query: String?, items: List<*>) {
        synchronized(listCache) { listCache[query ?: ""] = ArrayList(items) }
    }

    /** The merged mention search results, cached under their query like [cacheList]. */
    @JvmStatic fun cacheResults(query: String?, items: List<*>) = cacheList(query, items)

    /** Runs [block] and returns once it and every coroutine it started have finished. */
    suspend fun runSuspend(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) = kotlinx.coroutines.coroutineScope(block)

    /** Suspends until [task] completes; its result, or its failure thrown. */
    suspend fun <T> await(task: com.google.android.gms.tasks.Task<T>): T =
        kotlinx.coroutines.suspendCancellableCoroutine { cont ->
            task.addOnCompleteListener { done ->
                val error = done.exception
                if (error != null) cont.resumeWith(Result.failure(error))
                else if (done.isCanceled) cont.cancel()
                else cont.resumeWith(Result.success(done.result))
            }
        }

    /**
     * The AES key for locally stored secrets: made once at random, kept in [prefs] wrapped with the
     * "crypto" RSA key pair of [keyStore], and unwrapped on every later call.
     */
    @JvmStatic
    fun getSecretKey(keyStore: java.security.KeyStore?, prefs: android.content.SharedPreferences): javax.crypto.spec.SecretKeySpec {
        val store = keyStore ?: java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val entry = store.getEntry("crypto", null) as java.security.KeyStore.PrivateKeyEntry
        val rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val wrapped = prefs.getString("aesKey", null)
        val keyBytes = if (wrapped.isNullOrEmpty()) {
            val fresh = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
            rsa.init(javax.crypto.Cipher.ENCRYPT_MODE, entry.certificate.publicKey)
            prefs.edit().putString("aesKey", android.util.Base64.encodeToString(rsa.doFinal(fresh), android.util.Base64.DEFAULT)).apply()
            fresh
        } else {
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, entry.privateKey)
            rsa.doFinal(android.util.Base64.decode(wrapped, android.util.Base64.DEFAULT))
        }
        return javax.crypto.spec.SecretKeySpec(keyBytes, "AES")
    }

    /** An AES cipher ready to encrypt with the key of [getSecretKey]; [prefs] defaults to the "crypto" file of [context]. */
    @JvmStatic
    fun createCipherKey(context: Context?, prefs: android.content.SharedPreferences?): javax.crypto.Cipher {
        val file = prefs ?: context!!.getSharedPreferences("crypto", Context.MODE_PRIVATE)
        val cipher = javax.crypto.Cipher.getInstance("AES")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, getSecretKey(null, file))
        return cipher
    }
}
