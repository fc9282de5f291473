// STAND-IN: not Google's sign-in service. A Credential Manager provider that androidx.credentials
// finds the way it finds Play services' one (the CREDENTIAL_PROVIDER_KEY meta-data on a service in
// the app's manifest), so the app's own CredentialManager calls run under Robolectric. It answers
// a Google ID-token credential for the account set in StubSignIn, whose token stubs/backend accepts,
// or a cancel, "no credential" or a failure to read it, as the test tells it to.
package stubs.signin

import android.content.Context
import android.content.ContextWrapper
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

/** What the stand-in answers next. */
object StubSignIn {
    enum class Answer { ACCOUNT, CANCEL, NO_ACCOUNT, FAILURE }

    @Volatile var answer = Answer.ACCOUNT
    @Volatile var email = "owner@example.com"
    @Volatile var name = "Olga Owner"
    /** How many credential requests reached the stand-in. */
    @Volatile var requests = 0

    /**
     * Robolectric's Android 15 has a framework credential service that answers nothing. Hiding it
     * from [context] makes androidx.credentials take this stand-in, as it takes Play services'
     * provider on a device without that service.
     */
    fun useOn(context: Context) {
        var base = context
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).removeSystemService(Context.CREDENTIAL_SERVICE)
    }
}

class StubCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        StubSignIn.requests++
        val audience = request.credentialOptions.firstNotNullOfOrNull {
            (it as? GetGoogleIdOption)?.serverClientId ?: (it as? GetSignInWithGoogleOption)?.serverClientId
        }
        executor.execute {
            when {
                StubSignIn.answer == StubSignIn.Answer.CANCEL -> callback.onError(GetCredentialCancellationException("The user cancelled."))
                StubSignIn.answer == StubSignIn.Answer.FAILURE -> callback.onError(GetCredentialUnknownException("The account could not be read."))
                StubSignIn.answer == StubSignIn.Answer.NO_ACCOUNT || audience == null ->
                    callback.onError(NoCredentialException("No Google account on this device."))
                else -> callback.onResult(GetCredentialResponse(
                    GoogleIdTokenCredential.Builder().setId(StubSignIn.email).setDisplayName(StubSignIn.name)
                        .setIdToken(idToken(audience)).build(),
                ))
            }
        }
    }

    /** An unsigned token of the ID-token shape: header.payload.signature, each base64url. */
    private fun idToken(audience: String): String {
        fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val payload = JSONObject().put("iss", "stub-signin").put("aud", audience).put("email", StubSignIn.email)
            .put("name", StubSignIn.name).put("exp", System.currentTimeMillis() / 1000 + 3600)
        return part(JSONObject().put("alg", "none")) + "." + part(payload) + ".stub"
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("The stand-in stores no credentials.")) }
    }
}
