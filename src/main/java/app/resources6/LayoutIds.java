/*
 * The layouts the shared widgets, rows and dialogs inflate, by name. Layouts have no numeric table
 * of their own, so each entry is the generated resource id.
 */
package app.resources6;

import cosplay.ai.art.generator.R;

/**
 * Each field is a compile-time constant only if the R.layout field it copies is one; otherwise its
 * value is read when this class is initialized, and it then stays fixed for the process.
 */
public final class LayoutIds {
  /**
   * Names repeat the layout file names exactly, so renaming a layout file means renaming its line
   * here and every caller that uses it.
   */
  public static final int custom_loading_dialog = R.layout.custom_loading_dialog;
  public static final int dialog_bottom_sheet_selector = R.layout.dialog_bottom_sheet_selector;
  public static final int dialog_daily_limit_exceeded = R.layout.dialog_daily_limit_exceeded;
  public static final int fragment_paywall_consumable = R.layout.fragment_paywall_consumable;
  public static final int fragment_paywall_upgrade_dialog = R.layout.fragment_paywall_upgrade_dialog;
  public static final int layout_edit_banner = R.layout.layout_edit_banner;
  public static final int layout_paywall_error = R.layout.layout_paywall_error;
  public static final int layout_progress_banner = R.layout.layout_progress_banner;
  public static final int layout_tag = R.layout.layout_tag;
  public static final int row_bottom_sheet_share_item = R.layout.row_bottom_sheet_share_item;
  public static final int row_item_bottom_sheet_dialog = R.layout.row_item_bottom_sheet_dialog;
  public static final int row_settings = R.layout.row_settings;
  /**
   * row_item_bottom_sheet_profile_dialog is its own layout, distinct from
   * row_item_bottom_sheet_dialog above; the two ids are never equal.
   */
  public static final int row_item_bottom_sheet_profile_dialog = R.layout.row_item_bottom_sheet_profile_dialog;
  public static final int row_result_bottom_sheet_image = R.layout.row_result_bottom_sheet_image;
  public static final int row_select_gender_type = R.layout.row_select_gender_type;
  public static final int row_select_skin_type = R.layout.row_select_skin_type;
  public static final int row_step_header = R.layout.row_step_header;
  public static final int standard_toolbar = R.layout.standard_toolbar;
  public static final int tiled_process_view = R.layout.tiled_process_view;
  public static final int view_overlayable_image = R.layout.view_overlayable_image;
  public static final int view_section_switch = R.layout.view_section_switch;
  /**
   * The three open-close switch layouts are distinct resources, so a change to one file does not
   * reach the other two through these ids.
   */
  public static final int view_switch_open_close = R.layout.view_switch_open_close;
  public static final int view_switch_open_close_static = R.layout.view_switch_open_close_static;
  public static final int view_switch_open_close_text = R.layout.view_switch_open_close_text;
}
