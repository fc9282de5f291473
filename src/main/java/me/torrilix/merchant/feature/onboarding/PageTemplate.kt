package me.torrilix.merchant.feature.onboarding

/** The starting layouts a new page can be created from; [id] is what the backend receives. */
enum class PageTemplate(val id: String, val label: String) {
    STORE("store", "Store"),
    SERVICES("services", "Services"),
    RESTAURANT("restaurant", "Restaurant"),
}
