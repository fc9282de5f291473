package me.torrilix.merchant.feature.cases

import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.PageDto
import java.util.concurrent.CancellationException

/** Fetches use cases: the page list from the merchant API, and case content from the published site. */
class CasesRepository(private val api: TorriLixApi) {

    /** The merchant's pages from the API. */
    suspend fun pages(): CasesResult<List<PageDto>> = try {
        val res = api.getPages()
        val body = res.body()
        when {
            // A 401 becomes Unauthorized rather than a generic HTTP error.
            res.code() == 401 -> CasesResult.Unauthorized
            // A 2xx reply whose body is null or not ok is still an error; null pages become an
            // empty list.
            res.isSuccessful && body != null && body.ok ->
                CasesResult.Ok(body.pages ?: emptyList())
            else -> CasesResult.Error("No se pudieron cargar tus páginas (HTTP ${res.code()})")
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation is not reported as a failure.
        if (e is CancellationException) throw e
        e.failure()
    }

    /** Published case URLs discovered from the page's public sitemap. */
    suspend fun caseUrls(slug: String): CasesResult<List<String>> = try {
        val res = api.fetchUrl(sitemapUrl(slug))
        when {
            res.code() == 401 -> CasesResult.Unauthorized
            res.isSuccessful -> {
                // An empty body parses to no URLs.
                val xml = res.body()?.string().orEmpty()
                CasesResult.Ok(parseSitemapUrls(xml))
            }
            // A missing sitemap means no cases, not an error.
            res.code() == 404 -> CasesResult.Ok(emptyList())
            else -> CasesResult.Error("No se pudieron cargar los casos (HTTP ${res.code()})")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.failure()
    }

    /** One published case; [CasesResult.Ok] holds null when the page is missing or isn't a use case. */
    suspend fun caseDetail(url: String): CasesResult<PageCase?> = try {
        val res = api.fetchUrl(url)
        when {
            res.code() == 401 -> CasesResult.Unauthorized
            res.isSuccessful -> {
                val html = res.body()?.string().orEmpty()
                CasesResult.Ok(buildPageCase(html, url))
            }
            // A missing page is reported like a page that isn't a use case.
            res.code() == 404 -> CasesResult.Ok(null)
            else -> CasesResult.Error("No se pudo cargar el caso (HTTP ${res.code()})")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.failure()
    }

    private fun Exception.failure() = CasesResult.Error(message ?: "Network error")
}
