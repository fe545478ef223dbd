/*
 * Holds typed references to the views of the add_explanation_fragment layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root to bind. Both paths end in bind, which looks up each
 * required child by id and passes them all to the private constructor. The binding stores only
 * references, so it shares its view tree with whatever container the root is attached to. If any
 * required child is absent, bind throws a NullPointerException naming the missing id instead of
 * returning a partial binding.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.util.mathview.MathView;
import app.pqp.com.view.custom.CustomFontTextView;

/**
 * Instances are fixed once built: every field is final and set once, and instances come only from
 * bind because the constructor is private.
 */
public final class AddExplanationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView cancelTv;

  /**
   * Five parallel groups follow, one entry per option letter A to E: a card, a relative layout, a
   * text view and a MathView. Code that handles one option usually needs the matching field from
   * each group.
   */
  @NonNull
  public final CardView cardViewOptionA;

  @NonNull
  public final CardView cardViewOptionB;

  @NonNull
  public final CardView cardViewOptionC;

  @NonNull
  public final CardView cardViewOptionD;

  @NonNull
  public final CardView cardViewOptionE;

  /**
   * This field is found by the id explaination_et, which must be spelled the same way in the
   * layout for bind to find it.
   */
  @NonNull
  public final EditText explainationEt;

  @NonNull
  public final RelativeLayout rlOptionA;

  @NonNull
  public final RelativeLayout rlOptionB;

  @NonNull
  public final RelativeLayout rlOptionC;

  @NonNull
  public final RelativeLayout rlOptionD;

  @NonNull
  public final RelativeLayout rlOptionE;

  @NonNull
  public final CustomFontTextView submitTv;

  @NonNull
  public final CustomFontTextView tvOptionA;

  @NonNull
  public final CustomFontTextView tvOptionB;

  @NonNull
  public final CustomFontTextView tvOptionC;

  @NonNull
  public final CustomFontTextView tvOptionD;

  @NonNull
  public final CustomFontTextView tvOptionE;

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
   * Only bind calls this, and it does so after checking that every argument is non-null.
   */
  private AddExplanationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView cancelTv, @NonNull CardView cardViewOptionA,
      @NonNull CardView cardViewOptionB, @NonNull CardView cardViewOptionC,
      @NonNull CardView cardViewOptionD, @NonNull CardView cardViewOptionE,
      @NonNull EditText explainationEt, @NonNull RelativeLayout rlOptionA,
      @NonNull RelativeLayout rlOptionB, @NonNull RelativeLayout rlOptionC,
      @NonNull RelativeLayout rlOptionD, @NonNull RelativeLayout rlOptionE,
      @NonNull CustomFontTextView submitTv, @NonNull CustomFontTextView tvOptionA,
      @NonNull CustomFontTextView tvOptionB, @NonNull CustomFontTextView tvOptionC,
      @NonNull CustomFontTextView tvOptionD, @NonNull CustomFontTextView tvOptionE,
      @NonNull MathView wvOptionA, @NonNull MathView wvOptionB, @NonNull MathView wvOptionC,
      @NonNull MathView wvOptionD, @NonNull MathView wvOptionE) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cardViewOptionA = cardViewOptionA;
    this.cardViewOptionB = cardViewOptionB;
    this.cardViewOptionC = cardViewOptionC;
    this.cardViewOptionD = cardViewOptionD;
    this.cardViewOptionE = cardViewOptionE;
    this.explainationEt = explainationEt;
    this.rlOptionA = rlOptionA;
    this.rlOptionB = rlOptionB;
    this.rlOptionC = rlOptionC;
    this.rlOptionD = rlOptionD;
    this.rlOptionE = rlOptionE;
    this.submitTv = submitTv;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvOptionE = tvOptionE;
    this.wvOptionA = wvOptionA;
    this.wvOptionB = wvOptionB;
    this.wvOptionC = wvOptionC;
    this.wvOptionD = wvOptionD;
    this.wvOptionE = wvOptionE;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExplanationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent while still returning the layout's own root. Passing true would return the parent
    // instead, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.add_explanation_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExplanationFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a failed lookup it still names the first
    // missing child.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below. Lookups run in a fixed order and stop at the first absent view: with both cancel_tv
    // and submit_tv missing, only cancel_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      // The generic lookup takes the type of the variable it is assigned to. A view with this id
      // but a different class throws ClassCastException here rather than yielding null.
      CustomFontTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.card_view_option_a;
      CardView cardViewOptionA = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOptionA == null) {
        break missingId;
      }

      id = R.id.card_view_option_b;
      CardView cardViewOptionB = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOptionB == null) {
        break missingId;
      }

      id = R.id.card_view_option_c;
      CardView cardViewOptionC = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOptionC == null) {
        break missingId;
      }

      id = R.id.card_view_option_d;
      CardView cardViewOptionD = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOptionD == null) {
        break missingId;
      }

      id = R.id.card_view_option_e;
      CardView cardViewOptionE = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOptionE == null) {
        break missingId;
      }

      id = R.id.explaination_et;
      EditText explainationEt = ViewBindings.findChildViewById(rootView, id);
      if (explainationEt == null) {
        break missingId;
      }

      id = R.id.rl_option_a;
      RelativeLayout rlOptionA = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionA == null) {
        break missingId;
      }

      id = R.id.rl_option_b;
      RelativeLayout rlOptionB = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionB == null) {
        break missingId;
      }

      id = R.id.rl_option_c;
      RelativeLayout rlOptionC = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionC == null) {
        break missingId;
      }

      id = R.id.rl_option_d;
      RelativeLayout rlOptionD = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionD == null) {
        break missingId;
      }

      id = R.id.rl_option_e;
      RelativeLayout rlOptionE = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionE == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      CustomFontTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tv_option_a;
      CustomFontTextView tvOptionA = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionA == null) {
        break missingId;
      }

      id = R.id.tv_option_b;
      CustomFontTextView tvOptionB = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionB == null) {
        break missingId;
      }

      id = R.id.tv_option_c;
      CustomFontTextView tvOptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionC == null) {
        break missingId;
      }

      id = R.id.tv_option_d;
      CustomFontTextView tvOptionD = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionD == null) {
        break missingId;
      }

      id = R.id.tv_option_e;
      CustomFontTextView tvOptionE = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionE == null) {
        break missingId;
      }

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

      // Reached only when all 23 lookups succeeded, so no argument is null.
      return new AddExplanationFragmentBinding((RelativeLayout) rootView, cancelTv, cardViewOptionA,
          cardViewOptionB, cardViewOptionC, cardViewOptionD, cardViewOptionE, explainationEt,
          rlOptionA, rlOptionB, rlOptionC, rlOptionD, rlOptionE, submitTv, tvOptionA, tvOptionB,
          tvOptionC, tvOptionD, tvOptionE, wvOptionA, wvOptionB, wvOptionC, wvOptionD, wvOptionE);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so callers of inflate and bind receive it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
