/*
 * Wraps the page API calls and turns each HTTP response into a Result. A 401 becomes
 * SessionExpiredException, any other non-success status or a missing body becomes an IOException,
 * and exceptions thrown by the call itself are captured too. Only createPage reports failures, and
 * it skips an expired session.
 */
package me.torrilix.merchant.feature.onboarding

import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
import java.io.IOException
import javax.inject.Inject

class OnboardingRepository @Inject constructor(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {

    suspend fun listPages(): Result<List<PageDto>> = runCatching {
        val response = api.getPages()
        // 401 is checked before isSuccessful so that an expired session stays distinct from other
        // failures. A successful reply with no body yields an empty list.
        if (response.code() == 401) throw SessionExpiredException()
        if (!response.isSuccessful) throw IOException("GET /api/pages → HTTP ${response.code()}")
        response.body()?.pages ?: emptyList()
    }

    suspend fun createPage(
        title: String,
        businessName: String,
        template: String,
        websiteUrl: String?,
    ): Result<PageDto> {
        val result = runCatching {
            val fields = mutableMapOf<String, Any>(
                "title" to title,
                "business_name" to businessName,
                "template" to template,
            )
            // The links map is added only for a non-null URL, so a null URL sends no links key at
            // all.
            if (websiteUrl != null) {
                fields["links"] = mapOf("website" to websiteUrl)
            }
            val body = fields.toJsonMap()
            val response = api.createPage(body)
            if (response.code() == 401) throw SessionExpiredException()
            if (!response.isSuccessful) throw IOException("POST /api/pages → HTTP ${response.code()}")
            response.body()?.page
                ?: throw IOException("POST /api/pages → empty page in response")
        }
        // Failures are reported and the original Result is still returned unchanged. The report
        // text is cut to 300 characters; for example, a 450-character name-plus-message keeps its
        // first 300.
        result.exceptionOrNull()?.let { error ->
            if (error !is SessionExpiredException) {
                integrityReporter.reportOperationError(
                    null,
                    operation = "page-create",
                    endpoint = "POST /api/pages",
                    error = "${error.javaClass.simpleName}: ${error.message}".take(300),
                )
            }
        }
        return result
    }

    suspend fun researchPage(pageId: String): Result<ResearchResult> = runCatching {
        val response = api.requestResearch(pageId)
        if (response.code() == 401) throw SessionExpiredException()
        if (!response.isSuccessful) {
            throw IOException("POST /api/pages/$pageId/research → HTTP ${response.code()}")
        }
        val researchBody = response.body() ?: throw IOException("research → empty response")
        // A 2xx reply can still carry a failed research outcome. Its message is preferred, then
        // its error, then a fixed text.
        if (!researchBody.isOk) {
            throw IOException(researchBody.message ?: researchBody.error ?: "research failed")
        }
        ResearchResult(researchBody.productsFound, researchBody.productsKept)
    }
}
