/*
 * Holds the fixed list of learn categories. The list is built once, when the class is first
 * loaded, and the same instance is handed to every caller of getLearnCategories. Each entry pairs
 * a slug with a Spanish title and a one-line description.
 */
package me.torrilix.merchant.feature.learn;

import java.util.List;

public final class LearnModelsKt {
    public static final int initialIndex = 0;
    /**
     * Six categories, keyed by slug strings such as "getting-started". Callers receive them in
     * exactly this order.
     */
    private static final List<LearnCategory> LEARN_CATEGORIES = kotlin.collections.CollectionsKt.listOf(new LearnCategory[]{new LearnCategory("getting-started", "Primeros pasos", "Crea tu página, configura tu perfil y publícala"), new LearnCategory("voice-calling", "Llamadas de voz", "Cómo funcionan las llamadas para dueños y clientes"), new LearnCategory("customer-experience", "Experiencia del cliente", "Lo que ven los clientes al explorar y llamar"), new LearnCategory("sales-marketing", "Ventas y marketing", "Convierte visitas en llamadas: precios, promociones y crecimiento"), new LearnCategory("business-growth", "Crecimiento del negocio", "Retención, operaciones y salud del negocio"), new LearnCategory("industry-use-cases", "Casos por industria", "Guías para restaurantes, tiendas, salones y servicios")});

    public static final List<LearnCategory> getLearnCategories() {
        return LEARN_CATEGORIES;
    }
}
