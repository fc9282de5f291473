package me.torrilix.merchant.core.integrity

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records what went wrong on the app's side of an operation (an HTTP code, the operation, where
 * it went and a short message) so that failures the user never sees are still on record.
 */
@Singleton
class AppIntegrityReporter @Inject constructor() {

    /**
     * The callers name the same four values differently (the HTTP code as httpCode, statusCode,
     * status, responseCode or appId; the operation as operation, kind or activity; the target as
     * endpoint, path, target, route or url; the text as message, detail, shortDetail, error,
     * errorDescription or errorMessageShort); each name lands in its slot.
     */
    fun reportOperationError(
        httpCode: Int? = null,
        operation: String? = null,
        endpoint: String? = null,
        message: String? = null,
        statusCode: Int? = null, status: Int? = null, responseCode: Int? = null, appId: Int? = null,
        kind: String? = null, activity: String? = null,
        path: String? = null, target: String? = null, route: String? = null, url: String? = null,
        detail: String? = null, shortDetail: String? = null, error: String? = null,
        errorDescription: String? = null, errorMessageShort: String? = null,
    ) {
        val code = httpCode ?: statusCode ?: status ?: responseCode ?: appId
        val op = operation ?: kind ?: activity
        val where = endpoint ?: path ?: target ?: route ?: url
        val text = message ?: detail ?: shortDetail ?: error ?: errorDescription ?: errorMessageShort
        log("operation-error", "op=$op target=$where http=$code: $text")
    }

    fun reportIssue(
        kind: String,
        activity: String,
        pageId: String?,
        slug: String?,
        pageCount: Int?,
        matchingCount: Int?,
        message: String,
    ) = log("issue", "kind=$kind activity=$activity page=$pageId slug=$slug pages=$pageCount matching=$matchingCount: $message")

    fun reportEndpointLoadError(endpoint: String, code: Int?, message: String) =
        log("load-error", "endpoint=$endpoint http=$code: $message")

    fun reportSaveFailure(operation: String, code: Int?, message: String) =
        log("save-failure", "op=$operation http=$code: $message")

    fun reportApiFailure(endpoint: String, status: Int?, reason: String) =
        log("api-failure", "endpoint=$endpoint http=$status: $reason")

    private fun log(type: String, line: String) {
        Log.w(TAG, "$type $line".take(500))
    }

    companion object {
        const val TAG = "AppIntegrity"
    }
}
