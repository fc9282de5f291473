/*
 * Declares the backend HTTP endpoints for Retrofit. Each method ends in a Continuation and returns
 * Object, the Kotlin suspend convention, so Kotlin callers await a Response<T> in which error
 * statuses come back as an unsuccessful Response, not an exception. Paths have no leading slash,
 * so they resolve beneath the base URL's path; null Integer or String query values are left out of
 * the URL, while int and long ones are always sent. Most bodies are free-form maps of Gson
 * JsonElement values, and some paths are declared twice so different features decode one reply
 * into their own types.
 */
package me.torrilix.merchant.core.network;

import com.google.gson.JsonElement;
import retrofit2.Response;


import java.util.Map;

import kotlin.coroutines.Continuation;

import me.torrilix.merchant.feature.account.BillingCheckoutResponse;
import me.torrilix.merchant.feature.account.InfraKeyActionResponse;
import me.torrilix.merchant.feature.account.InfraKeysResponse;
import me.torrilix.merchant.feature.analytics.AnalyticsSummaryResponse;
import me.torrilix.merchant.feature.appointments.AppointmentActionResponse;
import me.torrilix.merchant.feature.appointments.AppointmentsResponse;
import me.torrilix.merchant.feature.appointments.BackfillResponse;
import me.torrilix.merchant.feature.appointments.CalendarFeedResponse;
import me.torrilix.merchant.feature.appointments.OwnerCalendarResponse;
import me.torrilix.merchant.feature.appointments.SmsOutboxResponse;
import me.torrilix.merchant.feature.appointments.SmsOutboxUpdateResponse;
import me.torrilix.merchant.feature.bridge.BridgeIceResponse;
import me.torrilix.merchant.feature.bridge.BridgeIncomingResponse;
import me.torrilix.merchant.feature.bridge.BridgeSessionResponse;
import me.torrilix.merchant.feature.bridge.BridgeSimpleResponse;
import me.torrilix.merchant.feature.calls.CallBridgeResponse;
import me.torrilix.merchant.feature.catalog.ImportConfirmResponse;
import me.torrilix.merchant.feature.catalog.ImportPreviewResponse;
import me.torrilix.merchant.feature.catalog.PageDomainResponse;
import me.torrilix.merchant.feature.catalog.PageLocationResponse;
import me.torrilix.merchant.feature.infra.CfConnectResponse;
import me.torrilix.merchant.feature.infra.CfStatusResponse;
import me.torrilix.merchant.feature.infra.CfTemplateResponse;
import me.torrilix.merchant.feature.learn.LearnCategoryResponse;
import me.torrilix.merchant.feature.learn.LearnSearchResponse;
import me.torrilix.merchant.feature.sales.PurchaseSecretResponse;
import me.torrilix.merchant.feature.sales.PurchasesResponse;
import me.torrilix.merchant.feature.settings.ExportJobsResponse;
import me.torrilix.merchant.feature.settings.ExportScheduleResponse;
import me.torrilix.merchant.feature.settings.SheetsExportResponse;
import me.torrilix.merchant.feature.settings.SheetsStatusResponse;
import me.torrilix.merchant.feature.support.SupportActionResponse;
import me.torrilix.merchant.feature.support.TicketDetailResponse;

import okhttp3.ResponseBody;


import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface для backend API.
 */
public interface TorriLixApi {
    // --- Account ---

    @GET("me")
    Object getMe(Continuation<? super Response<MeResponse>> continuation);

    // --- Pages ---

    @GET("pages")
    Object getPages(Continuation<? super Response<PagesResponse>> continuation);

    /**
     * Sends the caller's map as the JSON body unchanged; the reply uses PageDetailResponse, the
     * same type getPage and replacePage decode, so a create, a fetch and a replace can share one
     * handler.
     */
    @POST("pages")
    Object createPage(@Body Map<String, JsonElement> body, Continuation<? super Response<PageDetailResponse>> continuation);

    /**
     * The id is URL-encoded into one path segment, so "a/b" becomes a%2Fb rather than a nested
     * path, and a null id makes Retrofit throw IllegalArgumentException before any request is
     * made.
     */
    @GET("pages/{id}")
    Object getPage(@Path("id") String id, Continuation<? super Response<PageDetailResponse>> continuation);

