package me.torrilix.merchant.feature.customer

import A5.X_2
import y4.b_2

class CustomerModule_ProvideCustomerApiFactory : b_2<CustomerApi> {
  private lateinit var retrofitProvider: b_2<X_2>

  /**
   * The provider is asked again on every call, and the result is not cached.
   */
  override fun get(): CustomerApi {
    val retrofit = retrofitProvider.get()
    return retrofit.b(CustomerApi::class.java)
  }
}
