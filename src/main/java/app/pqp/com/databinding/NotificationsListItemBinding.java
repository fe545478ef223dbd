/*
 * Binds the notifications_list_item layout, a LinearLayout holding a bell ImageView and a
 * CustomFontTextView, to typed fields. Each inflate overload inflates the layout and hands its
 * root to bind. bind finds the two children in a fixed order, or throws a NullPointerException
 * naming the first one it cannot find. The resulting binding only holds references and does no
 * further work.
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

public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationBellIv;

  @NonNull
  public final CustomFontTextView notificationTv;

  private NotificationsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationBellIv, @NonNull CustomFontTextView notificationTv) {
    this.rootView = rootView;
    this.notificationBellIv = notificationBellIv;
    this.notificationTv = notificationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done separately below, so the value handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The bell icon is checked before the text. A layout missing both views therefore reports
    // notification_bell_iv.
    missingId: {
      id = R.id.notification_bell_iv;
      ImageView notificationBellIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationBellIv == null) {
        break missingId;
      }

      id = R.id.notification_tv;
      CustomFontTextView notificationTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTv == null) {
        break missingId;
      }

      return new NotificationsListItemBinding((LinearLayout) rootView, notificationBellIv,
          notificationTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
