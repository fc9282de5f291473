/*
 * Keeps a merchant's pages and their product catalog in step with the backend through TorriLixApi,
 * and keeps a local page cache in pageCacheDao. Each public suspend method sends one request, or a
 * paged series of requests. It maps 401 to Unauthorized, success to Ok and any other outcome to
 * Error, and most failures also go to the integrity reporter. Product edits are read-modify-write:
 * updateProduct, deleteProduct and addProducts fetch the page, rebuild config.products and pass
 * the whole config to savePageConfig. Successful saves refresh the cache from the page the server
 * echoes back, and loadPage falls back to that cache. Each catch block rethrows
 * CancellationException so coroutine cancellation still propagates.
 */
package me.torrilix.merchant.feature.catalog

import com.google.gson.Gson
import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.data.PageCacheDao
import me.torrilix.merchant.core.data.PageCacheEntity
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.integrity.IntegrityChecks
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.toJsonMap

// ═══════════════════════════════════════════════════════════════════════════
// CRUD de productos = read-modify-write sobre GET/PUT /api/pages/:id. El
// producto se localiza por su clave dentro de config.products.
// ═══════════════════════════════════════════════════════════════════════════
/**
 * CRUD de catálogo + cargas de página, con caché local de páginas (pageCacheDao,
 * con config_json). Los fallos se reportan a [AppIntegrityReporter].
 */
