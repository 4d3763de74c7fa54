/*
 * Copies the app's dialog and bottom-sheet style ids into constants, so callers name a style
 * through this class instead of the generated R class.
 */
package resources;

import cosplay.ai.art.generator.R;

/** Style resource ids, one per name, equal to R's. */
public final class StyleIds {
  public static final int LocalBottomSheetDialog = R.style.LocalBottomSheetDialog;
  public static final int LocalBottomSheetPeekDialog = R.style.LocalBottomSheetPeekDialog;
  public static final int LyrebirdBottomDialogTheme = R.style.LyrebirdBottomDialogTheme;
  public static final int MelriVanDialogTheme = R.style.MelriVanDialogTheme;
  public static final int WideDialog = R.style.WideDialog;
}
