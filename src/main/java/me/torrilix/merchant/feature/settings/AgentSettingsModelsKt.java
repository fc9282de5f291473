/*
 * Defines the fixed catalogue of agent feature switches for the settings feature. It is one static
 * list of eight AgentToggle records, and each record is built from a key string, a Spanish title,
 * a Spanish description and a boolean. A single getter exposes the list.
 */
package me.torrilix.merchant.feature.settings;

import kotlin.collections.CollectionsKt;


import java.util.List;

public final class AgentSettingsModelsKt {
    /**
     * Iterating the list yields entries in the order written here. The boolean argument is true
     * for the first three keys (magic_helper_enabled, product_qa_enabled,
     * show_product_during_call) and false for the other five. The list is built once, during class
     * initialization.
     */
    private static final List<AgentToggle> AGENT_TOGGLES = CollectionsKt.listOf(
            new AgentToggle[]{new AgentToggle("magic_helper_enabled", "Asistente mágico silencioso",
                    "Un visitante que pasa ~30 s en un producto recibe ayuda por texto y puede pasar a llamada.",
                    true), new AgentToggle("product_qa_enabled",
                    "Preguntas y respuestas del producto",
                    "Muestra la sección de preguntas (modo IA de Google) al final de cada producto.",
                    true), new AgentToggle("show_product_during_call",
                    "Producto visible durante la llamada",
                    "El producto desde el que empezó la llamada permanece visible junto a la conversación.",
                    true), new AgentToggle("caller_profiling",
                    "Perfil del cliente que llama",
                    "El agente guarda datos del cliente durante la llamada para atenderle mejor la próxima vez.",
                    false), new AgentToggle("case_stories",
                    "Historias de casos en llamadas",
                    "El agente puede ofrecer casos anonimizados aprobados, parecidos al tema del cliente.",
                    false), new AgentToggle("case_stories_public",
                    "Historias públicas en el sitio",
                    "Los casos aprobados y marcados públicos se publican como páginas en el sitio de la página.",
                    false), new AgentToggle("auto_product_images",
                    "Imágenes automáticas de productos",
                    "Los productos sin foto reciben una imagen ilustrativa generada una sola vez.",
                    false), new AgentToggle("owner_bridge_enabled",
                    "Puente del dueño",
                    "El cliente puede pedir hablar contigo durante la llamada (también se configura en Puente del dueño).",
                    false)});
    /**
     * This is a compile-time constant of 0. Java inlines it into any code that references it, so
     * changing it only takes effect in callers after they are recompiled.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns the same list instance on every call. The return type is a raw List, so callers must
     * cast elements to AgentToggle.
     */
    public static final List getAGENT_TOGGLES() {
        return AgentSettingsModelsKt.AGENT_TOGGLES;
    }
}
