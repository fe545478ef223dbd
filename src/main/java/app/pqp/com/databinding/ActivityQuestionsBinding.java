/*
 * Gives typed access to the questions layout: a RelativeLayout root plus eleven children, among
 * them a ViewPager, a MathView from the app's util package, four ImageViews, three divider Views
 * and a RelativeLayout menu container. Both inflate overloads inflate the layout and delegate to
 * bind. bind resolves all eleven ids in a fixed order and either returns a complete instance or
 * throws naming the first id it could not find. Every field is final and set only by the private
 * constructor, so an instance never changes after bind returns it.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.pqp.com.R;
import app.pqp.com.util.mathview.MathView;

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView favouriteIv;

  @NonNull
  public final RelativeLayout menusRl;

  /**
   * Typed as plain View, so callers get only View methods. The lookup needs only the id to exist,
   * not any particular subclass.
   */
  @NonNull
  public final View omrDivider;

  @NonNull
  public final ImageView omrSheetIv;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View reportDivider;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final ImageView shareIv;

  /**
   * This is the MathView class from app.pqp.com.util.mathview, not the library MathView that the
   * testing-questions binding uses for the same id.
   */
  @NonNull
  public final MathView tvQuestion;

  private ActivityQuestionsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView favouriteIv, @NonNull RelativeLayout menusRl, @NonNull View omrDivider,
      @NonNull ImageView omrSheetIv, @NonNull ViewPager pager, @NonNull View reportDivider,
      @NonNull ImageView reportIv, @NonNull View shareDivider, @NonNull ImageView shareIv,
      @NonNull MathView tvQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favouriteIv = favouriteIv;
    this.menusRl = menusRl;
    this.omrDivider = omrDivider;
    this.omrSheetIv = omrSheetIv;
    this.pager = pager;
    this.reportDivider = reportDivider;
    this.reportIv = reportIv;
    this.shareDivider = shareDivider;
    this.shareIv = shareIv;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the result is the layout root and not the parent. The
    // optional addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id naming the first missing view.
      // If cardView, favourite_iv and menus_rl are present but omr_divider is absent, the message
      // names omr_divider even when later views are also missing.
      id = R.id.cardView;
      // The generic lookup result is cast at this assignment. A view with this id but a different
      // class therefore throws ClassCastException instead of taking the missing-id path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favourite_iv;
      ImageView favouriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIv == null) {
        break missingId;
      }

      id = R.id.menus_rl;
      RelativeLayout menusRl = ViewBindings.findChildViewById(rootView, id);
      if (menusRl == null) {
        break missingId;
      }

      id = R.id.omr_divider;
      View omrDivider = ViewBindings.findChildViewById(rootView, id);
      if (omrDivider == null) {
        break missingId;
      }

      id = R.id.omr_sheet_iv;
      ImageView omrSheetIv = ViewBindings.findChildViewById(rootView, id);
      if (omrSheetIv == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.report_divider;
      View reportDivider = ViewBindings.findChildViewById(rootView, id);
      if (reportDivider == null) {
        break missingId;
      }

      id = R.id.report_iv;
      ImageView reportIv = ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.share_divider;
      View shareDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareDivider == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tv_question;
      MathView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityQuestionsBinding((RelativeLayout) rootView, cardView, favouriteIv, menusRl,
          omrDivider, omrSheetIv, pager, reportDivider, reportIv, shareDivider, shareIv, tvQuestion);
    }
    // Reached only through a break, and getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
