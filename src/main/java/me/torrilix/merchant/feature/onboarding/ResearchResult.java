/*
 * Immutable value that holds two counts from a research run, the number of products found and the
 * number kept. It compares by value and prints both counts, but only the found count has a getter.
 */
package me.torrilix.merchant.feature.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ResearchResult {
    public static final int $stable = 0;
    private final int productsFound;
    private final int productsKept;

    public ResearchResult(int productsFound, int productsKept) {
        this.productsFound = productsFound;
        this.productsKept = productsKept;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResearchResult)) {
            return false;
        }
        ResearchResult researchResult = (ResearchResult) obj;
        // The instanceof check already rejects null. After it, two results are equal only when
        // both counts match.
        if (this.productsFound != researchResult.productsFound) {
            return false;
        }
        return this.productsKept == researchResult.productsKept;
    }

    @Override
    public final int hashCode() {
        // Computes found * 31 + kept, because Integer.hashCode returns the int itself. For
        // example, (3, 2) gives 3 * 31 + 2 = 95.
        int result = Integer.hashCode(this.productsFound) * 31;
        return Integer.hashCode(this.productsKept) + result;
    }

    @Override
    public final String toString() {
        return "ResearchResult(productsFound=" + this.productsFound + ", productsKept=" + this.productsKept + ")";
    }

    public final int getProductsFound() {
        return this.productsFound;
    }
}
