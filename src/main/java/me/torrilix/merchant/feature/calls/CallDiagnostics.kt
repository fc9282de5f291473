/*
 * Holds the diagnostic record of one call as plain data, with a check for whether anything worth
 * showing was captured.
 */
package me.torrilix.merchant.feature.calls

/** Diagnostic details recorded for a call: environment, stages, errors and failure info. */
data class CallDiagnostics(
    val outcome: String?,
    val failureStage: String?,
    val failureClass: String?,
    val envLines: List<Pair<String, String>>,
    val stages: List<DiagStage>,
    val errors: List<DiagError>,
    val receivedVia: String?
) {
    /**
     * True if any list has entries or either failure field is non-blank; outcome and receivedVia
     * alone never make it true.
     */
    val hasDiagnostics: Boolean
        get() = stages.isNotEmpty() || errors.isNotEmpty() || envLines.isNotEmpty() ||
            !failureStage.isNullOrBlank() || !failureClass.isNullOrBlank()

    companion object {
        // Ordered pairs of environment keys and their Spanish labels.
        val ENV_LABELS = listOf(
            "browser" to "Navegador",
            "browser_version" to "Versión",
            "os" to "Sistema",
            "device" to "Dispositivo",
            "language" to "Idioma",
            "effective_type" to "Red",
            "screen" to "Pantalla"
        )
    }
}
