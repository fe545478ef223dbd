/*
 * Wraps the all_questions_selections layout, whose root is a LinearLayout, with one field per
 * required child: a list, its container, a card, a count row and several text views. Both inflate
 * methods lead into bind, which checks the ten children in declaration order. The binding is built
 * only once all ten are found. A missing child stops the search and raises a NullPointerException
 * naming its id, so a caller never holds a binding with a null field.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

/**
 * Instances can be obtained only through bind or inflate.
 */
public final class AllQuestionsSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allQuestionsLl;

  /**
   * RecyclerView for the question list. The binding only finds it; setting an adapter or layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView allQuestionsRv;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomFontTextView correctTv;

  @NonNull
  public final CustomFontTextView favouriteTv;

  @NonNull
  public final CustomFontTextView questionsBackTv;

  /**
   * Typed as a TableRow, so the layout must declare this id on a TableRow or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TableRow questionsCountTr;

  @NonNull
  public final CustomFontTextView questionsCountTv;

  @NonNull
  public final CustomFontTextView questionsHeaderTv;

  @NonNull
  public final CustomFontTextView visitedTv;

  private AllQuestionsSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allQuestionsLl, @NonNull RecyclerView allQuestionsRv,
      @NonNull CardView cardView, @NonNull CustomFontTextView correctTv,
      @NonNull CustomFontTextView favouriteTv, @NonNull CustomFontTextView questionsBackTv,
      @NonNull TableRow questionsCountTr, @NonNull CustomFontTextView questionsCountTv,
      @NonNull CustomFontTextView questionsHeaderTv, @NonNull CustomFontTextView visitedTv) {
    this.rootView = rootView;
    this.allQuestionsLl = allQuestionsLl;
    this.allQuestionsRv = allQuestionsRv;
    this.cardView = cardView;
    this.correctTv = correctTv;
    this.favouriteTv = favouriteTv;
    this.questionsBackTv = questionsBackTv;
    this.questionsCountTr = questionsCountTr;
    this.questionsCountTv = questionsCountTv;
    this.questionsHeaderTv = questionsHeaderTv;
    this.visitedTv = visitedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was given to bind, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AllQuestionsSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllQuestionsSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Attaching, when asked for, happens next through
    // addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.all_questions_selections, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllQuestionsSelectionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed. For example, if correct_tv is absent,
    // favourite_tv is never looked up and the message names correct_tv.
    missingId: {
      id = R.id.all_questions_ll;
      LinearLayout allQuestionsLl = ViewBindings.findChildViewById(rootView, id);
      if (allQuestionsLl == null) {
        break missingId;
      }

      id = R.id.all_questions_rv;
      RecyclerView allQuestionsRv = ViewBindings.findChildViewById(rootView, id);
      if (allQuestionsRv == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.correct_tv;
      CustomFontTextView correctTv = ViewBindings.findChildViewById(rootView, id);
      if (correctTv == null) {
        break missingId;
      }

      id = R.id.favourite_tv;
      CustomFontTextView favouriteTv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteTv == null) {
        break missingId;
      }

      id = R.id.questions_back_tv;
      CustomFontTextView questionsBackTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsBackTv == null) {
        break missingId;
      }

      id = R.id.questions_count_tr;
      TableRow questionsCountTr = ViewBindings.findChildViewById(rootView, id);
      if (questionsCountTr == null) {
        break missingId;
      }

      id = R.id.questions_count_tv;
      CustomFontTextView questionsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsCountTv == null) {
        break missingId;
      }

      id = R.id.questions_header_tv;
      CustomFontTextView questionsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (questionsHeaderTv == null) {
        break missingId;
      }

      id = R.id.visited_tv;
      CustomFontTextView visitedTv = ViewBindings.findChildViewById(rootView, id);
      if (visitedTv == null) {
        break missingId;
      }

      return new AllQuestionsSelectionsBinding((LinearLayout) rootView, allQuestionsLl,
          allQuestionsRv, cardView, correctTv, favouriteTv, questionsBackTv, questionsCountTr,
          questionsCountTv, questionsHeaderTv, visitedTv);
    }
    // Converts the numeric id into its resource name, so the error shows a readable name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
