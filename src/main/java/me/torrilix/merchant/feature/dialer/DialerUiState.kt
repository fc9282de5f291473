package me.torrilix.merchant.feature.dialer

/**
 * Merchant dialer state.
 *
 * @param phoneNumber Last phone number the merchant typed.
 * @param callId Call ID the merchant wants to ring.
 * @param isRinging True while waiting for the customer to answer, and after no answer until the
 *   next call, so the ringing card can offer voicemail.
 * @param ringSeconds Seconds spent ringing for the current attempt.
 * @param customerOnline Online status of the target customer, once known.
 *   Null until the API responds; used to show the offline message.
 * @param statusMessage Transient status text shown under the dialer.
 * @param error Set when the input is missing or the request failed;
 *   "SESSION_EXPIRED" when the API answers 401.
 */
data class DialerUiState(
    val phoneNumber: String,
    val callId: String,
    val isRinging: Boolean,
    val ringSeconds: Int,
    val customerOnline: Boolean?,
    val statusMessage: String?,
    val error: String?,
)
