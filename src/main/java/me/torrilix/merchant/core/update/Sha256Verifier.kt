package me.torrilix.merchant.core.update

import java.io.File
import java.security.MessageDigest

object Sha256Verifier {

    /** Lowercase hex SHA-256 digest of [file]. */
    fun computeSha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(65_536)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // %02x renders each byte as two lowercase hex digits (byte -1 gives "ff"), so the 32-byte
        // digest becomes 64 characters.
        return digest.digest().joinToString(separator = "") { "%02x".format(it) }
    }

    /** False when [expected] is null or blank, [file] is not a regular file, or hashing fails. */
    fun verify(expected: String?, file: File): Boolean {
        // Trimming and lowercasing let an uppercase or padded expected hash match the lowercase
        // computed one.
        val expectedLower = expected?.trim()?.lowercase()?.takeIf { it.isNotBlank() } ?: return false
        if (!file.isFile) return false
        return runCatching { computeSha256(file) == expectedLower }.getOrDefault(false)
    }
}
