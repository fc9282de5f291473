/*
 * Holds a call count and a number of minutes as one value object, compared, hashed and printed
 * from both fields. No constructor or setter is declared here, so a fresh instance holds count 0
 * and minutes 0.0.
 */
package me.torrilix.merchant.feature.analytics;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AnalyticsCallsDto {
    public static final int $stable = 0;

    private int count;

    private double minutes;

    public final int getCount() {
        return this.count;
    }

    public final double getMinutes() {
        return this.minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsCallsDto)) {
            return false;
        }
        AnalyticsCallsDto analyticsCallsDto = (AnalyticsCallsDto) obj;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals in step with Double.hashCode.
        return this.count == analyticsCallsDto.count && Double.compare(this.minutes, analyticsCallsDto.minutes) == 0;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; for example, count 2 contributes 62 before the hash
        // of minutes is added.
        return Double.hashCode(this.minutes) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "AnalyticsCallsDto(count=" + this.count + ", minutes=" + this.minutes + ")";
    }
}