class CatalogRepository(
    internal val api: TorriLixApi,
    internal val pageCacheDao: PageCacheDao,
    internal val integrityReporter: AppIntegrityReporter,
) {
    /**
     * Serializer used by toConfigJson to turn a page config into the JSON string stored in the
     * cache row.
     */
    private val gson = Gson()

    /** JSON del config para la caché; null si no hay config o si supera [MAX_CACHE_CONFIG_CHARS]. */
    internal fun toConfigJson(config: Map<String, Any?>?): String? {
        if (config == null) return null
        val json = gson.toJson(config)
        // The size cap drops only the config: a config whose JSON is 600,000 characters exceeds
        // 524,288, so the row is still written with its title, slug and count but with a null
        // configJson.
        return if (json.length <= MAX_CACHE_CONFIG_CHARS) json else null
    }

    /** Guarda la página en la caché local (lectura offline). */
    private suspend fun cachePage(page: PageDto) {
        // The page id is the cache key, so a page without an id is never cached.
        val id = page.id ?: return
        // The existing row is read only to supply the last fallback for productCount, and a failed
        // read counts as no row.
        val existing = runCatching { pageCacheDao.getById(id) }.getOrNull()
        // productCount is chosen in order: the server's count, then the count parsed from the
        // config, then the previously cached count, then 0. For example, a null count with a
        // config of 3 products gives 3, while a null count with no config and a cached 7 keeps 7.
        pageCacheDao.insert(
            PageCacheEntity(
                id = id,
                title = page.title,
                slug = page.slug,
                configJson = toConfigJson(page.config),
                productCount = page.productCount
                    ?: page.config?.let { IntegrityChecks.countProducts(page) }
                    ?: existing?.productCount ?: 0,
                updatedAt = System.currentTimeMillis(),
            ),
        )
    }

    /** Cruza el product_count del servidor con el conteo de productos del config. Sin UI. */
    fun reportPageIntegrity(pages: List<PageDto>) {
        // An empty batch reports nothing.
        if (pages.isEmpty()) return
        // A mismatch is a page that has a config and a server count above 0, but whose config
        // parses to zero products.
        val mismatch = pages.any { p ->
            p.config != null && (p.productCount ?: 0) > 0 && IntegrityChecks.countProducts(p) == 0
        }
        if (mismatch) {
            // Sends one report for the whole batch, carrying the batch size and the number of
            // pages whose config parses to at least one product.
            integrityReporter.reportIssue(
                "pages-mismatch",
                "catalog-refresh",
                null,
                null,
                pages.size,
                pages.count { IntegrityChecks.countProducts(it) > 0 },
                "server product_count disagrees with parsed config products",
            )
            // Returning here stops the same batch from also producing a products-zero report.
            return
        }
        val withConfig = pages.filter { it.config != null }
        // The second check needs at least one page with a config, all such configs parsing to
        // zero, and no page claiming products. A batch of config-less pages stays silent.
        if (withConfig.isNotEmpty() &&
            withConfig.all { IntegrityChecks.countProducts(it) == 0 } &&
            pages.none { (it.productCount ?: 0) > 0 }
        ) {
            integrityReporter.reportIssue(
                "products-zero",
                "catalog-refresh",
                null,
                null,
                pages.size,
                0,
                "signed in with pages but every page reports 0 products",
            )
        }
    }

    /**
     * Guarda los campos de la página (PUT con [updates]). 402, 409 y 400 se mapean a
     * mensajes propios.
     */
    suspend fun updatePageFields(slug: String, updates: LinkedHashMap<String, Any?>): CatalogResult<Unit> {
        return try {
            // Sends the updates through the same replacePage endpoint that savePageConfig uses,
            // after converting them with toJsonMap.
            val r = api.replacePage(slug, toJsonMap(updates))
            val code = r.code()
            // 401 is checked first, so an expired session is returned as Unauthorized and never
            // reported as a save failure.
            if (code == 401) return CatalogResult.Unauthorized
            // Success needs both a 2xx status and body.ok == true. A 200 response with ok false
            // falls through to the when below and becomes "Error 200 al guardar los ajustes".
            if (r.isSuccessful && r.body()?.ok == true) {
                // The cache is refreshed only when the server echoes the saved page; otherwise the
                // old row stays.
                r.body()?.page?.also { cachePage(it) }
                return CatalogResult.Ok(Unit)
            }
            // 402 and 409 return their own messages without a report, while 400 and every other
            // code are reported.
            when (code) {
                402 -> CatalogResult.Error("Activating the page needs an active plan.")
                409 -> CatalogResult.Error("That URL handle is already taken.")
                else -> {
                    integrityReporter.reportSaveFailure("updatePageFields", code, "HTTP $code on page-settings save")
                    CatalogResult.Error(if (code == 400) "The page settings were rejected. Check the URL handle." else "Error $code al guardar los ajustes")
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown rather than turned into an Error, so a cancelled coroutine
            // stops instead of showing a failure.
            if (e is CancellationException) throw e
            integrityReporter.reportSaveFailure("updatePageFields", null, "${e.javaClass.name}: ${e.message}")
            CatalogResult.Error("error inesperado en la aplicación")
        }
    }

    // ── Ubicación de la página (/api/pages/:id/location) ──────────

    /**
     * Carga la ubicación guardada de la página (null si no hay).
     * 401 → Unauthorized; cualquier otro fallo → Error.
     */
    suspend fun loadPageLocation(slug: String): CatalogResult<PageLocationDto?> = try {
        // Success here reads body.isOk, not ok, and an Ok result may hold a null location when the
        // page has none saved.
        val r = api.getPageLocation(slug)
        val code = r.code()
        if (code == 401) {
            CatalogResult.Unauthorized
        } else if (r.isSuccessful && r.body()?.isOk == true) {
            CatalogResult.Ok(r.body()?.location)
        } else {
            // Any non-401 failure is reported with its code, including a 2xx response whose isOk
            // is not true.
            integrityReporter.reportEndpointLoadError("/api/pages/:id/location", code, "page location HTTP error")
            CatalogResult.Error("Error $code al cargar la ubicación")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportEndpointLoadError("/api/pages/:id/location", null, e.javaClass.simpleName)
        // The exception's own message is shown when it has one, otherwise a generic network text.
        CatalogResult.Error(e.message ?: "Error de red")
    }

    /**
     * Guarda la ubicación. Envía latitude/longitude/city/address/discoverable.
     */
    suspend fun setPageLocation(
        slug: String,
        lat: Double,
        lng: Double,
        city: String,
        address: String,
        discoverable: Boolean,
    ): CatalogResult<Unit> = try {
        // The body uses the server's field names. All five fields are always sent, so a blank city
        // or address is sent as an empty string.
        val body = mapOf(
            "latitude" to lat,
            "longitude" to lng,
            "city" to city,
            "address" to address,
            "discoverable" to discoverable,
        )
        val r = api.updatePageLocation(slug, toJsonMap(body))
        val code = r.code()
        // Same result mapping as the other writes: 401 first, then 2xx plus body.ok, otherwise the
        // failure is reported and returned as an Error.
        if (code == 401) CatalogResult.Unauthorized
        else if (r.isSuccessful && r.body()?.ok == true) {
            CatalogResult.Ok(Unit)
        } else {
            integrityReporter.reportSaveFailure("setPageLocation", code, "HTTP $code on location save")
            CatalogResult.Error("Error $code al guardar la ubicación")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportSaveFailure("setPageLocation", null, "${e.javaClass.name}: ${e.message}")
        CatalogResult.Error("error inesperado en la aplicación")
    }

    /** Carga todos los productos de la página, paginando hasta el total. */
    suspend fun loadProducts(slug: String): CatalogResult<PageProducts> {
        val all = mutableListOf<Any?>()
        // total starts at Int.MAX_VALUE only so the loop runs once. The first response then
        // replaces it with the server's real total.
        var total = Int.MAX_VALUE
        var collections = emptyList<Any?>()
        try {
            // Paginate to exhaustion so every product is returned, even past the per-page cap.
            while (all.size < total) {
                // Requests pages of 500 from offset all.size. For a total of 1,200 the offsets are
                // 0, 500 and 1,000, so three requests are made.
                val r = api.getPageProducts(slug, 500, all.size)
                val code = r.code()
                if (code == 401) return CatalogResult.Unauthorized
                if (!r.isSuccessful) {
                    integrityReporter.reportEndpointLoadError("/api/pages/:id/products", code, "page products HTTP error")
                    return CatalogResult.Error("Error $code al cargar los productos")
                }
                val body = r.body()
                // A 2xx body without ok == true returns an Error without a report.
                if (body?.ok != true) return CatalogResult.Error("Respuesta inválida del servidor")
                total = body.total
                val chunk = body.products.orEmpty()
                // Guard against a server that under-delivers relative to total.
                if (chunk.isEmpty() && all.size < total) {
                    integrityReporter.reportEndpointLoadError("/api/pages/:id/products", null, "empty chunk before total")
                    break
                }
                all.addAll(chunk)
                // Collections come from the latest response that included them; a null list keeps
                // the earlier value.
                body.collections?.let { collections = it }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportEndpointLoadError("/api/pages/:id/products", null, e.javaClass.simpleName)
            return CatalogResult.Error(e.message ?: "Error de red")
        }
        // If the first chunk was empty, this is a second report alongside the empty-chunk one
        // above, because nothing was parsed while total is above 0.
        if (total > 0 && all.isEmpty()) integrityReporter.reportEndpointLoadError("/api/pages/:id/products", null, "total>0 but no products parsed")
        // The raw lists are wrapped in single-key maps so they go through the same map-based
        // parsers used elsewhere.
        val products = mapOf("products" to all).parseProducts()
        val cols = mapOf("collections" to collections).parseCollections()
        // The returned total is the server's figure, which can exceed the parsed product count
        // after the empty-chunk break.
        return CatalogResult.Ok(PageProducts(products, cols, total))
    }

    /** Carga el dominio de la página. */
    suspend fun loadPageDomain(slug: String): CatalogResult<PageDomainDto?> = try {
        // Same result mapping as loadPageLocation, using isOk and allowing a null domain inside
        // Ok.
        val r = api.getPageDomain(slug)
        val code = r.code()
        if (code == 401) {
            CatalogResult.Unauthorized
        } else if (r.isSuccessful && r.body()?.isOk == true) {
            CatalogResult.Ok(r.body()?.domain)
        } else {
            integrityReporter.reportEndpointLoadError("/api/pages/:id/domain", code, "page domain HTTP error")
            CatalogResult.Error("Error $code al cargar el dominio")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportEndpointLoadError("/api/pages/:id/domain", null, e.javaClass.simpleName)
        CatalogResult.Error(e.message ?: "Error de red")
    }

    /** Carga una página fresca; salvo 401, cualquier fallo recae a la caché local. */
    suspend fun loadPage(slug: String): CatalogResult<PageDto> {
        try {
            val r = api.getPage(slug)
            // A 401 skips the cache fallback. Non-2xx codes, a missing page or id, and any
            // exception other than cancellation all fall through to the cache.
            if (r.code() == 401) return CatalogResult.Unauthorized
            if (r.isSuccessful) {
                val page = r.body()?.page
                // A page without an id is treated like a failure and falls through to the cache,
                // because it could not be cached.
                if (page?.id != null) {
                    // The fresh page is checked for integrity as a one-page batch before it is
                    // cached.
                    reportPageIntegrity(listOf(page))
                    cachePage(page)
                    return CatalogResult.Ok(page)
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Se usa la caché local.
        }
        // A failed cache read counts as a miss, which leads to the Error below.
        val entity = runCatching { pageCacheDao.getById(slug) }.getOrNull()
        return if (entity != null) {
            // The rebuilt page carries only the id, title, slug and parsed config. The config is
            // null when it was dropped for size, and the cached productCount is not passed back.
            CatalogResult.Ok(PageDto(entity.id, entity.title, slug = entity.slug, config = parseConfigJson(entity.configJson)))
        } else {
            CatalogResult.Error("No se pudo cargar la página")
        }
    }

    /**
     * Guarda el config completo de la página y actualiza la caché local.
     */
    suspend fun savePageConfig(slug: String, config: Map<String, Any?>): CatalogResult<Unit> {
        return try {
            // The whole config is sent under the single key config, replacing the server's config.
            val r = api.replacePage(slug, toJsonMap(mapOf("config" to config)))
            val code = r.code()
            if (code == 401) return CatalogResult.Unauthorized
            if (r.isSuccessful && r.body()?.ok == true) {
                r.body()?.page?.also { cachePage(it) }
                return CatalogResult.Ok(Unit)
            }
            // Up to 200 characters of the error body go into the report, or "no error body" if
            // reading it fails. Unlike updatePageFields, no status code gets its own message.
            val retryBody = runCatching { r.errorBody()?.string() }.getOrNull()?.take(200) ?: "no error body"
            integrityReporter.reportSaveFailure("savePageConfig", code, "HTTP $code on save: $retryBody")
            CatalogResult.Error("Error $code al guardar")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportSaveFailure("savePageConfig", null, "${e.javaClass.name}: ${e.message}")
            CatalogResult.Error("error inesperado en la aplicación")
        }
    }

    /** Edita un producto (fusiona [updates] sobre el producto en su página; valor null → borrar clave). */
    suspend fun updateProduct(
        slug: String,
        productKey: String,
        updates: Map<String, Any?>,
    ): CatalogResult<Unit> {
        // The page is fetched fresh from the server, not from the cache, so the merge works on the
        // server's current config.
        val page = try {
            val r = api.getPage(slug)
            val code = r.code()
            if (code == 401) return CatalogResult.Unauthorized
            if (r.isSuccessful) {
                r.body()?.page
            } else {
                integrityReporter.reportSaveFailure("updateProduct-load", code, "HTTP $code loading page")
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportSaveFailure("updateProduct-load", null, "${e.javaClass.name}: ${e.message}")
            null
        }
            ?: return CatalogResult.Error("No se pudo cargar la página para guardar")

        val config = page.config ?: return CatalogResult.Error("La página no tiene configuración")
        // If products is missing or is not a list, idx stays -1 and the method ends at the
        // not-found check.
        val products = config["products"] as? List<*>
        val idx = products?.let { indexOfProduct(productKey, it) } ?: -1

        // Only the matched item is rebuilt; every other item is carried over unchanged.
        val newConfig = if (products != null && idx >= 0) {
            config.toMutableMap().apply {
                this["products"] = products.mapIndexed { i, item ->
                    if (i == idx) {
                        // A matched item that is not a map is replaced by a new map built only
                        // from updates.
                        val merged = (item as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
                        // For example, updates {price: "9", promo: null} applied to {name: "A",
                        // price: "5", promo: "x"} give {name: "A", price: "9"}.
                        updates.forEach { (k, v) -> if (v == null) merged.remove(k) else merged[k] = v }
                        merged
                    } else {
                        item
                    }
                }
            }
        } else {
            config
        }
        // No se encontró el producto → NO hacer round-trip de un config sin cambios.
        if (newConfig === config) return CatalogResult.Error("Producto no encontrado en la página")
        // Errors and Unauthorized from the PUT pass straight through to the caller.
        return savePageConfig(slug, newConfig)
    }

    /** Borra un producto (read-modify-write del config). */
    suspend fun deleteProduct(slug: String, productKey: String): CatalogResult<Unit> {
        val page = try {
            val r = api.getPage(slug)
            val code = r.code()
            if (code == 401) return CatalogResult.Unauthorized
            if (r.isSuccessful) {
                r.body()?.page
            } else {
                integrityReporter.reportSaveFailure("deleteProduct-load", code, "HTTP $code loading page")
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportSaveFailure("deleteProduct-load", null, "${e.javaClass.name}: ${e.message}")
            null
        }
            ?: return CatalogResult.Error("No se pudo cargar la página para eliminar")
        val config = page.config ?: return CatalogResult.Error("La página no tiene configuración")
        val products = config["products"] as? List<*>
        val idx = products?.let { indexOfProduct(productKey, it) } ?: -1
        val newConfig = if (products != null && idx >= 0) {
            // Only the one index returned by indexOfProduct is removed; any other item with the
            // same key stays.
            val copy = products.filterIndexed { i, _ -> i != idx }
            config.toMutableMap().apply { this["products"] = copy }
        } else {
            config
        }
        // The identity check works because newConfig is the same object as config exactly when no
        // product matched.
        if (newConfig === config) return CatalogResult.Error("Producto no encontrado en la página")
        return savePageConfig(slug, newConfig)
    }

    /** Añade [products] al final de config.products y guarda; devuelve cuántos se añadieron. */
    suspend fun addProducts(slug: String, products: List<Map<String, Any?>>): CatalogResult<Int> {
        // An empty import returns Ok(0) without any network call.
        if (products.isEmpty()) return CatalogResult.Ok(0)
        val page = try {
            val r = api.getPage(slug)
            val code = r.code()
            if (code == 401) return CatalogResult.Unauthorized
            if (r.isSuccessful) {
                r.body()?.page
            } else {
                integrityReporter.reportSaveFailure("addProducts-load", code, "HTTP $code loading page")
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportSaveFailure("addProducts-load", null, "${e.javaClass.name}: ${e.message}")
            null
        }
            ?: return CatalogResult.Error("No se pudo cargar la página para importar")
        // Unlike update and delete, a page without a config is not an error here. It gets a new
        // config holding only the imported products.
        val config = (page.config ?: emptyMap()).toMutableMap()
        // A products value that is not a list is replaced, so a malformed entry is dropped in
        // favour of the imported items.
        val merged = (config["products"] as? List<*>)?.toMutableList() ?: mutableListOf()
        merged.addAll(products)
        config["products"] = merged
        // Turns a successful save into the number of products appended, for example Ok(4) for four
        // maps, and passes Unauthorized and Error through unchanged.
        return when (val result = savePageConfig(slug, config)) {
            is CatalogResult.Ok<*> -> CatalogResult.Ok(products.size)
            is CatalogResult.Unauthorized -> CatalogResult.Unauthorized
            is CatalogResult.Error -> result
        }
    }

    // ── Importar producto por URL ─────────────────────────────────────────────
    // Vista previa (products/import-preview) → confirmación de la importación.

    /** Vista previa: devuelve los datos extraídos de la URL. Error con el `message` del
     *  backend, o con el de la excepción si falla la red. */
    suspend fun previewImport(slug: String, sourceUrl: String): CatalogResult<ImportPreviewDto> = try {
        // An HTTP failure here is not reported; only exceptions reach the integrity reporter.
        val r = api.previewProductImport(slug, toJsonMap(mapOf("url" to sourceUrl)))
        if (r.code() == 401) {
            CatalogResult.Unauthorized
        } else {
            val b = r.body()
            // Ok also needs a non-null preview, so a successful body without one becomes an Error.
            if (r.isSuccessful && b?.isOk == true && b.preview != null) {
                CatalogResult.Ok(b.preview!!)
            } else {
                // The backend's message is shown when present, otherwise a text that includes the
                // HTTP code.
                CatalogResult.Error(b?.message ?: "No se pudo leer ese enlace (error ${r.code()})")
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportEndpointLoadError("/api/pages/:id/products/import-preview", null, e.javaClass.simpleName)
        CatalogResult.Error(e.message ?: "Error de red")
    }

    /** Confirma la importación del producto; devuelve el nombre guardado y si falló la imagen. */
    suspend fun importProduct(
        slug: String,
        name: String,
        description: String,
        price: String,
        currency: String,
        sourceUrl: String,
        imageUrl: String,
        includeImage: Boolean,
    ): CatalogResult<ImportedProduct> = try {
        // The body uses snake_case keys. include_image is sent together with image_url, so the
        // server decides whether to fetch the image.
        val body = mapOf(
            "name" to name,
            "description" to description,
            "price" to price,
            "currency" to currency,
            "source_url" to sourceUrl,
            "image_url" to imageUrl,
            "include_image" to includeImage,
        )
        val r = api.confirmProductImport(slug, toJsonMap(body))
        val code = r.code()
        if (code == 401) {
            CatalogResult.Unauthorized
        } else {
            val b = r.body()
            if (r.isSuccessful && b?.isOk == true) {
                // The saved name is the server product's name when that is a String, otherwise the
                // name that was submitted; imageFailed comes straight from the body.
                CatalogResult.Ok(
                    ImportedProduct(
                        name = b.product?.get("name") as? String ?: name,
                        imageFailed = b.imageFailed,
                    ),
                )
            } else {
                integrityReporter.reportSaveFailure("importProduct", code, "HTTP $code on import confirm")
                CatalogResult.Error(b?.message ?: "Error $code al importar el producto")
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportSaveFailure("importProduct", null, "${e.javaClass.name}: ${e.message}")
        CatalogResult.Error("error inesperado en la aplicación")
    }

    /** Borra la página y, tras confirmarlo el servidor, su copia en caché. */
    suspend fun deletePage(slug: String): CatalogResult<Unit> = try {
        val r = api.deletePage(slug)
        val code = r.code()
        if (code == 401) {
            CatalogResult.Unauthorized
        } else if (r.isSuccessful && r.body()?.ok == true) {
            // Purga la copia local SOLO tras el borrado confirmado en el servidor.
            runCatching { pageCacheDao.deleteById(slug) }
            // Ok is returned even if purging the cache row threw, because runCatching discards
            // that failure.
            CatalogResult.Ok(Unit)
        } else {
            integrityReporter.reportSaveFailure("deletePage", code, "HTTP $code on page delete")
            CatalogResult.Error("Error $code al eliminar la página")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportSaveFailure("deletePage", null, "${e.javaClass.name}: ${e.message}")
        CatalogResult.Error("error inesperado en la aplicación")
    }

    /**
     * The cap is 512 * 1024 = 524,288 characters of config JSON. toConfigJson compares against it
     * with <=, so a config exactly at the cap is still cached.
     */
    companion object {
        /** Tope de caracteres del config-JSON cacheado; por encima no se cachea. */
        const val MAX_CACHE_CONFIG_CHARS = 512 * 1024
    }
}
