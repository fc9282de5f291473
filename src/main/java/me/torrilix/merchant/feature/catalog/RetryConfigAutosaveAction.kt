package me.torrilix.merchant.feature.catalog

/** Acción de reintento usada en la pestaña de idiomas. */
internal class RetryConfigAutosaveAction(private val model: PageEditViewModel) : () -> Unit { override fun invoke() = model.retryConfigAutosave() }
