/*
 * Declares an empty class with no members or behaviour.
 */
package me.torrilix.merchant.feature.bridge;

public final class BridgeViewModelKt {
}
