/*
 * Declares one Retrofit suspend GET on the activity endpoint, whose four arguments become the
 * kind, q, page_id and limit query parameters. It returns the full Response, so callers can check
 * the status before reading the ActivityResponse body.
 */
package me.torrilix.merchant.feature.activity;

import retrofit2.Response;
import retrofit2.http.Query;



import me.torrilix.merchant.core.network.ActivityResponse;

/** Loads activity entries by kind, search query, page and limit. */
public interface ActivityApi {
    @retrofit2.http.GET(value = "activity")
    public abstract java.lang.Object fetchActivity(@Query(value = "kind")
    java.lang.String kind, @Query(value = "q")
    java.lang.String q, @Query(value = "page_id")
    java.lang.String pageId, @Query(value = "limit")
    java.lang.Integer limit,
    kotlin.coroutines.Continuation<? super Response<ActivityResponse>> $completion);

    final class DefaultImpls {}
}
