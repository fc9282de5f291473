/*
 * Empty final class in the setup package with no fields or methods.
 */
package me.torrilix.merchant.feature.setup;

public final class CreateTicketViewModelKt {
}
