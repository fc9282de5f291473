/*
 * Provider whose get() asks Retrofit to create an ActivityApi implementation, using a Retrofit
 * instance fetched from the injected provider on each call.
 */
package me.torrilix.merchant.feature.activity

import javax.inject.Provider
import retrofit2.Retrofit

internal class ActivityModule_ProvideActivityApiFactory(
    private val retrofitProvider: Provider<Retrofit>,
) : Provider<ActivityApi> {
    override fun get(): ActivityApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(ActivityApi::class.java)
    }
}
