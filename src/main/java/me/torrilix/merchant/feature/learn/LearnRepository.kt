/*
 * Wraps three API calls (category listing, search and article page fetch) and turns each outcome
 * into a LearnResult: Ok with the data, or Error with a Spanish HTTP message or the exception's
 * message. Cancellation is rethrown rather than wrapped.
 */
package me.torrilix.merchant.feature.learn

import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.ui.toPlainText
import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.network.NetworkModule

/**
 * Loads learn categories, search results and article text. Articles are fetched
 * as HTML and flattened to plain text (see [toPlainText]).
 */
class LearnRepository(private val api: TorriLixApi) {

    suspend fun category(category: String) = try {
        val resp = api.getLearnCategory(category)
        val body = resp.body()
        // Success needs all three checks, so a 200 reply with ok false still yields an Error
        // mentioning HTTP 200, and missing articles become an empty list.
        if (resp.isSuccessful && body != null && body.ok) {
            LearnResult.Ok(body.articles.orEmpty())
        } else {
            LearnResult.Error("No se pudo cargar la categoría (HTTP ${resp.code()})")
        }
    } catch (t: Exception) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as a load
        // error.
        if (t is CancellationException) throw t
        LearnResult.Error(t.message ?: "Network error")
    }

    suspend fun search(query: String) = try {
        val resp = api.searchLearn(query)
        val body = resp.body()
        if (resp.isSuccessful && body != null && body.isOk) {
            LearnResult.Ok(body.results.orEmpty())
        } else {
            LearnResult.Error("La búsqueda falló (HTTP ${resp.code()})")
        }
    } catch (t: Exception) {
        if (t is CancellationException) throw t
        LearnResult.Error(t.message ?: "Network error")
    }

    suspend fun articleText(slug: String) = try {
        val resp = api.fetchUrl("${NetworkModule.ORIGIN}/learn/$slug")
        if (resp.isSuccessful) {
            // A missing body is flattened as an empty string.
            LearnResult.Ok(resp.body()?.string().orEmpty().toPlainText())
        } else {
            LearnResult.Error("No se pudo cargar el artículo (HTTP ${resp.code()})")
        }
    } catch (t: Exception) {
        if (t is CancellationException) throw t
        LearnResult.Error(t.message ?: "Network error")
    }
}
