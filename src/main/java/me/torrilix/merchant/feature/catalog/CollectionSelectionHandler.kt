/*
 * Callback whose integer kind picks one of five behaviours: a collection-id match test,
 * search-query setters for two view models, a string key builder, or a forwarder that inverts a
 * Boolean.
 */
package me.torrilix.merchant.feature.catalog

class CollectionSelectionHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return (value as EditableCollection).id == target as String
            1 -> (target as PagePickerViewModel).searchQuery = value as String
            // For collection id "c1" and product key "p9" this returns "m_c1_p9".
            2 -> return "m_" + (target as EditableCollection).id + "_" + (value as EditableProduct).key
            3 -> (target as Function1<Any?, Any?>).invoke(!(value as Boolean))
            else -> (target as ProductsViewModel).searchQuery = value as String
        }
        return Unit
    }
}
