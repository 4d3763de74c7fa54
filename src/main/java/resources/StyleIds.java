/*
 * The styles the shared bottom sheets are built with, by name.
 */
package resources;

import cosplay.ai.art.generator.R;

public final class StyleIds {
  public static final int LocalBottomSheetDialog = R.style.LocalBottomSheetDialog;
  public static final int LocalBottomSheetPeekDialog = R.style.LocalBottomSheetPeekDialog;
}
