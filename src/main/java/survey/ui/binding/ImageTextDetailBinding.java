/*
 * Binds a layout of an image, a badge image and a label text under a ConstraintLayout root. bind
 * finds the three children by id and passes them in constructor order.
 */
package survey.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import surveylib.R;

public final class ImageTextDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView labelText;

  public ImageTextDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * avatarImage is read from icTextStart, the id CircleImageStepBinding reads its CircleImageView
   * from. Here it is typed as a plain ImageView, so any ImageView subclass under that id fits.
   */
  @NonNull
  public static ImageTextDetailBinding bind(@NonNull View rootView) {
    return new ImageTextDetailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.icTextStart), rootView.findViewById(R.id.badgeImage),
        rootView.findViewById(R.id.labelText));
  }
}
