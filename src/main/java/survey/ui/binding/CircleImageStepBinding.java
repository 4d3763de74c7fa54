/*
 * Binds an inflated step layout holding a circular image, an icon and two texts. bind looks each
 * child up by id and passes them, with the root cast to ConstraintLayout, to the constructor.
 */
package survey.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import surveylib.R;

public final class CircleImageStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public CircleImageStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleImage, @NonNull AppCompatImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The CircleImageView comes from the icTextStart id, not an id matching its field name, so
   * renaming either side means checking the other. All four ids must exist with views of the
   * parameter types, or a field holds null or a cast throws.
   */
  @NonNull
  public static CircleImageStepBinding bind(@NonNull View rootView) {
    return new CircleImageStepBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.icTextStart), rootView.findViewById(R.id.iconImage),
        rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.titleText));
  }
}
