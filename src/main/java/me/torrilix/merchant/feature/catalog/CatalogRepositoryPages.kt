package me.torrilix.merchant.feature.catalog

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import me.torrilix.merchant.core.data.PageCacheEntity

/**
 * Page Builder fetch + cache + integrity for [CatalogRepository].
 *
 * Flow (cache-first, network-refresh):
 *
 *  1. Emit whatever's in `page_cache` immediately, if it isn't empty.
 *  2. Fetch the page list. On 2xx, report page integrity and write the
 *     incoming rows to `page_cache`.
 *  3. Emit the cache contents after the write (or the incoming rows if
 *     reading the cache fails).
 *
 * Error mapping:
 *
 *  - 401 → [CatalogResult.Unauthorized].
 *  - other non-2xx → reports `/api/pages` + status, emits
 *    [CatalogResult.Error] only if the cache was empty.
 *  - Network error → reports the exception type, emits
 *    [CatalogResult.Error] with the message only if the cache was empty.
 *    A cancellation is rethrown.
 */
internal fun CatalogRepository.pages(): Flow<CatalogResult<List<PageCacheEntity>>> = flow {
    // A failed cache read counts as an empty cache, so later failures emit an error instead of
    // staying silent.
    val cached = runCatching { pageCacheDao.getAll() }.getOrDefault(emptyList())
    if (cached.isNotEmpty()) {
        emit(CatalogResult.Ok(cached))
    }
    var fresh: List<PageCacheEntity>? = null
    try {
        val response = api.getPages()
        when {
            response.code() == 401 -> {
                // Emitted even when cached pages were already sent.
                emit(CatalogResult.Unauthorized)
                return@flow
            }
            !response.isSuccessful -> {
                integrityReporter.reportApiFailure(
                    endpoint = "/api/pages",
                    status = response.code(),
                    reason = "pages list HTTP error",
                )
                if (cached.isEmpty()) {
                    emit(CatalogResult.Error("Error ${response.code()} al cargar las páginas"))
                }
                return@flow
            }
        }
        val pages = response.body()
        reportPageIntegrity(pages?.pages.orEmpty())
        // productCount falls back to the cached value, then to 0.
        val cachedByID = cached.associateBy { it.id }
        val now = System.currentTimeMillis()
        // DTOs without an id are dropped. Example: a null productCount with a cached value of 12
        // keeps 12.
        val incoming = pages?.pages.orEmpty().mapNotNull { dto ->
            val id = dto.id ?: return@mapNotNull null
            PageCacheEntity(
                id = id,
                title = dto.title,
                slug = dto.slug,
                configJson = toConfigJson(dto.config),
                productCount = dto.productCount ?: cachedByID[id]?.productCount ?: 0,
                updatedAt = now,
            )
        }
        // A failure here, or in anything above it in this block, lands in the catch below, so a
        // failed write is reported by exception type and only surfaces as an error when nothing
        // was cached.
        pageCacheDao.insertAll(incoming)
        // Re-reading returns every cached row, including any the response didn't include; the
        // incoming rows are used only if that read fails.
        fresh = runCatching { pageCacheDao.getAll() }.getOrDefault(incoming)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportApiFailure(
            endpoint = "/api/pages",
            status = null,
            reason = e::class.java.simpleName,
        )
        if (cached.isEmpty()) {
            emit(CatalogResult.Error(e.message ?: "Error de red"))
        }
    }
    fresh?.let { emit(CatalogResult.Ok(it)) }
}
