/*
 * Dagger factory that on each get takes the Retrofit instance from its provider and builds a
 * CustomerApi implementation from it.
 */
package me.torrilix.merchant.feature.customer

import dagger.internal.Provider
import retrofit2.Retrofit

class CustomerModule_ProvideCustomerApiFactory(
  private val retrofitProvider: Provider<Retrofit>,
) : dagger.internal.Factory<CustomerApi> {

  override fun get(): CustomerApi {
    val retrofit = retrofitProvider.get()
    return retrofit.create(CustomerApi::class.java)
  }
}
