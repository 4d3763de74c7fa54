/*
 * Immutable value holding a single star click index, with equals, hashCode and toString all based
 * on that one int; the no-argument constructor sets it to -1.
 */
package com.elvalia.dialogslib.rate.noreward;

import org.jetbrains.annotations.NotNull;

public final /* data */ class RateStarViewState {
    public final int clickIndex;

    public RateStarViewState() {
        this.clickIndex = -1;
    }

    @Override
    @NotNull
    public final String toString() {
        return "RateStarViewState(clickIndex=" + this.clickIndex + ')';
    }

    public RateStarViewState(int clickIndex) {
        this.clickIndex = clickIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateStarViewState)) {
            return false;
        }
        RateStarViewState rateStarViewState = (RateStarViewState) other;
        // Only clickIndex is compared, so any two instances with the same index are equal and
        // share a hash code.
        return this.clickIndex == rateStarViewState.clickIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.clickIndex);
    }
}
