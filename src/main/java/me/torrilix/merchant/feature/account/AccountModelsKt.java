/*
 * Keeps a fixed list of five infrastructure providers, each given as an id, a display label and a
 * Spanish description, built once when the class loads.
 */
package me.torrilix.merchant.feature.account;

import kotlin.collections.CollectionsKt;


import java.util.List;

public final class AccountModelsKt {
    /**
     * Entries keep this order, and getInfraProviders hands out this same list object every time.
     */
    private static final List<InfraProviderInfo> INFRA_PROVIDERS = CollectionsKt.listOf(new InfraProviderInfo[]{new InfraProviderInfo("gemini", "Gemini", "Llamadas de voz y traducciones (Google AI)."), new InfraProviderInfo("openai", "OpenAI (ChatGPT)", "Modelos de IA alternativos."), new InfraProviderInfo("image", "Generación de imágenes", "Imágenes automáticas de productos (clave Gemini dedicada)."), new InfraProviderInfo("posthog", "PostHog (analítica)", "Analítica de producto de tus páginas en tu propio proyecto."), new InfraProviderInfo("indexnow", "IndexNow (buscadores)", "Envío instantáneo de URLs a Bing, Yandex y Naver.")});
    
    public static final List getInfraProviders() {
        return me.torrilix.merchant.feature.account.AccountModelsKt.INFRA_PROVIDERS;
    }
}
