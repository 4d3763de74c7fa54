/*
 * The layouts the edit-person rows inflate, by name; each entry is the generated resource id.
 */
package avatarresources;

import resources.R;

public final class LayoutIds {
  public static final int row_edit_user = R.layout.row_edit_user;
  public static final int row_select_edit_person_images = R.layout.row_select_edit_person_images;
}
