/*
 * Hilt view model for customer sign-in that only forwards calls: the Google client id comes from
 * AuthManager, while the signed-in check and the ID-token exchange go to CustomerRepository.
 */
package me.torrilix.merchant.feature.customer

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.torrilix.merchant.core.auth.AuthManager

@HiltViewModel
class CustomerSignInViewModel @Inject constructor(
    private val repository: CustomerRepository,
    private val authManager: AuthManager,
) : ViewModel() {

    suspend fun fetchGoogleClientId(): String? = authManager.fetchGoogleClientId()

    fun isSignedIn(): Boolean = repository.isSignedIn()

    suspend fun signInWithIdToken(idToken: String): CustomerRepository.SignInResult =
        repository.signInWithIdToken(idToken)
}
