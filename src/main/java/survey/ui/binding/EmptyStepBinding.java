/*
 * Wraps a ConstraintLayout root with no bound children. getRoot returns it exactly as passed to
 * the constructor.
 */
package survey.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
