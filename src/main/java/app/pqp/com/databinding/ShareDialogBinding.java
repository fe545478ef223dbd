/*
 * Binds the share_dialog layout, a LinearLayout holding six ImageView icons, to final fields. Each
 * inflate overload inflates the layout and passes its root to bind. bind looks up the icons one by
 * one in field order and stops at the first one that is absent. In that case it throws a
 * NullPointerException carrying that icon's resource name. Otherwise it casts the root and builds
 * the binding through the private constructor.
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

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebookIv;

  @NonNull
  public final ImageView googledocsIv;

  @NonNull
  public final ImageView googleplusIv;

  @NonNull
  public final ImageView linkedinIv;

  @NonNull
  public final ImageView mailIv;

  @NonNull
  public final ImageView twitterIv;

  /**
   * The constructor is private and takes the icons in the order bind finds them, so every instance
   * holds six non-null views.
   */
  private ShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebookIv,
      @NonNull ImageView googledocsIv, @NonNull ImageView googleplusIv,
      @NonNull ImageView linkedinIv, @NonNull ImageView mailIv, @NonNull ImageView twitterIv) {
    this.rootView = rootView;
    this.facebookIv = facebookIv;
    this.googledocsIv = googledocsIv;
    this.googleplusIv = googleplusIv;
    this.linkedinIv = linkedinIv;
    this.mailIv = mailIv;
    this.twitterIv = twitterIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // params. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Six lookups are made in a fixed order and the first null ends the block. For example, if
    // only mail_iv and twitter_iv are missing, the message names mail_iv.
    missingId: {
      id = R.id.facebook_iv;
      ImageView facebookIv = ViewBindings.findChildViewById(rootView, id);
      if (facebookIv == null) {
        break missingId;
      }

      id = R.id.googledocs_iv;
      ImageView googledocsIv = ViewBindings.findChildViewById(rootView, id);
      if (googledocsIv == null) {
        break missingId;
      }

      id = R.id.googleplus_iv;
      ImageView googleplusIv = ViewBindings.findChildViewById(rootView, id);
      if (googleplusIv == null) {
        break missingId;
      }

      id = R.id.linkedin_iv;
      ImageView linkedinIv = ViewBindings.findChildViewById(rootView, id);
      if (linkedinIv == null) {
        break missingId;
      }

      id = R.id.mail_iv;
      ImageView mailIv = ViewBindings.findChildViewById(rootView, id);
      if (mailIv == null) {
        break missingId;
      }

      id = R.id.twitter_iv;
      ImageView twitterIv = ViewBindings.findChildViewById(rootView, id);
      if (twitterIv == null) {
        break missingId;
      }

      // The root is cast only after every icon is found, so a non-LinearLayout root is reported as
      // a ClassCastException, not as a missing id.
      return new ShareDialogBinding((LinearLayout) rootView, facebookIv, googledocsIv, googleplusIv,
          linkedinIv, mailIv, twitterIv);
    }
    // getResourceName maps the integer id saved before the break back to its declared name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
