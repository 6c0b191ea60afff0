/*
 * Keeps one process-wide RSA key pair under the alias "crypto" in the Android keystore. It
 * decrypts AES data with a secret key loaded through that keystore and the "crypto" shared
 * preferences. Construction loads the keystore and creates the key pair if it is absent, and
 * getInstance returns a lazily created singleton. decrypt loads the secret key on first use into a
 * companion field that all instances share, and it reports failures on an event bus instead of
 * throwing.
 */
package app.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import base.AppContext
import app.collections.ListUtils
import app.common.DateConverter
import app.core.event.ExceptionResult
import app.core.session.CryptoUtils
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptoManager {
    var keyStore: KeyStore? = null

    init {
        // Any keystore, certificate, algorithm or I/O failure here is swallowed, which can leave
        // keyStore unloaded or null with no key generated.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore!!.load(null)
            generateKey()
        } catch (e: KeyStoreException) {
        } catch (e: CertificateException) {
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: IOException) {
        }
    }

    /**
     * This method is used to generate a cipher key
     */
    fun generateKey() {
        try {
            // A key is generated only when the alias is missing, so repeated construction reuses
            // the stored pair; keyStore must be non-null at this point.
            if (!keyStore!!.containsAlias("crypto")) {
                Log.d("KeyChain", "KeyChain : Inside")
                val start: Calendar = Calendar.getInstance()
                val end: Calendar = Calendar.getInstance()
                end.add(Calendar.YEAR, 30)

                val generator: KeyPairGenerator =
                    KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                // The pair serves both encryption and decryption with PKCS#1 padding, with SHA-256
                // and SHA-512 digests, and does not require randomized encryption.
                val spec: AlgorithmParameterSpec = KeyGenParameterSpec.Builder(
                    "crypto",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setRandomizedEncryptionRequired(false)
                    .build()
                generator.initialize(spec)

                // Generating through the AndroidKeyStore provider stores the pair in the keystore
                // under the "crypto" alias.
                val keyPair: KeyPair = generator.generateKeyPair()
            }
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: InvalidAlgorithmParameterException) {
        } catch (e: KeyStoreException) {
        } catch (e: NoSuchProviderException) {
        }
    }

    fun decrypt(context: AppContext?, byteArray: ByteArray?, shouldStoreRSASecretKey: Boolean): String? {
        var secretKeyString: String? = null
        return try {
            // The key is fetched once and cached in the companion, so later calls skip the
            // keystore and the preferences. A null context fails only while no key is cached, and
            // that exception lands in the catch below.
            if (secretKey == null) {
                secretKey = ListUtils.getSecretKey(keyStore, context!!.getSharedPreferences("crypto", Context.MODE_PRIVATE))
            }
            secretKeyString = CryptoUtils.decryptAes(byteArray, secretKey)
            secretKeyString
        } catch (e: Exception) {
            // Every failure is published as an ExceptionResult on the bus subject, and the call
            // then returns null; an error while publishing is only printed.
            val result = ExceptionResult(e)
            val bus = DateConverter.getBus()
            try {
                bus.subject.onNext(result)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            e.printStackTrace()
            null
        }
    }

    /** The application context the key files are opened with. */
    val appContext: Context
        get() = AppContext.context

    companion object {

        @Volatile
        @get:JvmName("currentInstance")
        var instance: CryptoManager? = null
        var alias: String? = null
        var secretKey: SecretKeySpec? = null

        /** The plain access token of this process, kept once it is set or decrypted. */
        @JvmStatic
        var token: String? = null

        /** The AES cipher the stored token is encrypted with, built on first use. */
        @JvmStatic
        var cipher: Cipher? = null

        @JvmStatic
        fun getInstance(): CryptoManager {
            if (instance == null) {
                synchronized(CryptoManager::class.java) {
                    if (instance == null) {
                        instance = CryptoManager()
                    }
                }
            }
            return instance!!
        }
    }
}
