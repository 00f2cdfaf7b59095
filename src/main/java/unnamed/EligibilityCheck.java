/*
 * Decides eligibility from a MetricRecord. It needs a session plus at least one primary or
 * secondary reading, or metadata that has a value.
 */
package unnamed;

public final class EligibilityCheck extends MetricValidator {

    public final MetricRecord settings;

    public EligibilityCheck(final MetricRecord inSettings) {
        this.settings = inSettings;
    }

    @Override
    public final boolean isEligible() {
        return this.settings.hasSession() && (this.settings.getPrimaryReadingCount() > 0 || this.settings.getSecondaryReadingCount() > 0 || (this.settings.hasMetadata() && this.settings.getMetadata().hasValue()));
    }
}
