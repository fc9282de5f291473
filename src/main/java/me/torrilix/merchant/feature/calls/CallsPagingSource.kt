/*
 * Loads pages of calls from the API for the Paging library, using a server cursor as the page key.
 * Each successful page goes to the cache callback before it is returned. A 401 or any other
 * failure is reported through one of the two callbacks, and the load then returns an error.
 */
package me.torrilix.merchant.feature.calls

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.TorriLixApi
import java.io.IOException
import java.util.concurrent.CancellationException

class CallsPagingSource(
    private val api: TorriLixApi,
    private val cache: suspend (List<CallDto>) -> Unit,
    private val search: String?,
    private val pageId: String?,
    private val onUnauthorized: () -> Unit,
    private val onEndpointError: (Int?, String?) -> Unit
) : PagingSource<String, CallDto>() {

    /**
     * Returning null means a refresh never derives a cursor from the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<String, CallDto>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CallDto> {
        return try {
            val cursor = params.key
            // Clamps the requested size, so 0 becomes 1 and 300 becomes 200.
            val limit = params.loadSize.coerceIn(1, 200)
            val result = api.getCalls(
                pageId, search, limit, cursor
            )
            val resp = result.raw()
            val code = resp.code
            when {
                // This error is returned, not thrown, so the catch below does not call
                // onUnauthorized a second time.
                code == 401 -> {
                    onUnauthorized()
                    LoadResult.Error(SessionExpiredException())
                }
                // Any HTTP error fails the load instead of producing an empty page.
                !resp.isSuccessful -> {
                    onEndpointError(code, "calls list HTTP error")
                    LoadResult.Error(
                        IOException("Calls list failed: HTTP $code")
                    )
                }
                else -> {
                    val body = result.body()
                    // Entries without an id are dropped before caching and display.
                    val calls = body?.calls.orEmpty()
                        .filter { it.id != null }
                    cache(calls)
                    // Paging only moves forward: prevKey is always null, and a missing or blank
                    // next cursor ends the list.
                    LoadResult.Page(
                        data = calls,
                        prevKey = null,
                        nextKey = body?.nextCursor?.trim()?.takeIf { it.isNotBlank() }
                    )
                }
            }
        } catch (e: SessionExpiredException) {
            // A SessionExpiredException thrown during the request is handled the same way as a 401
            // response.
            onUnauthorized()
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Cancellation is still returned as an error but is not reported as an endpoint
            // failure.
            if (e !is CancellationException) {
                onEndpointError(null, e::class.java.simpleName)
            }
            LoadResult.Error(e)
        }
    }
}
