/*
 * Binds the notificationslist_row_item layout, whose LinearLayout root is exposed both as the root
 * and as llNotification, together with a title TextView and a timestamp TextView. inflate passes
 * the inflated root to bind. bind casts the root and then finds the two text views in order,
 * throwing a NullPointerException that names the first missing id.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;

public final class NotificationslistRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final TextView tvNotifTitle;

  @NonNull
  public final TextView tvTimestamp;

  private NotificationslistRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNotification, @NonNull TextView tvNotifTitle,
      @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.llNotification = llNotification;
    this.tvNotifTitle = tvNotifTitle;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationslistRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationslistRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notificationslist_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationslistRowItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root itself is the llNotification view, so this cast runs before any lookup. A root of
      // the wrong type throws ClassCastException before any id is checked.
      LinearLayout llNotification = (LinearLayout) rootView;

      // The title is checked before the timestamp, so a row lacking both reports tv_notif_title.
      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and llNotification refer to one instance.
      return new NotificationslistRowItemBinding((LinearLayout) rootView, llNotification,
          tvNotifTitle, tvTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
