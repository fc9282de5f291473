/*
 * Steps of the onboarding flow, running from CHECKING to DONE. $ENTRIES lists them in declaration
 * order, so reordering the constants changes both their ordinals and the order in which they are
 * iterated.
 */
package me.torrilix.merchant.feature.onboarding;

import kotlin.enums.EnumEntries;

public enum OnboardingStep {
    CHECKING,
    DETAILS,
    TEMPLATE,
    CREATING,
    CREATE_ERROR,
    RESEARCH_OFFER,
    RESEARCHING,
    RESEARCH_DONE,
    DONE;

    private static final EnumEntries<OnboardingStep> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    OnboardingStep() {
    }
}
