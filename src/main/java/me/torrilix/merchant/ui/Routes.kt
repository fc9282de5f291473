/*
 * Holds the route strings for the navigation graph. Brace parts such as {pageId} are placeholders
 * that callers fill by string interpolation when navigating, as NavigateAction does with
 * "page/$pageId". productEdit builds one such path. A filled-in path has to keep the same segments
 * as its template here.
 */
package me.torrilix.merchant.ui

/**
 * Navigation route strings.
 */
object Routes {
    const val LOGIN                = "login"
    const val CALLS                = "calls"
    const val CALENDAR             = "calendar"
    const val CATALOG              = "catalog"
    const val CASES                = "cases"
    const val MORE                 = "more"
    const val BRIDGE               = "bridge"

    /**
     * NavigateAction code 11 navigates here directly and ignores its string argument.
     */
    const val CALLBACK             = "callback"

    const val SETTINGS             = "settings"
    const val DIALER               = "dialer"
    const val ANALYTICS            = "analytics"
    const val EXPORTS              = "exports"
    const val INFRA                = "infra"
    const val LEARN                = "learn"
    const val SMS_OUTBOX           = "sms-outbox"
    const val SETUP                = "setup"

    // ─── Support ─────────────────────────────────────────────────────────────
    const val SUPPORT              = "support"
    const val SUPPORT_CREATE       = "support/new"
    /**
     * NavigateAction builds this as "support/$ticketId". A ticketId of "new" gives the same string
     * as SUPPORT_CREATE.
     */
    const val SUPPORT_DETAIL       = "support/{ticketId}"

    // ─── Billing ─────────────────────────────────────────────────────────────
    const val BILLING              = "billing"

    // ─── Account ─────────────────────────────────────────────────────────────
    const val ACCOUNT_GATEWAYS     = "account/gateways"
    const val ACCOUNT_API_KEYS     = "account/api-keys"
    const val ACCOUNT_BILLING      = "account/billing"
    const val ACCOUNT_TRANSACTIONS = "account/transactions"

    // ─── Onboarding ──────────────────────────────────────────────────────────
    const val ONBOARDING           = "onboarding"
    const val CREATE_PAGE          = "onboarding/create"
    /**
     * NavigateAction codes 6 and 9 fill this route, and codes 7 and 10 fill IMPORT_LINK below.
     */
    const val CSV_IMPORT           = "csv-import/{pageId}"
    const val IMPORT_LINK          = "import-link/{pageId}"

    const val PAGE_PICKER          = "page-picker"

    const val PAGE                 = "page/{pageId}"
    /**
     * commId is a query argument. NavigateAction code 12 builds only "call/$callId", without the
     * commId part.
     */
    const val CALL_DETAIL          = "call/{callId}?commId={commId}"
    const val APPOINTMENTS         = "appointments"
    /**
     * NavigateAction codes 3 and 15 fill this route, and code 16 fills CUSTOMER_APPOINTMENT.
     */
    const val APPOINTMENT_DETAIL   = "appointments/{appointmentId}"
    const val CUSTOMER_APPOINTMENT = "customer-appointment/{appointmentId}"
    const val SALES                = "sales"
    /**
     * NavigateAction code 2 fills this route, so purchaseId "p1" gives "sales/p1".
     */
    const val SALE_DETAIL          = "sales/{purchaseId}"
    const val CUSTOMER_LOGIN       = "customer-login"
    const val CUSTOMER_HOME        = "customer-home"

    const val PAGE_SETTINGS        = "page-settings/{pageId}"
    const val PRODUCT              = "product/{pageId}/{productKey}"
    /**
     * The trailing "/edit" segment keeps this route apart from PRODUCT. productEdit("a", "b")
     * returns "product/a/b/edit".
     */
    const val PRODUCT_EDIT         = "product/{pageId}/{productKey}/edit"

    // ─── Route builders (for runtime-interpolated paths) ─────────────────────
    /** Product edit route for ([pageId], [productKey]); the filled-in form of [PRODUCT_EDIT]. */
    @JvmStatic
    fun productEdit(pageId: String, productKey: String): String = "product/$pageId/$productKey/edit"

    const val UPDATE               = "update"

    const val AGENT_SETTINGS       = "agent-settings"
    const val CREATE_TICKET        = "create-ticket"
    const val ACTIVITY             = "activity"
}
