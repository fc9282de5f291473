/*
 * Renders nine feature toggle rows, each built by flagRow from a Spanish title, a description, the
 * view model's current boolean, a reference to the matching setter, a string identifier and a
 * literal false. Rows appear in call order. All flag state lives in PageEditViewModel, and this
 * class holds only the view-model reference.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.Composable

/**
 * Settings tab content: feature toggles, each bound to a setter of the page-edit view model.
 */
@androidx.compose.runtime.Immutable
internal class SettingsTabFlagsContent(private val vm: PageEditViewModel) : ComposableContent {
    @Composable
    override fun invoke() {
        // The row gets the current value and hands changes back through
        // vm::setShowProductDuringCall instead of keeping any state in this class.
        flagRow(
            "Mostrar el producto durante la llamada",
            "La foto, el título y el precio del producto quedan visibles junto a la conversación.",
            vm.isShowProductDuringCall, vm::setShowProductDuringCall,
            "flag_show_product_during_call",
            false,
        )
        // The ~30 s delay is description text only; nothing in this file times it.
        flagRow(
            "Ayudante mágico silencioso",
            "Tras ~30 s en una ficha de producto, un ayudante por texto ofrece ayuda y puede pasar a llamada.",
            vm.isMagicHelperEnabled, vm::setMagicHelperEnabled,
            "flag_magic_helper",
            false,
        )
        flagRow(
            "Preguntas del producto (Google AI Mode)",
            "Muestra la sección de preguntas al final de la ficha del producto.",
            vm.isProductQaEnabled, vm::setProductQaEnabled,
            "flag_product_qa",
            false,
        )
        flagRow(
            "Imágenes automáticas de productos",
            "Genera una imagen ilustrativa para productos sin foto. Nunca reemplaza fotos reales.",
            vm.isAutoProductImages, vm::setAutoProductImages,
            "flag_auto_product_images",
            false,
        )
        // The limit to web pages and product pages is only told to the user here; this code does
        // not apply it.
        flagRow(
            "Anuncios (AdSense)",
            "Muestra anuncios solo en las páginas web y fichas de producto, nunca en la página de llamada.",
            vm.isAdsEnabled, vm::setAdsEnabled,
            "flag_ads_enabled",
            false,
        )
        flagRow(
            "Casos de clientes en llamadas",
            "El agente puede ofrecer casos anonimizados aprobados por ti.",
            vm.isCaseStories, vm::setCaseStories,
            "flag_case_stories",
            false,
        )
        // This row follows the case-stories row. The two flags have separate getters and setters,
        // and this code does not link them.
        flagRow(
            "Casos públicos",
            "Los casos aprobados también se publican como páginas de historias.",
            vm.isCaseStoriesPublic, vm::setCaseStoriesPublic,
            "flag_case_stories_public",
            false,
        )
        flagRow(
            "Puente del propietario",
            "Las llamadas pueden pasar a tu teléfono cuando estás disponible.",
            vm.isOwnerBridgeEnabled, vm::setOwnerBridgeEnabled,
            "flag_owner_bridge",
            false,
        )
        // Every row uses the same six-argument shape ending in false, so a new flag is added by
        // appending another call with its own getter, setter and identifier.
        flagRow(
            "Perfil progresivo de quien llama",
            "El agente recuerda datos del cliente entre llamadas.",
            vm.isCallerProfiling, vm::setCallerProfiling,
            "flag_caller_profiling",
            false,
        )
    }
}
