/*
 * Inflates a list step layout and binds seven of its children plus the root. inflate does the
 * lookups itself and passes them by position to the constructor. It reads the same ids as
 * RecyclerStepBinding plus btnContinueExp, which sits second in the argument list.
 */
package survey.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import surveylib.R;

public final class TextListStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public TextListStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView footerText,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView hintText,
      @NonNull LinearLayout buttonBar, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.footerText = footerText;
    this.itemList = itemList;
    this.hintText = hintText;
    this.buttonBar = buttonBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent goes straight to LayoutInflater, so attaching happens inside inflate rather
    // than through a later addView as in the cosplay bindings.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_step_multiple, parent, attachToParent);
    // By position, btnContinue fills actionText and btnContinueExp fills footerText, whereas in
    // RecyclerStepBinding btnContinue fills footerText. The remaining ids map to the same fields
    // as there.
    return new TextListStepBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btnContinue), rootView.findViewById(R.id.btnContinueExp),
        rootView.findViewById(R.id.questionList), rootView.findViewById(R.id.skip),
        rootView.findViewById(R.id.stepIndicator), rootView.findViewById(R.id.textQuestion),
        rootView.findViewById(R.id.title));
  }
}
