package me.torrilix.merchant.core.auth

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

/**
 * Sorts Credential Manager failures: the user's cancellation, a provider or OAuth client
 * misconfiguration that no retry can fix, or any other failure.
 */
object SignInErrorClassifier {
    // Google Play services reports an OAuth client set up wrong as DEVELOPER_ERROR (status 10),
    // or with "[28444] Developer console is not set up correctly" in the message.
    private val configMarkers = listOf("developer console", "developer_error", "28444", "10:")

    fun classify(e: GetCredentialException): SignInErrorClass {
        if (e is GetCredentialCancellationException) return SignInErrorClass.UserCancel.INSTANCE
        if (e is GetCredentialProviderConfigurationException) return SignInErrorClass.ConfigError.INSTANCE
        val message = e.errorMessage?.toString().orEmpty().lowercase()
        return if (configMarkers.any { message.contains(it) }) SignInErrorClass.ConfigError.INSTANCE
        else SignInErrorClass.Failure.INSTANCE
    }
}
