package app.resources6;

import cosplay.ai.art.generator.R;

/** Dimension resource ids, one per name, equal to R's. */
public final class DimenRes {
  public static final int carausel_space = R.dimen.carausel_space;
  public static final int dialogslibLanviTecAppIconCornerRadius = R.dimen.dialogslibLanviTecAppIconCornerRadius;
  public static final int overlap_width = R.dimen.overlap_width;
  public static final int prominent_threshold = R.dimen.prominent_threshold;
}
