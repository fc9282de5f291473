/*
 * Function2 that calls the OnboardingScreen composable again with every captured value and
 * callback whenever Compose restarts this scope. The UI state, selected template and page URL are
 * stored as plain values at construction, so a restart redraws with exactly those values instead
 * of reading newer ones. Only the Composer argument is used; the second invoke argument is
 * ignored.
 */
package me.torrilix.merchant.feature.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingScreenContent implements Function2 {
    /**
     * A plain snapshot rather than a State, so this instance always redraws the screen as it stood
     * when the instance was created.
     */
    public final OnboardingUiState $uiState;
    public final Function0 $onBack;
    public final Function1 $onNameChange;
    public final Function1 $onPhoneChange;
    public final Function0 $onNext;
    public final Function0 $onCreate;
    public final String $selectedTemplate;
    public final Function1 $onTemplateSelect;
    public final Function0 $onRetry;
    public final Function0 $onStartResearch;
    public final Function0 $onSkipResearch;
    public final Function0 $onOpenPage;
    public final Function0 $onDone;
    public final Function0 $onClose;
    public final String $pageUrl;
    /**
     * The change flags for the fifteen screen parameters are split across these two ints.
     */
    public final int $changed;
    public final int $changed1;

    public OnboardingScreenContent(OnboardingUiState uiState, Function0 onBack, Function1 onNameChange, Function1 onPhoneChange, Function0 onNext, Function0 onCreate, String selectedTemplate, Function1 onTemplateSelect, Function0 onRetry, Function0 onStartResearch, Function0 onSkipResearch, Function0 onOpenPage, Function0 onDone, Function0 onClose, String pageUrl, int changed, int changed1) {
        this.$uiState = uiState;
        this.$onBack = onBack;
        this.$onNameChange = onNameChange;
        this.$onPhoneChange = onPhoneChange;
        this.$onNext = onNext;
        this.$onCreate = onCreate;
        this.$selectedTemplate = selectedTemplate;
        this.$onTemplateSelect = onTemplateSelect;
        this.$onRetry = onRetry;
        this.$onStartResearch = onStartResearch;
        this.$onSkipResearch = onSkipResearch;
        this.$onOpenPage = onOpenPage;
        this.$onDone = onDone;
        this.$onClose = onClose;
        this.$pageUrl = pageUrl;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // Only the first flag word has its low bit set before updateChangedFlags. The second word
        // goes through updateChangedFlags as it was saved. Both words must stay in this position,
        // after the composer.
        OnboardingScreenKt.OnboardingScreen(this.$uiState, this.$onBack, this.$onNameChange, this.$onPhoneChange, this.$onNext, this.$onCreate, this.$selectedTemplate, this.$onTemplateSelect, this.$onRetry, this.$onStartResearch, this.$onSkipResearch, this.$onOpenPage, this.$onDone, this.$onClose, this.$pageUrl, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
