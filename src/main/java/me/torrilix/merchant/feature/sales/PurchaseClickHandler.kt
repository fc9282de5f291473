package me.torrilix.merchant.feature.sales

// Click action that forwards a purchase-row click to onPurchaseClick.
internal class PurchaseClickHandler(
    private val onPurchaseClick: Function1<String?, Unit>,
    private val purchase: Purchase,
) : Function0<Unit> {
    override fun invoke() {
        // Only the purchase id is passed on, and the callback's parameter type accepts null.
        onPurchaseClick.invoke(purchase.id)
    }
}
