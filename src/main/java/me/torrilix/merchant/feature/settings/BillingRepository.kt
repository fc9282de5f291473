package me.torrilix.merchant.feature.settings

import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.MeResponse

/**
 * Billing for the Settings screen: plan entitlement read + checkout.
 *
 *  - a `401` (dead session) maps to [DepthResult.Unauthorized] so the
 *    Renderer can route to login rather than show a stuck spinner.
 *  - checkout is not blocked client-side; a server denial comes back as
 *    [DepthResult.Error] carrying the server's reason.
 */
public class BillingRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {

    /**
     * Load the current plan entitlement from the `/me` read.
     * Any non-2xx / ok==false → [DepthResult.Error], which the ViewModel
     * renders as a retryable error.
     */
    public suspend fun status(): DepthResult<BillingState> {
        return try {
            val resp = api.getMe()
            val code = resp.code()
            when {
                // Checked before the success test so a dead session routes to login rather than to
                // a retryable error.
                code == 401 -> DepthResult.Unauthorized
                // A 2xx with a null body or ok == false also lands in the Error branch, with the
                // HTTP code in the message.
                resp.isSuccessful && resp.body() != null && resp.body()!!.ok -> {
                    val b: MeResponse = resp.body()!!
                    DepthResult.Ok(
                        BillingState(
                            plan = b.plan ?: "none",
                            planActive = b.planActive == true,
                            billingConfigured = b.billingConfigured == true,
                        ),
                    )
                }
                else -> DepthResult.Error(code, "No se pudo cargar la suscripción (HTTP $code)")
            }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown rather than turned into an Error, so a cancelled
            // caller stops instead of receiving a failure result.
            if (e is CancellationException) throw e
            DepthResult.Error(null, e.message ?: "Network error")
        }
    }

    /**
     * Start the checkout → a URL the Renderer opens externally. A denial
     * comes back as [DepthResult.Error] carrying the server's reason, and
     * `billing-unconfigured` maps to a dedicated message. A success with a
     * non-blank `url` → [DepthResult.Ok].
     */
    public suspend fun checkoutUrl(): DepthResult<String> {
        return try {
            val resp = api.startBillingCheckout()
            val code = resp.code()
            when {
                code == 401 -> DepthResult.Unauthorized
                // An ok answer with a missing or blank url is not a success; it falls through to
                // the Error branch and is reported.
                resp.isSuccessful && resp.body()?.ok == true && !resp.body()?.url.isNullOrBlank() ->
                    DepthResult.Ok(resp.body()!!.url!!)
                else -> {
                    // Server-authored reason, rendered as an Error, never locally gated.
                    //
                    // Report a truncated fingerprint of the failure; 401 is the normal
                    // session-dead path and is not reported.
                    val reason = resp.body()?.error.orEmpty()
                    integrityReporter.reportOperationError(
                        code,
                        "billing-checkout",
                        "POST /api/billing/checkout",
                        ("HTTP $code: $reason").take(300),
                    )
                    DepthResult.Error(
                        code,
                        if (resp.body()?.error == "billing-unconfigured") {
                            "La facturación aún no está configurada."
                        } else {
                            // Any other server error string is shown verbatim; the HTTP fallback
                            // applies only when the body or its error field is absent.
                            resp.body()?.error ?: "No se pudo iniciar el pago (HTTP $code)"
                        },
                    )
                }
            }
        } catch (e: Exception) {
            // Truncated so a long exception message can't flood the telemetry.
            if (e is CancellationException) throw e
            // Exceptions carry no HTTP code, so null is reported and the exception class name
            // prefixes the message.
            integrityReporter.reportOperationError(
                null,
                "billing-checkout",
                "POST /api/billing/checkout",
                "${e.javaClass.simpleName}: ${e.message}".take(300),
            )
            DepthResult.Error(null, e.message ?: "Network error")
        }
    }
}
