package net.elvalia.analyticslib.eventbox;

/**
 * An interface for providing a numeric rate.
 */
public interface RateProvider {
    /**
     * Gets the rate as a decimal number.
     *
     * @return The rate.
     */
    double getRate();
}