    /**
     * PUT on the same path as getPage, replacing the page with the map's contents and returning
     * the resulting detail.
     */
    @PUT("pages/{id}")
    Object replacePage(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<PageDetailResponse>> continuation);

    @DELETE("pages/{id}")
    Object deletePage(@Path("id") String id, Continuation<? super Response<GenericOk>> continuation);

    /**
     * Both paging values are primitive int and so always sent: limit 20 with offset 40 requests
     * pages/{id}/products?limit=20&offset=40, the third page of twenty.
     */
    @GET("pages/{id}/products")
    Object getPageProducts(@Path("id") String id, @Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<PageProductsResponse>> continuation);

    @GET("pages/{id}/domain")
    Object getPageDomain(@Path("id") String id, Continuation<? super Response<PageDomainResponse>> continuation);

    @GET("pages/{id}/location")
    Object getPageLocation(@Path("id") String id, Continuation<? super Response<PageLocationResponse>> continuation);

    @POST("pages/{id}/research")
    Object requestResearch(@Path("id") String id, Continuation<? super Response<ResearchResponse>> continuation);

    @POST("pages/{id}/location")
    Object updatePageLocation(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<GenericOk>> continuation);

    /**
     * Preview and confirm are separate requests to sibling paths, each with its own body map and
     * reply type; this interface does nothing to pair a confirm with an earlier preview.
     */
    @POST("pages/{id}/products/import-preview")
    Object previewProductImport(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<ImportPreviewResponse>> continuation);

    @POST("pages/{id}/products/import")
    Object confirmProductImport(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<ImportConfirmResponse>> continuation);

    // --- Sales ---

    @GET("owner/purchases")
    Object getOwnerPurchases(@Query("slug") String slug, Continuation<? super Response<PurchasesResponse>> continuation);

    /**
     * Reads the current secret; the POST on the same path below creates one, and both decode into
     * PurchaseSecretResponse.
     */
    @GET("owner/purchase-webhook-secret")
    Object getPurchaseWebhookSecret(Continuation<? super Response<PurchaseSecretResponse>> continuation);

    @POST("owner/purchase-webhook-secret")
    Object createPurchaseWebhookSecret(@Body Map<String, JsonElement> body, Continuation<? super Response<PurchaseSecretResponse>> continuation);

    // --- Calls / Callbacks ---

    @GET("calls")
    Object getCalls(@Query("page_id") String pageId, @Query("search") String search, @Query("limit") Integer limit, @Query("cursor") String cursor, Continuation<? super Response<CallsResponse>> continuation);

    /**
     * Returns one call as CallDetailResponse; getCallBridge requests this exact URL again but
     * decodes the reply into CallBridgeResponse.
     */
    @GET("calls/{id}")
    Object getCallDetail(@Path("id") String id, Continuation<? super Response<CallDetailResponse>> continuation);

    @GET("calls/{id}/communications")
    Object getCallCommunications(@Path("id") String id, Continuation<? super Response<CommunicationsResponse>> continuation);

    /**
     * Same GET calls/{id} as getCallDetail; only the declared reply type differs, letting the
     * bridge feature read the same JSON through its own class.
     */
    @GET("calls/{id}")
    Object getCallBridge(@Path("id") String id, Continuation<? super Response<CallBridgeResponse>> continuation);

    /**
     * Takes a body map alongside the call id and replies with CallbackInitResponse, unlike the
     * callbacks/{id}/complete POST, which has no body and returns GenericOk.
     */
    @POST("calls/{id}/callback")
    Object requestCallback(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<CallbackInitResponse>> continuation);

    @POST("calls/{id}/voicemail")
    Object postCallVoicemail(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<GenericOk>> continuation);

    @GET("callbacks")
    Object getCallbacks(Continuation<? super Response<CallbacksResponse>> continuation);

    /**
     * No body parameter, so Retrofit posts an empty body; the id alone selects the callback.
     */
    @POST("callbacks/{id}/complete")
    Object completeCallback(@Path("id") String id, Continuation<? super Response<GenericOk>> continuation);

    // --- Support ---

