/*
 * Retrofit endpoints for the customer side. They are suspend calls that read the signed-in
 * customer's profile, appointments, calls, voicemails and product history, sign in with Google or
 * log out, and act on an appointment through a manage-link token. Every call returns a Retrofit
 * Response, so a non-2xx status comes back as a value the caller must check rather than as a
 * thrown exception.
 */
package me.torrilix.merchant.feature.customer;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.Map;

public interface CustomerApi {

    /**
     * The manage links live at the backend's root, beside "/api/": "/a/{token}/accept". Retrofit
     * refuses a "../" path once a path parameter is filled in.
     */
    @POST("/a/{token}/accept")
    Object accept(@Path("token") String token, @Body Map<String, Object> body, Continuation<? super Response<CustomerActionResponse>> continuation);

    /**
     * Like accept, the token routes start with a slash and resolve from the host root, while the
     * relative customer and auth paths resolve under the client's base URL.
     */
    @POST("/a/{token}/cancel")
    Object cancel(@Path("token") String token, @Body Map<String, Object> body, Continuation<? super Response<CustomerActionResponse>> continuation);

    @POST("/a/{token}/confirm")
    Object confirm(@Path("token") String token, @Body Map<String, Object> body, Continuation<? super Response<CustomerActionResponse>> continuation);

    @GET("customer/appointments")
    Object getAppointments(Continuation<? super Response<CustomerAppointmentsResponse>> continuation);

    @GET("customer/calls")
    Object getCalls(Continuation<? super Response<CustomerCallsResponse>> continuation);

    @GET("customer/me")
    Object getMe(Continuation<? super Response<CustomerMeResponse>> continuation);

    @GET("customer/product-history")
    Object getProductHistory(Continuation<? super Response<CustomerProductsResponse>> continuation);

    @GET("customer/voicemails")
    Object getVoicemails(Continuation<? super Response<CustomerVoicemailsResponse>> continuation);

    @POST("v1/auth/customer/logout")
    Object logout(Continuation<? super Response<CustomerOkResponse>> continuation);

    @POST("/a/{token}/propose")
    Object propose(@Path("token") String token, @Body Map<String, Object> body, Continuation<? super Response<CustomerActionResponse>> continuation);

    @POST("/a/{token}/reject")
    Object reject(@Path("token") String token, @Body Map<String, Object> body, Continuation<? super Response<CustomerActionResponse>> continuation);

    /**
     * The body is a flat string-to-string map, while the token actions accept maps whose values
     * may be of any type.
     */
    @POST("v1/auth/customer/google")
    Object signInWithGoogle(@Body Map<String, String> body, Continuation<? super Response<CustomerAuthResponse>> continuation);
}
