/*
 * Binds the item_questions layout, whose root is a CardView holding a question-number
 * CustomFontTextView and a MathView from the io.github.kexanie library. bind casts the root once
 * for the cardView field and looks up the other two views by id. If either is absent, it throws a
 * NullPointerException that names the first one missing.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import io.github.kexanie.library.MathView;

public final class ItemQuestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is public, while rootView is reachable only through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomFontTextView questionNumberTv;

  @NonNull
  public final MathView wvQuestion;

  private ItemQuestionsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CustomFontTextView questionNumberTv, @NonNull MathView wvQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.questionNumberTv = questionNumberTv;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, taken by cast rather than by findChildViewById, which only
      // searches below the root. A root that is not a CardView throws ClassCastException here,
      // before any id is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.question_number_tv;
      CustomFontTextView questionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTv == null) {
        break missingId;
      }

      id = R.id.wv_question;
      MathView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The same root is cast a second time for the private root field, so both arguments refer to
      // one view.
      return new ItemQuestionsBinding((CardView) rootView, cardView, questionNumberTv, wvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
