/*
 * The dimensions the shared carousels measure with, by name.
 */
package app.resources6;

import cosplay.ai.art.generator.R;

public final class DimenRes {
  public static final int carausel_space = R.dimen.carausel_space;
  public static final int prominent_threshold = R.dimen.prominent_threshold;
}
