/*
 * Holds the fixed provider list and turns a connection flag plus status string into a Spanish pill
 * label.
 */
package me.torrilix.merchant.feature.infra

/**
 * Built once; every getInfraProviders call returns this same list instance.
 */
private val INFRA_PROVIDERS = listOf(
    InfraProvider("gemini", "Gemini", "Llamadas de voz y traducciones (Google AI)."),
    InfraProvider("openai", "OpenAI (ChatGPT)", "Modelos de IA alternativos."),
    InfraProvider("image", "Generación de imágenes", "Imágenes automáticas de productos (usa una clave Gemini dedicada)."),
)

/** The providers in display order. */
fun getInfraProviders(): List<InfraProvider> = INFRA_PROVIDERS

/** Status pill label for a provider; a blank or missing status on a connected provider reads "Conectada". */
fun statusLabel(status: String?, connected: Boolean): String {
    // The flag wins, so a disconnected provider reads "Sin conectar" whatever its status.
    if (!connected) return "Sin conectar"
    if (status == "connected") return "Conectada"
    if (status == "degraded") return "Conectada · necesita atención"
    if (status == "disconnected") return "Sin conectar"
    // Unknown statuses pass through unchanged, so "pending" shows "pending".
    return if (status.isNullOrBlank()) "Conectada" else status
}
