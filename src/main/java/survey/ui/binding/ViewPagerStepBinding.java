/*
 * Binds a root ConstraintLayout holding one ViewPager2, found under the pager id.
 */
package survey.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import surveylib.R;

public final class ViewPagerStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  public ViewPagerStepBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerStepBinding bind(@NonNull View rootView) {
    // The ViewPager2 shows no pages until the caller sets an adapter. A layout without the pager
    // id gives null from findViewById.
    return new ViewPagerStepBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.pager));
  }
}
