/*
 * Binds a question step. bind looks up six children of the root by id and hands them, with the
 * root cast to ConstraintLayout, to the constructor.
 */
package survey.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import surveylib.R;

public final class RecyclerStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  public RecyclerStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView footerText, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView hintText, @NonNull LinearLayout buttonBar,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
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
  public static RecyclerStepBinding bind(@NonNull View rootView) {
    // Field names differ from the ids: btnContinue fills footerText, questionList itemList, skip
    // hintText, stepIndicator buttonBar, textQuestion subtitleText and title titleText. Trace a
    // view from the layout by its id, not its field name. Each view must be of its parameter's
    // class or the call throws ClassCastException.
    return new RecyclerStepBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btnContinue), rootView.findViewById(R.id.questionList),
        rootView.findViewById(R.id.skip), rootView.findViewById(R.id.stepIndicator),
        rootView.findViewById(R.id.textQuestion), rootView.findViewById(R.id.title));
  }
}
