/*
 * The colours the shared widgets tint with, by name.
 */
package app.resources6;

import cosplay.ai.art.generator.R;

public final class ColorIds {
  public static final int colorAntiVariant = R.color.colorAntiVariant;
  public static final int colorOnPrimary = R.color.colorOnPrimary;
  public static final int colorOnPrimary70 = R.color.colorOnPrimary70;
  public static final int purple = R.color.purple;
  public static final int textColorButton = R.color.textColorButton;
  public static final int textColorPrimary = R.color.textColorPrimary;
  public static final int whiteStatic = R.color.whiteStatic;
}
