/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android Keystore under caller-chosen
 * aliases. The constructor loads the keystore, and getOrCreateKey creates a key the first time an
 * alias is used. encrypt stores the cipher's generated IV in a field instead of returning it, so
 * callers must read getIv right after encrypt and keep that IV with the ciphertext to pass to
 * decrypt. Sharing one instance across threads can mix up IVs between calls.
 */
package app.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.util.Calendar
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreCipher(private val context: Context) {
    companion object {
    }

    private lateinit var keyStore: KeyStore

    /**
     * Holds only the IV from the most recent encrypt call and is overwritten by the next one. It
     * stays null until the first encrypt call.
     */
    private var iv: ByteArray? = null

    init {
        initKeyStore()
    }

    @Throws(InvalidAlgorithmParameterException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            UnrecoverableEntryException::class)
    /**
     * Returns the stored key for the alias, or generates and persists a new one. A new key allows
     * both encryption and decryption, uses GCM without padding and needs no user authentication.
     * Because decrypt also calls this method, decrypting under a missing alias creates a fresh
     * key, and the GCM tag check in doFinal then fails.
     */
    private fun getOrCreateKey(alias: String): SecretKey {
        if (keyStore.containsAlias(alias)) {
            val secretKeyEntry = keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry

            return secretKeyEntry.secretKey
        } else {
            val generator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            val now = Calendar.getInstance()
            val oneHundredYearsFromNow = Calendar.getInstance().add(Calendar.YEAR, 100)

            val spec = KeyGenParameterSpec
                .Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(false)
                .setRandomizedEncryptionRequired(true);

            generator.init(spec.build())

            return generator.generateKey()
        }
    }

    private fun initKeyStore() {
        keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore provider must be loaded with a null parameter before containsAlias
        // or getEntry can be used.
        keyStore.load(null)
    }

    /**
     * Encrypts the given text and keeps the generated IV.
     */
    @Throws(InvalidAlgorithmParameterException::class,
            InvalidKeyException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            UnrecoverableEntryException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class)
    fun encrypt(alias: String, textToEncrypt: String): ByteArray  {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias))

        iv = cipher.getIV()

        // The returned bytes contain the ciphertext followed by the GCM authentication tag. The
        // text is encoded as UTF-8, matching the decoding in decrypt.
        return cipher.doFinal(textToEncrypt.toByteArray(charset("UTF-8")))
    }

    @Throws(UnrecoverableEntryException::class,
            KeyStoreException::class,
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            InvalidAlgorithmParameterException::class,
            NoSuchProviderException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class)
    fun decrypt(alias: String, encryptedData: ByteArray, encryptionIv: ByteArray):String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length matches the tag appended by encrypt. encryptionIv must be the
        // value getIv returned after the matching encrypt call.
        val spec = GCMParameterSpec(128, encryptionIv)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(alias), spec)

        val plaintext = cipher.doFinal(encryptedData)

        return String(plaintext, Charsets.UTF_8)
    }

    fun getIv(): ByteArray? {
        return iv
    }

    @Throws(KeyStoreException::class)
    fun deleteKey(alias: String) {
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias)
        }
    }
}
