/*
 * Backend contract for onboarding. Each method takes a Continuation as its last parameter and
 * returns Object, which is how Kotlin suspend functions look from Java.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlin.coroutines.Continuation;

public interface OnboardingDataSource {
    Object checkStatus(Continuation continuation);

    Object emailToKey(String email, Continuation continuation);

    Object createPage(String email, String businessName, String phoneNumber, String templateName, Continuation continuation);
}