    @GET("support/tickets")
    Object getSupportTickets(Continuation<? super Response<TicketsResponse>> continuation);

    /**
     * The only endpoint here with a typed request object instead of a map, so the body's fields
     * come from CreateTicketRequest as serialized by the converter.
     */
    @POST("support/tickets")
    Object createSupportTicket(@Body CreateTicketRequest body, Continuation<? super Response<CreateTicketResponse>> continuation);

    @GET("support/tickets/{id}")
    Object getSupportTicket(@Path("id") String id, Continuation<? super Response<TicketDetailResponse>> continuation);

    /**
     * PATCH sends only the keys placed in the map; it and postSupportMessage share
     * SupportActionResponse, so one handler can process either outcome.
     */
    @PATCH("support/tickets/{id}")
    Object updateSupportTicket(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<SupportActionResponse>> continuation);

    @POST("support/tickets/{id}/messages")
    Object postSupportMessage(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<SupportActionResponse>> continuation);

    // --- Learn ---

    @GET("learn/search")
    Object searchLearn(@Query("q") String query, Continuation<? super Response<LearnSearchResponse>> continuation);

    /**
     * The category is a single encoded path segment, whereas searchLearn passes its free text as
     * the q query value, where it is query-encoded instead.
     */
    @GET("learn/category/{category}")
    Object getLearnCategory(@Path("category") String category, Continuation<? super Response<LearnCategoryResponse>> continuation);

    // --- Appointments / Calendar ---

    @GET("owner/appointments")
    Object getOwnerAppointments(@Query("slug") String slug, Continuation<? super Response<AppointmentsResponse>> continuation);

    /**
     * POST with no body; the reply is BackfillResponse rather than the per-appointment action type
     * used below.
     */
    @POST("owner/appointments/backfill")
    Object backfillAppointments(Continuation<? super Response<BackfillResponse>> continuation);

    /**
     * Accept, reject and retry are three bodiless POSTs differing only in the last path segment,
     * all decoded into AppointmentActionResponse.
     */
    @POST("owner/appointments/{id}/accept")
    Object acceptOwnerAppointment(@Path("id") String id, Continuation<? super Response<AppointmentActionResponse>> continuation);

    @POST("owner/appointments/{id}/reject")
    Object rejectOwnerAppointment(@Path("id") String id, Continuation<? super Response<AppointmentActionResponse>> continuation);

    @POST("owner/appointments/{id}/retry")
    Object retryOwnerAppointment(@Path("id") String id, Continuation<? super Response<AppointmentActionResponse>> continuation);

    /**
     * Edits an appointment through PATCH with a JSON map; the same path also takes DELETE below,
     * and both reply with AppointmentActionResponse.
     */
    @PATCH("owner/appointments/{id}")
    Object updateOwnerAppointment(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<AppointmentActionResponse>> continuation);

    /**
     * Unlike deletePage, which yields GenericOk, deleting an appointment returns the full action
     * response.
     */
    @DELETE("owner/appointments/{id}")
    Object deleteOwnerAppointment(@Path("id") String id, Continuation<? super Response<AppointmentActionResponse>> continuation);

    @POST("owner/appointments/{id}/outcome")
    Object setAppointmentOutcome(@Path("id") String id, @Body Map<String, JsonElement> body, Continuation<? super Response<AppointmentActionResponse>> continuation);

    @POST("owner/presence")
    Object sendPresence(Continuation<? super Response<GenericOk>> continuation);

    /**
     * Both query values are Strings, so a null slug or month is dropped from the URL, and month is
     * sent exactly as the caller formats it.
     */
    @GET("owner/calendar")
    Object getOwnerCalendar(@Query("slug") String slug, @Query("month") String month, Continuation<? super Response<OwnerCalendarResponse>> continuation);

    @POST("owner/calendar/feed/regenerate")
    Object regenerateCalendarFeed(@Body Map<String, JsonElement> body, Continuation<? super Response<CalendarFeedResponse>> continuation);

    @GET("owner/appointments/sms-outbox")
    Object getSmsOutbox(Continuation<? super Response<SmsOutboxResponse>> continuation);

