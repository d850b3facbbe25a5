/*
 * Encrypts a file in place and returns a file's decrypted bytes, using an AES key held in the
 * Android Keystore under a fixed alias and created on first use. encryptFile writes the 16-byte IV
 * followed by the CBC ciphertext, and decryptFile splits that layout back apart, so both rely on
 * getSecretKey returning the same stored key.
 */
package com.ixrodor.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File
import java.io.FileOutputStream
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class EncryptionUtil {
    companion object {

        private const val EBOOK_KEY = "EBOOK_KEY18"

        /**
         * Returns the stored key when the alias exists; otherwise it generates one restricted to
         * CBC with PKCS7 padding, which the keystore keeps under the alias for later calls.
         */
        fun getSecretKey(): SecretKey? {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias(EBOOK_KEY))
                return keyStore.getKey(EBOOK_KEY, null) as SecretKey
            else {
                val keyGenerator =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        EBOOK_KEY,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
                return keyGenerator.generateKey()
            }
        }

        fun encryptFile(file: File) {
            if (file.exists()) {
                val secretKey = EncryptionUtil.getSecretKey()
                if (secretKey != null) {
                    val inputBytes = file.readBytes()
                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // No IV is passed, so the provider picks a fresh random one, which is read
                    // back from cipher.iv and prepended to the output.
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                    val initializationVector = cipher.iv
                    val encryptedData = cipher.doFinal(inputBytes)
                    val outputBytes: ByteArray = initializationVector + encryptedData
                    // This replaces the plaintext; running it twice on one file nests two layers,
                    // and decryptFile removes only one.
                    FileOutputStream(file).use { fileOutputStream ->
                        fileOutputStream.write(outputBytes)
                    }
                }
            }
        }

        fun decryptFile(file: File): ByteArray? {
            // Any exception, for instance a file shorter than 16 bytes making copyOfRange throw,
            // makes this return the file's raw bytes; null comes back only when the file is
            // missing or no key is available.
            return try {

                if (file.exists()) {
                    val secretKey = getSecretKey()
                    if (secretKey != null) {
                        val contents = file.readBytes()
                        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                        val initializationVector = contents.copyOfRange(0, 16) // 16 is the block size for AES
                        val encryptedData = contents.copyOfRange(16, contents.size)
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(initializationVector))
                        cipher.doFinal(encryptedData)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                (file.readBytes())
            }
        }
    }
}
