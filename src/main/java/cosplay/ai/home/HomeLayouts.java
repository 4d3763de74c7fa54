/*
 * The home feed's row layouts, by name. Layouts have no numeric table of their own, so each entry
 * is the generated resource id.
 */
package cosplay.ai.home;

/**
 * Each field is the R.layout id of the layout with the same name, so renaming or deleting a layout
 * breaks this class at compile time instead of at inflation.
 */
public final class HomeLayouts {
  public static final int row_home_ai_avatar_image = R.layout.row_home_ai_avatar_image;
  public static final int row_home_ai_avatar_video = R.layout.row_home_ai_avatar_video;
  public static final int row_home_ai_effect_image_horizontal = R.layout.row_home_ai_effect_image_horizontal;
  /**
   * The no_space layouts come in four forms: image or video, each plain or square.
   */
  public static final int row_home_ai_effect_image_no_space = R.layout.row_home_ai_effect_image_no_space;
  public static final int row_home_ai_effect_image_no_space_square = R.layout.row_home_ai_effect_image_no_space_square;
  public static final int row_home_ai_effect_image_no_space_video = R.layout.row_home_ai_effect_image_no_space_video;
  public static final int row_home_ai_effect_image_no_space_video_square = R.layout.row_home_ai_effect_image_no_space_video_square;
  /**
   * Squarelist items come in image and video forms, and the list row holding them has a plain
   * layout and a background layout.
   */
  public static final int row_home_ai_effect_image_squarelist = R.layout.row_home_ai_effect_image_squarelist;
  public static final int row_home_ai_effect_video_horizontal = R.layout.row_home_ai_effect_video_horizontal;
  public static final int row_home_ai_effect_video_squarelist = R.layout.row_home_ai_effect_video_squarelist;
  public static final int row_home_carousel = R.layout.row_home_carousel;
  /**
   * The carousel row has two inner layouts besides its own: a gif view and an inner view.
   */
  public static final int row_home_carousel_gif_view = R.layout.row_home_carousel_gif_view;
  public static final int row_home_carousel_inner_view = R.layout.row_home_carousel_inner_view;
  public static final int row_home_horizontal_list = R.layout.row_home_horizontal_list;
  public static final int row_home_quick_start = R.layout.row_home_quick_start;
  public static final int row_home_squarelist_list = R.layout.row_home_squarelist_list;
  public static final int row_home_squarelist_list_background = R.layout.row_home_squarelist_list_background;
  public static final int row_home_upgrade_paywall = R.layout.row_home_upgrade_paywall;
}