    /**
     * Marking sent and dismissing hit sibling paths under the same outbox item id and decode the
     * same SmsOutboxUpdateResponse.
     */
    @POST("owner/appointments/sms-outbox/{id}/sent")
    Object markSmsOutboxSent(@Path("id") String id, Continuation<? super Response<SmsOutboxUpdateResponse>> continuation);

    @POST("owner/appointments/sms-outbox/{id}/dismiss")
    Object dismissSmsOutboxItem(@Path("id") String id, Continuation<? super Response<SmsOutboxUpdateResponse>> continuation);

    // --- Call Export ---

    @GET("calls/export")
    @Streaming
    Object downloadCallsExport(@QueryMap Map<String, String> query, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The download on calls/export streams a raw body that the caller must read and close; this
     * sheet export instead decodes a JSON reply.
     */
    @POST("calls/export/sheets")
    Object exportCallsToSheets(@Body Map<String, JsonElement> body, Continuation<? super Response<SheetsExportResponse>> continuation);

    @GET("calls/export/jobs")
    Object getExportJobs(Continuation<? super Response<ExportJobsResponse>> continuation);

    @POST("calls/export/schedule")
    Object updateExportSchedule(@Body Map<String, JsonElement> body, Continuation<? super Response<ExportScheduleResponse>> continuation);

    // --- Auth v1 / Sheets ---

    @POST("v1/auth/google")
    Object signInWithGoogleV1(@Body Map<String, String> body, Continuation<? super Response<V1AuthResponse>> continuation);

    /**
     * Like the other v1 auth calls, the body map holds plain strings rather than the JsonElement values
     * used elsewhere.
     */
    @POST("v1/auth/google/code")
    Object exchangeGoogleCodeV1(@Body Map<String, String> body, Continuation<? super Response<V1AuthResponse>> continuation);

    /**
     * Returns the raw ResponseBody undecoded, which the caller must close to free the connection.
     */
    @POST("v1/auth/logout")
    Object logoutV1(@Body Map<String, String> body, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * login_id is a String query value, so passing null drops it and sends v1/auth/mobile-status
     * with no query.
     */
    @GET("v1/auth/mobile-status")
    Object getMobileStatus(@Query("login_id") String loginId, Continuation<? super Response<MobileStatusResponse>> continuation);

    /**
     * Sits under auth/ without the v1/ prefix used by the neighbouring auth calls.
     */
    @GET("auth/sheets/status")
    Object getSheetsStatus(Continuation<? super Response<SheetsStatusResponse>> continuation);

    // --- Cloudflare ---

    @GET("cloudflare/status")
    Object getCloudflareStatus(Continuation<? super Response<CfStatusResponse>> continuation);

    @GET("cloudflare/template-url")
    Object getCloudflareTemplateUrl(Continuation<? super Response<CfTemplateResponse>> continuation);

    /**
     * Connect takes a body map, while verify and disconnect below are bodiless POSTs; connect and
     * verify both decode into CfConnectResponse.
     */
    @POST("cloudflare/connect")
    Object connectCloudflare(@Body Map<String, JsonElement> body, Continuation<? super Response<CfConnectResponse>> continuation);

    @POST("cloudflare/verify")
    Object verifyCloudflare(Continuation<? super Response<CfConnectResponse>> continuation);

    @POST("cloudflare/disconnect")
    Object disconnectCloudflare(Continuation<? super Response<GenericOk>> continuation);

    // --- Infra Keys ---

    @GET("infra/keys")
    Object getInfraKeys(Continuation<? super Response<InfraKeysResponse>> continuation);

    /**
     * Same GET infra/keys as getInfraKeys, but decoded into the infra feature's InfraKeysResponse
     * instead of the account feature's class of the same name.
     */
    @GET("infra/keys")
    Object getInfraProviderKeys(Continuation<? super Response<me.torrilix.merchant.feature.infra.InfraKeysResponse>> continuation);

    /**
     * days is a boxed Integer, so both filters are optional: days 30 with a null pageId gives
     * owner/analytics/summary?days=30.
     */
    @GET("owner/analytics/summary")
    Object getAnalyticsSummary(@Query("days") Integer days, @Query("page_id") String pageId, Continuation<? super Response<AnalyticsSummaryResponse>> continuation);

    /**
     * This POST and connectInfraKeyForAccount target the same URL; the verify and disconnect pairs
     * below follow the same pattern, each pair differing only in reply type.
     */
    @POST("infra/keys/{provider}/connect")
    Object connectInfraKey(@Path("provider") String provider, @Body Map<String, JsonElement> body, Continuation<? super Response<CfConnectResponse>> continuation);

    @POST("infra/keys/{provider}/connect")
    Object connectInfraKeyForAccount(@Path("provider") String provider, @Body Map<String, JsonElement> body, Continuation<? super Response<InfraKeyActionResponse>> continuation);

    @POST("infra/keys/{provider}/verify")
    Object verifyInfraKey(@Path("provider") String provider, Continuation<? super Response<InfraKeyActionResponse>> continuation);

    @POST("infra/keys/{provider}/verify")
    Object verifyInfraProviderKey(@Path("provider") String provider, Continuation<? super Response<CfConnectResponse>> continuation);

    @POST("infra/keys/{provider}/disconnect")
    Object disconnectInfraKey(@Path("provider") String provider, Continuation<? super Response<GenericOk>> continuation);

    @POST("infra/keys/{provider}/disconnect")
    Object disconnectInfraKeyForAccount(@Path("provider") String provider, Continuation<? super Response<InfraKeyActionResponse>> continuation);

    // --- Billing ---

    @POST("billing/checkout")
    Object startBillingCheckout(Continuation<? super Response<BillingCheckoutResponse>> continuation);

    /**
     * Same bodiless POST billing/checkout as startBillingCheckout, decoded into the settings
     * feature's BillingCheckoutResponse.
     */
    @POST("billing/checkout")
    Object startBillingCheckoutForSettings(Continuation<? super Response<me.torrilix.merchant.feature.settings.BillingCheckoutResponse>> continuation);

    @GET("transactions")
    Object getTransactions(Continuation<? super Response<TransactionsResponse>> continuation);

    // --- Gateways ---

    @GET("gateways")
    Object getGateways(Continuation<? super Response<GatewaysResponse>> continuation);

    @POST("gateways")
    Object createGateway(@Body Map<String, JsonElement> body, Continuation<? super Response<CreateGatewayResponse>> continuation);

    // --- Auth / misc ---

    @GET("auth/google/client-id")
    Object getGoogleClientId(Continuation<? super Response<ClientIdResponse>> continuation);

    /**
     * A GET logout, separate from the v1 POST logout; its raw ResponseBody is returned undecoded
     * and must be closed by the caller.
     */
    @GET("auth/logout")
    Object logout(Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object fetchUrl(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    // --- WebRTC Bridge ---

    @GET("bridge/incoming")
    Object getIncomingBridge(Continuation<? super Response<BridgeIncomingResponse>> continuation);

    @GET("bridge/session")
    Object getBridgeSession(@Query("session_id") String sessionId, Continuation<? super Response<BridgeSessionResponse>> continuation);

    /**
     * Answer, decline and end each post a body map and decode the same BridgeSimpleResponse.
     */
    @POST("bridge/answer")
    Object answerBridge(@Body Map<String, JsonElement> body, Continuation<? super Response<BridgeSimpleResponse>> continuation);

    @POST("bridge/decline")
    Object declineBridge(@Body Map<String, JsonElement> body, Continuation<? super Response<BridgeSimpleResponse>> continuation);

    @POST("bridge/end")
    Object endBridge(@Body Map<String, JsonElement> body, Continuation<? super Response<BridgeSimpleResponse>> continuation);

    /**
     * Posting ICE data returns only the ok flag; the matching GET below reads data back by
     * session.
     */
    @POST("bridge/ice")
    Object postBridgeIce(@Body Map<String, JsonElement> body, Continuation<? super Response<GenericOk>> continuation);

    /**
     * since is a primitive long and so always sent: sessionId "s1" with since 0 requests
     * bridge/ice?session_id=s1&since=0, whereas a null sessionId would be dropped from the URL.
     */
    @GET("bridge/ice")
    Object getBridgeIce(@Query("session_id") String sessionId, @Query("since") long since, Continuation<? super Response<BridgeIceResponse>> continuation);
}
