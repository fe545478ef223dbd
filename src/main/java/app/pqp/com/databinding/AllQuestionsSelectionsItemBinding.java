/*
 * Binds the all_questions_selections_item layout. Its LinearLayout root also serves as the
 * cardView field, and one number text view is looked up by id. The inflate methods lead into bind,
 * which throws a NullPointerException naming question_number_tv if that view is absent.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

/**
 * The cardView field and getRoot return the same object, so a change made through one shows
 * through the other.
 */
public final class AllQuestionsSelectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CustomFontTextView questionNumberTv;

  private AllQuestionsSelectionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardView, @NonNull CustomFontTextView questionNumberTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.questionNumberTv = questionNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllQuestionsSelectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllQuestionsSelectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The view is added to parent below only on request, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.all_questions_selections_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllQuestionsSelectionsItemBinding bind(@NonNull View rootView) {
    // The root view itself is the card view.
    LinearLayout cardView = (LinearLayout) rootView;

    // The card view is taken by casting the root, not by id, so no missing-id check applies to it.
    // A root that is not a LinearLayout throws ClassCastException before any lookup runs.
    int id;
    missingId: {
      id = R.id.question_number_tv;
      // This is the only lookup here, so a failure message always names question_number_tv.
      CustomFontTextView questionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTv == null) {
        break missingId;
      }

      return new AllQuestionsSelectionsItemBinding((LinearLayout) rootView, cardView,
          questionNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
