package me.torrilix.merchant.feature.activity;

import A5.V_2;

import C5.t_2;

import me.torrilix.merchant.core.network.ActivityResponse;

/** Loads activity entries by kind, search query, page and limit. */
public interface ActivityApi {
    /**
     * Every filter is a nullable reference, so kind, q, pageId and limit may each be passed as
     * null.
     */
    @C5.f_2(value = "activity")
    public abstract java.lang.Object fetchActivity(@t_2(value = "kind")
    java.lang.String kind, @t_2(value = "q")
    java.lang.String q, @t_2(value = "page_id")
    java.lang.String pageId, @t_2(value = "limit")
    java.lang.Integer limit,
    G4.d_2<? super V_2<ActivityResponse>> $completion);

    final class DefaultImpls {}
}
