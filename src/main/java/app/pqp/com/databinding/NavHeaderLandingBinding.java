/*
 * Gives typed access to the nav_header_landing layout: a LinearLayout root holding a
 * CustomFontTextView and an ImageView. inflate builds the tree and passes its root to bind, which
 * finds both children by id. If either child is absent, bind throws a NullPointerException naming
 * the first missing id. Callers place the header with getRoot() and fill it through the two public
 * fields.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class NavHeaderLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView userNameTv;

  @NonNull
  public final ImageView userProfileIv;

  private NavHeaderLandingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView userNameTv, @NonNull ImageView userProfileIv) {
    this.rootView = rootView;
    this.userNameTv = userNameTv;
    this.userProfileIv = userProfileIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLandingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first null. For example, if user_name_tv is
    // present but user_profile_iv is not, the break leaves id set to user_profile_iv, and that is
    // the name reported.
    missingId: {
      id = R.id.user_name_tv;
      CustomFontTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.user_profile_iv;
      ImageView userProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (userProfileIv == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view message.
      return new NavHeaderLandingBinding((LinearLayout) rootView, userNameTv, userProfileIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
