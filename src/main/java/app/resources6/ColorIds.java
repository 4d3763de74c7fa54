/*
 * A flat table from colour names to the app's R.color ids; each field copies its R entry under the
 * same name, so a colour added to the resources needs a line here before callers can use this
 * table for it.
 */
package app.resources6;

import cosplay.ai.art.generator.R;

/** Colour resource ids, one per name, equal to R's (compile-time constants like the other tables). */
public final class ColorIds {
  public static final int colorAntiVariant = R.color.colorAntiVariant;
  public static final int colorOnPrimary = R.color.colorOnPrimary;
  /**
   * The 30 and 70 variants are separate resource ids, not values derived from colorOnPrimary here.
   */
  public static final int colorOnPrimary30 = R.color.colorOnPrimary30;
  public static final int colorOnPrimary70 = R.color.colorOnPrimary70;
  public static final int colorPrimary = R.color.colorPrimary;
  public static final int cropSurfaceOnto = R.color.cropSurfaceOnto;
  public static final int cropSurfaceOntoNo = R.color.cropSurfaceOntoNo;
  public static final int purple = R.color.purple;
  public static final int textColorButton = R.color.textColorButton;
  public static final int textColorError = R.color.textColorError;
  public static final int textColorPrimary = R.color.textColorPrimary;
  public static final int textColorValid = R.color.textColorValid;
  public static final int transparent = R.color.transparent;
  public static final int whiteStatic = R.color.whiteStatic;
  public static final int whiteStatic70 = R.color.whiteStatic70;
}
