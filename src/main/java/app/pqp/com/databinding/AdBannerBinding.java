/*
 * Binds the ad-banner layout, whose root view is itself the AdView, so bind performs no child
 * lookup. Both inflate overloads inflate the layout and delegate to bind. bind casts the root and
 * stores that one object as both the root and adView.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.pqp.com.R;

import com.google.android.gms.ads.AdView;

public final class AdBannerBinding implements ViewBinding {
  @NonNull
  private final AdView rootView;

  @NonNull
  public final AdView adView;

  /**
   * rootView and adView always refer to the same object.
   */
  private AdBannerBinding(@NonNull AdView rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public AdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check gives a null argument an
    // NPE with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no missing-id path here. A root of any other view type throws ClassCastException at
    // this cast.
    AdView adView = (AdView) rootView;

    return new AdBannerBinding((AdView) rootView, adView);
  }
}
