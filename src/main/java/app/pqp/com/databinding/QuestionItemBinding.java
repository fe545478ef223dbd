/*
 * Binds the question_item layout, a LinearLayout root with nineteen child views, to final typed
 * fields. The children are a CardView and, for each option letter A to E, a TableRow, a TextView
 * and a MathView. They also include a footer TableRow, a question-number TextView and a question
 * MathView. inflate hands the inflated root to bind, which looks up every child in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The private constructor
 * receives the views in that same order, so bind is the only way to get an instance.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;

import io.github.kexanie.library.MathView;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CardView is looked up by its own id under the root, not taken from the root as the SKU row
   * bindings do.
   */
  @NonNull
  public final CardView cardView;

  /**
   * trOptionA to trOptionE are one TableRow per answer letter; each letter also has a matching
   * tvOption and wvOption field.
   */
  @NonNull
  public final TableRow trOptionA;

  @NonNull
  public final TableRow trOptionB;

  @NonNull
  public final TableRow trOptionC;

  @NonNull
  public final TableRow trOptionD;

  @NonNull
  public final TableRow trOptionE;

  /**
   * trQuestionFooter is a sixth TableRow, checked after the five option rows.
   */
  @NonNull
  public final TableRow trQuestionFooter;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvOptionE;

  /**
   * tvQNo is the sixth TextView and is looked up after all five option text views.
   */
  @NonNull
  public final TextView tvQNo;

  @NonNull
  public final MathView wvOptionA;

  @NonNull
  public final MathView wvOptionB;

  @NonNull
  public final MathView wvOptionC;

  @NonNull
  public final MathView wvOptionD;

  @NonNull
  public final MathView wvOptionE;

  /**
   * wvQuestion is the last view bind looks up. A layout missing only wv_question passes eighteen
   * checks and then throws naming wv_question.
   */
  @NonNull
  public final MathView wvQuestion;

  /**
   * The parameter order matches the lookup order in bind: card, rows, footer, text views, number,
   * option MathViews, question.
   */
  private QuestionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TableRow trOptionA, @NonNull TableRow trOptionB, @NonNull TableRow trOptionC,
      @NonNull TableRow trOptionD, @NonNull TableRow trOptionE,
      @NonNull TableRow trQuestionFooter, @NonNull TextView tvOptionA,
      @NonNull TextView tvOptionB, @NonNull TextView tvOptionC, @NonNull TextView tvOptionD,
      @NonNull TextView tvOptionE, @NonNull TextView tvQNo, @NonNull MathView wvOptionA,
      @NonNull MathView wvOptionB, @NonNull MathView wvOptionC, @NonNull MathView wvOptionD,
      @NonNull MathView wvOptionE, @NonNull MathView wvQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.trOptionA = trOptionA;
    this.trOptionB = trOptionB;
    this.trOptionC = trOptionC;
    this.trOptionD = trOptionD;
    this.trOptionE = trOptionE;
    this.trQuestionFooter = trQuestionFooter;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvOptionE = tvOptionE;
    this.tvQNo = tvQNo;
    this.wvOptionA = wvOptionA;
    this.wvOptionB = wvOptionB;
    this.wvOptionC = wvOptionC;
    this.wvOptionD = wvOptionD;
    this.wvOptionE = wvOptionE;
    this.wvQuestion = wvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation so that bind always receives the question_item
    // root and not the parent.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The chain checks the card first, then the rows A to E, the footer row, text views A to E,
    // tv_q_no, the MathViews A to E, and finally wv_question. Any null ends the chain at once, so
    // only one missing id is ever reported, even when several are absent.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tr_option_a;
      TableRow trOptionA = ViewBindings.findChildViewById(rootView, id);
      if (trOptionA == null) {
        break missingId;
      }

      id = R.id.tr_option_b;
      TableRow trOptionB = ViewBindings.findChildViewById(rootView, id);
      if (trOptionB == null) {
        break missingId;
      }

      id = R.id.tr_option_c;
      TableRow trOptionC = ViewBindings.findChildViewById(rootView, id);
      if (trOptionC == null) {
        break missingId;
      }

      id = R.id.tr_option_d;
      TableRow trOptionD = ViewBindings.findChildViewById(rootView, id);
      if (trOptionD == null) {
        break missingId;
      }

      id = R.id.tr_option_e;
      TableRow trOptionE = ViewBindings.findChildViewById(rootView, id);
      if (trOptionE == null) {
        break missingId;
      }

      id = R.id.tr_question_footer;
      TableRow trQuestionFooter = ViewBindings.findChildViewById(rootView, id);
      if (trQuestionFooter == null) {
        break missingId;
      }

      // The text views are checked after all TableRows. For example, a layout lacking both
      // tr_option_e and tv_option_a reports tr_option_e.
      id = R.id.tv_option_a;
      TextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tv_option_b;
      TextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tv_option_c;
      TextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tv_option_d;
      TextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tv_option_e;
      TextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

      id = R.id.tv_q_no;
      TextView tvQNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQNo == null) {
        break missingId;
      }

      // The lookup's generic type is inferred from the variable. A view with this id but a
      // different type throws ClassCastException at this assignment instead of being reported as
      // missing.
      id = R.id.wv_option_a;
      MathView wvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionA == null) {
        break missingId;
      }

      id = R.id.wv_option_b;
      MathView wvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionB == null) {
        break missingId;
      }

      id = R.id.wv_option_c;
      MathView wvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionC == null) {
        break missingId;
      }

      id = R.id.wv_option_d;
      MathView wvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionD == null) {
        break missingId;
      }

      id = R.id.wv_option_e;
      MathView wvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (wvOptionE == null) {
        break missingId;
      }

      id = R.id.wv_question;
      MathView wvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (wvQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups succeed.
      return new QuestionItemBinding((LinearLayout) rootView, cardView, trOptionA, trOptionB,
          trOptionC, trOptionD, trOptionE, trQuestionFooter, tvOptionA, tvOptionB, tvOptionC,
          tvOptionD, tvOptionE, tvQNo, wvOptionA, wvOptionB, wvOptionC, wvOptionD, wvOptionE,
          wvQuestion);
    }
    // The break leaves id holding the failed lookup, and it is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
