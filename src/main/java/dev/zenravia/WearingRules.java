/*
 * Holds nothing; the private constructor keeps it from being instantiated.
 */
package dev.zenravia;

public final class WearingRules {
    private WearingRules() {}
}
