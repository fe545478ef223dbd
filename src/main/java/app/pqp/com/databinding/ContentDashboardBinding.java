/*
 * Holds typed references to the views of the content_dashboard layout so callers reach them
 * without their own findViewById calls. Either inflate overload turns the layout into a view tree
 * and hands it to bind, which looks up sixteen views by id beneath a ScrollView root and stores
 * each in a final field. bind can also be called directly on a tree inflated elsewhere. An
 * instance is built only after every lookup has succeeded, so every field is non-null for the life
 * of the object.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class ContentDashboardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose ScrollView return type
   * narrows the View type of the ViewBinding interface.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView academicexamsIv;

  @NonNull
  public final CustomFontTextView academicexamsTv;

  @NonNull
  public final ImageView allExamsIv;

  @NonNull
  public final CustomFontTextView allExamsTv;

  @NonNull
  public final LinearLayout bannerDotsLayout;

  /**
   * bannerView, bannerViewPager and bannerDotsLayout are each found by id on their own; bind does
   * not check how they nest within one another.
   */
  @NonNull
  public final RelativeLayout bannerView;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ImageView competitiveexamsIv;

  @NonNull
  public final CustomFontTextView competitiveexamsTv;

  @NonNull
  public final ImageView eligibilityexamsIv;

  @NonNull
  public final CustomFontTextView eligibilityexamsTv;

  @NonNull
  public final ImageView entranceexamsIv;

  @NonNull
  public final CustomFontTextView entranceexamsTv;

  @NonNull
  public final ImageView otherexamsIv;

  @NonNull
  public final CustomFontTextView otherexamsTv;

  @NonNull
  public final TextView tvGetSubscribe;

  /**
   * Private so that bind is the only way in; it stores the views it is given without checking
   * them, relying on bind having already rejected nulls.
   */
  private ContentDashboardBinding(@NonNull ScrollView rootView, @NonNull ImageView academicexamsIv,
      @NonNull CustomFontTextView academicexamsTv, @NonNull ImageView allExamsIv,
      @NonNull CustomFontTextView allExamsTv, @NonNull LinearLayout bannerDotsLayout,
      @NonNull RelativeLayout bannerView, @NonNull ViewPager bannerViewPager,
      @NonNull ImageView competitiveexamsIv, @NonNull CustomFontTextView competitiveexamsTv,
      @NonNull ImageView eligibilityexamsIv, @NonNull CustomFontTextView eligibilityexamsTv,
      @NonNull ImageView entranceexamsIv, @NonNull CustomFontTextView entranceexamsTv,
      @NonNull ImageView otherexamsIv, @NonNull CustomFontTextView otherexamsTv,
      @NonNull TextView tvGetSubscribe) {
    this.rootView = rootView;
    this.academicexamsIv = academicexamsIv;
    this.academicexamsTv = academicexamsTv;
    this.allExamsIv = allExamsIv;
    this.allExamsTv = allExamsTv;
    this.bannerDotsLayout = bannerDotsLayout;
    this.bannerView = bannerView;
    this.bannerViewPager = bannerViewPager;
    this.competitiveexamsIv = competitiveexamsIv;
    this.competitiveexamsTv = competitiveexamsTv;
    this.eligibilityexamsIv = eligibilityexamsIv;
    this.eligibilityexamsTv = eligibilityexamsTv;
    this.entranceexamsIv = entranceexamsIv;
    this.entranceexamsTv = entranceexamsTv;
    this.otherexamsIv = otherexamsIv;
    this.otherexamsTv = otherexamsTv;
    this.tvGetSubscribe = tvGetSubscribe;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always left false here and done by addView below, so a true attachToParent with a null
    // parent fails with a NullPointerException on that call.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so when the labelled block is left early it
    // names the first view that was not found.
    int id;
    // Each lookup breaks out of this block as soon as a view is null, and the checks run in a
    // fixed order. For example, with both academicexams_iv and tv_get_subscribe absent, only
    // academicexams_iv is reported.
    missingId: {
      id = R.id.academicexams_iv;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns the result
      // already typed. A view with this id but a different class therefore surfaces as a
      // ClassCastException rather than as a missing id.
      ImageView academicexamsIv = ViewBindings.findChildViewById(rootView, id);
      if (academicexamsIv == null) {
        break missingId;
      }

      id = R.id.academicexams_tv;
      CustomFontTextView academicexamsTv = ViewBindings.findChildViewById(rootView, id);
      if (academicexamsTv == null) {
        break missingId;
      }

      id = R.id.all_exams_iv;
      ImageView allExamsIv = ViewBindings.findChildViewById(rootView, id);
      if (allExamsIv == null) {
        break missingId;
      }

      id = R.id.all_exams_tv;
      CustomFontTextView allExamsTv = ViewBindings.findChildViewById(rootView, id);
      if (allExamsTv == null) {
        break missingId;
      }

      id = R.id.bannerDotsLayout;
      LinearLayout bannerDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerDotsLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      RelativeLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.competitiveexams_iv;
      ImageView competitiveexamsIv = ViewBindings.findChildViewById(rootView, id);
      if (competitiveexamsIv == null) {
        break missingId;
      }

      id = R.id.competitiveexams_tv;
      CustomFontTextView competitiveexamsTv = ViewBindings.findChildViewById(rootView, id);
      if (competitiveexamsTv == null) {
        break missingId;
      }

      id = R.id.eligibilityexams_iv;
      ImageView eligibilityexamsIv = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityexamsIv == null) {
        break missingId;
      }

      id = R.id.eligibilityexams_tv;
      CustomFontTextView eligibilityexamsTv = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityexamsTv == null) {
        break missingId;
      }

      id = R.id.entranceexams_iv;
      ImageView entranceexamsIv = ViewBindings.findChildViewById(rootView, id);
      if (entranceexamsIv == null) {
        break missingId;
      }

      id = R.id.entranceexams_tv;
      CustomFontTextView entranceexamsTv = ViewBindings.findChildViewById(rootView, id);
      if (entranceexamsTv == null) {
        break missingId;
      }

      id = R.id.otherexams_iv;
      ImageView otherexamsIv = ViewBindings.findChildViewById(rootView, id);
      if (otherexamsIv == null) {
        break missingId;
      }

      id = R.id.otherexams_tv;
      CustomFontTextView otherexamsTv = ViewBindings.findChildViewById(rootView, id);
      if (otherexamsTv == null) {
        break missingId;
      }

      id = R.id.tv_get_subscribe;
      TextView tvGetSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSubscribe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ContentDashboardBinding((ScrollView) rootView, academicexamsIv, academicexamsTv,
          allExamsIv, allExamsTv, bannerDotsLayout, bannerView, bannerViewPager,
          competitiveexamsIv, competitiveexamsTv, eligibilityexamsIv, eligibilityexamsTv,
          entranceexamsIv, entranceexamsTv, otherexamsIv, otherexamsTv, tvGetSubscribe);
    }
    // Reached only through a break. The numeric id is turned into its resource name, of the form
    // package:id/entry, so a missing banner pager yields a message ending in id/bannerViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
