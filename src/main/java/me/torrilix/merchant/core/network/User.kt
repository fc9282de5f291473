/*
 * User profile fields, each nullable and defaulting to null.
 */
package me.torrilix.merchant.core.network

data class User(
  val id: String? = null,
  val email: String? = null,
  val name: String? = null,
  val picture: String? = null,
)
