/*
 * Binds the testing-questions layout: a RelativeLayout root and twenty-one child fields. They
 * cover left and right arrows, two LinearLayout navigation bars, a PDFView, a MathView from the
 * kexanie library, four CustomFontTextViews, the same favourite, OMR, report and share icons and
 * dividers as the plain questions layout, and one included sub-layout exposed as a
 * RecyclerViewBinding. Both inflate overloads inflate the layout and delegate to bind. bind checks
 * the twenty-one ids in a fixed order and wraps the included view with RecyclerViewBinding.bind
 * partway through. It either returns a complete instance or throws naming the first id not found.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import com.github.barteksc.pdfviewer.PDFView;

import io.github.kexanie.library.MathView;

public final class ActivityQuestionsTestingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView favouriteIv;

  /**
   * Found by the id left_arrow and checked third, right after favourite_iv. Its counterpart
   * rightArrow is checked much later, after report_iv.
   */
  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RelativeLayout menusRl;

  @NonNull
  public final LinearLayout navigationBottomLl;

  @NonNull
  public final LinearLayout navigationLl;

  @NonNull
  public final View omrDivider;

  @NonNull
  public final ImageView omrSheetIv;

  /**
   * Typed to the pdfviewer library's PDFView. It uses the same pdfView id name as the testing
   * binding, but it is resolved within this layout's own root.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout questionCssRl;

  /**
   * Holds a nested binding object rather than a View. Its views are reached through that binding's
   * own fields, after the included root with id questions_list_rv has been found and wrapped in
   * bind.
   */
  @NonNull
  public final RecyclerViewBinding questionsListRv;

  @NonNull
  public final View reportDivider;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final View shareDivider;

  @NonNull
  public final ImageView shareIv;

  /**
   * The four CustomFontTextView fields are app classes. Their lookups succeed for any view
   * carrying the matching id, and the assignment cast then requires that class.
   */
  @NonNull
  public final CustomFontTextView showAnswerTv;

  @NonNull
  public final CustomFontTextView showExplainationTv;

  @NonNull
  public final CustomFontTextView switchLayoutTv;

  @NonNull
  public final CustomFontTextView tvQNo;

  /**
   * Comes from io.github.kexanie.library, unlike the app's own MathView bound to tv_question in
   * the plain questions binding. Code that handles both bindings cannot treat this field as one
   * shared type.
   */
  @NonNull
  public final MathView tvQuestion;

  /**
   * The constructor takes the nested RecyclerViewBinding in place of the raw included View. It
   * only stores arguments, so every null check must already have been done in bind.
   */
  private ActivityQuestionsTestingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView favouriteIv, @NonNull ImageView leftArrow,
      @NonNull RelativeLayout menusRl, @NonNull LinearLayout navigationBottomLl,
      @NonNull LinearLayout navigationLl, @NonNull View omrDivider, @NonNull ImageView omrSheetIv,
      @NonNull PDFView pdfView, @NonNull RelativeLayout questionCssRl,
      @NonNull RecyclerViewBinding questionsListRv, @NonNull View reportDivider,
      @NonNull ImageView reportIv, @NonNull ImageView rightArrow, @NonNull View shareDivider,
      @NonNull ImageView shareIv, @NonNull CustomFontTextView showAnswerTv,
      @NonNull CustomFontTextView showExplainationTv, @NonNull CustomFontTextView switchLayoutTv,
      @NonNull CustomFontTextView tvQNo, @NonNull MathView tvQuestion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.favouriteIv = favouriteIv;
    this.leftArrow = leftArrow;
    this.menusRl = menusRl;
    this.navigationBottomLl = navigationBottomLl;
    this.navigationLl = navigationLl;
    this.omrDivider = omrDivider;
    this.omrSheetIv = omrSheetIv;
    this.pdfView = pdfView;
    this.questionCssRl = questionCssRl;
    this.questionsListRv = questionsListRv;
    this.reportDivider = reportDivider;
    this.reportIv = reportIv;
    this.rightArrow = rightArrow;
    this.shareDivider = shareDivider;
    this.shareIv = shareIv;
    this.showAnswerTv = showAnswerTv;
    this.showExplainationTv = showExplainationTv;
    this.switchLayoutTv = switchLayoutTv;
    this.tvQNo = tvQNo;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsTestingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so bind receives the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_questions_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsTestingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      // Each id is set before its lookup, so on a break id names the first missing view. If
      // everything up to pdfView is present but question_css_rl is absent, the message names
      // question_css_rl.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.favourite_iv;
      ImageView favouriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIv == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.menus_rl;
      RelativeLayout menusRl = ViewBindings.findChildViewById(rootView, id);
      if (menusRl == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_ll;
      LinearLayout navigationBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomLl == null) {
        break missingId;
      }

      id = R.id.navigation_ll;
      LinearLayout navigationLl = ViewBindings.findChildViewById(rootView, id);
      if (navigationLl == null) {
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

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.question_css_rl;
      RelativeLayout questionCssRl = ViewBindings.findChildViewById(rootView, id);
      if (questionCssRl == null) {
        break missingId;
      }

      id = R.id.questions_list_rv;
      // Fetched as a plain View because it is only handed on to RecyclerViewBinding.bind, which
      // works out its inner views.
      View questionsListRv = ViewBindings.findChildViewById(rootView, id);
      if (questionsListRv == null) {
        break missingId;
      }
      // The nested bind runs at once, before report_divider and the later ids are looked up.
      // Anything it throws comes from RecyclerViewBinding itself, not from the missing-id message
      // built below.
      RecyclerViewBinding binding_questionsListRv = RecyclerViewBinding.bind(questionsListRv);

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

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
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

      id = R.id.show_answer_tv;
      CustomFontTextView showAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerTv == null) {
        break missingId;
      }

      id = R.id.show_explaination_tv;
      CustomFontTextView showExplainationTv = ViewBindings.findChildViewById(rootView, id);
      if (showExplainationTv == null) {
        break missingId;
      }

      id = R.id.switch_layout_tv;
      CustomFontTextView switchLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutTv == null) {
        break missingId;
      }

      id = R.id.tv_q_no;
      CustomFontTextView tvQNo = ViewBindings.findChildViewById(rootView, id);
      if (tvQNo == null) {
        break missingId;
      }

      id = R.id.tv_question;
      // This is the last lookup. Reaching the constructor call means all twenty-one ids resolved
      // and the nested binding was built.
      MathView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout. The
      // constructor receives binding_questionsListRv, not the raw questionsListRv view.
      return new ActivityQuestionsTestingBinding((RelativeLayout) rootView, cardView, favouriteIv,
          leftArrow, menusRl, navigationBottomLl, navigationLl, omrDivider, omrSheetIv, pdfView,
          questionCssRl, binding_questionsListRv, reportDivider, reportIv, rightArrow, shareDivider,
          shareIv, showAnswerTv, showExplainationTv, switchLayoutTv, tvQNo, tvQuestion);
    }
    // Reached only through a break, with id holding the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
