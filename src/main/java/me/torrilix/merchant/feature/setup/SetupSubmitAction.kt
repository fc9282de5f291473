/*
 * Validates the setup form each time it is invoked. It parses the failover order, checks the
 * credentials as JSON when that mode is on, and writes one error or null into the shared error
 * state. It calls onSubmit only when that state is null.
 */
package me.torrilix.merchant.feature.setup

import com.google.gson.Gson

import androidx.compose.runtime.MutableState
class SetupSubmitAction(
    val jsonCredentials: Boolean,
    val onSubmit: (String, String, Boolean, Int, List<String>) -> Unit,
    val failoverOrderInput: MutableState<String>,
    val credentialsInput: MutableState<String>,
    val errorMessage: MutableState<String?>,
    val nameInput: MutableState<String>,
    val enabled: MutableState<Boolean>,
    val methodsInput: MutableState<String>
) : () -> Unit {
    override fun invoke(): Unit {
        val parsedFailoverOrder = failoverOrderInput.value.toIntOrNull()
        val parsedCredentials = credentialsInput.value.trim()
        errorMessage.value =
            when {
                // A non-numeric order is reported before any credentials problem, so only one
                // message shows at a time; "abc" fails here even with bad JSON.
                parsedFailoverOrder == null ->
                    "Failover order must be a number."

                !jsonCredentials -> null

                else -> {
                    val trimmedCredentials = parsedCredentials.trim()
                    // Empty credentials are accepted as valid.
                    val isValidJson: Boolean =
                        trimmedCredentials.isEmpty() ||
                            runCatching {
                                // Parsing into a Map makes arrays and bare values throw, and
                                // runCatching turns that into false; the input "null" parses to
                                // null and also fails.
                                Gson().fromJson(trimmedCredentials, Map::class.java) != null
                            }.getOrDefault(false)
                    when {
                        isValidJson -> null
                        else -> "Credentials must be a valid JSON object."
                    }
                }
            }
        if (errorMessage.value == null && parsedFailoverOrder != null) {
            // Credentials become "{}" when JSON mode is off. Methods are split on commas, trimmed
            // and upper-cased, with empty entries dropped, so " card, pix ,," gives [CARD, PIX].
            onSubmit(
                nameInput.value,
                if (jsonCredentials) parsedCredentials else "{}",
                enabled.value,
                parsedFailoverOrder,
                methodsInput.value
                    .split(",")
                    .map { it.trim().uppercase() }
                    .filter { it.isNotEmpty() },
            )
        }
    }
}
