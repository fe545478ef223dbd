/*
 * Wraps the notification-details layout so callers get its LinearLayout root and five child views
 * as typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind can
 * also be called directly on a root that was inflated elsewhere. bind resolves the five ids in a
 * fixed order and either returns a fully populated instance or throws, so a half-filled binding is
 * never built.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;

import com.google.android.gms.ads.AdView;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView rvNdImages;

  @NonNull
  public final Button tvFiles;

  @NonNull
  public final WebView tvNdDesc;

  @NonNull
  public final Button tvReadMore;

  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull RecyclerView rvNdImages, @NonNull Button tvFiles, @NonNull WebView tvNdDesc,
      @NonNull Button tvReadMore) {
    this.rootView = rootView;
    this.adView = adView;
    this.rvNdImages = rvNdImages;
    this.tvFiles = tvFiles;
    this.tvNdDesc = tvNdDesc;
    this.tvReadMore = tvReadMore;
  }

  /**
   * Returns the same object bind cast to LinearLayout when it built this instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies LayoutParams and the
    // returned view is the layout's own root rather than the parent. Attaching is then done by
    // hand, so a true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that failed. For
      // example, if adView exists but rv_nd_images does not, the message names rv_nd_images.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.rv_nd_images;
      RecyclerView rvNdImages = ViewBindings.findChildViewById(rootView, id);
      if (rvNdImages == null) {
        break missingId;
      }

      id = R.id.tv_files;
      Button tvFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvFiles == null) {
        break missingId;
      }

      id = R.id.tv_nd_desc;
      WebView tvNdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNdDesc == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      Button tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, adView, rvNdImages,
          tvFiles, tvNdDesc, tvReadMore);
    }
    // Reached only through a break. id holds the first missing id in lookup order, and later
    // missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
