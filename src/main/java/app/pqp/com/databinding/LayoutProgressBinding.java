/*
 * Binds the layout_progress layout, a RelativeLayout root with a ProgressBar and a
 * CustomFontTextView for progress text. bind looks both up by id. It also exposes the root under a
 * second name, rlProgressBar, so the container can be reached both through getRoot and through
 * that field.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child.
   */
  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final CustomFontTextView tvProgress;

  private LayoutProgressBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlProgressBar, @NonNull CustomFontTextView tvProgress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rlProgressBar = rlProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by lookup, since findChildViewById does not match
      // the root. It needs no null check, and it sits between the two lookups without affecting
      // which id is reported.
      RelativeLayout rlProgressBar = (RelativeLayout) rootView;

      id = R.id.tv_progress;
      CustomFontTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // rootView is cast twice, for the private root and for rlProgressBar, so both fields hold
      // one object.
      return new LayoutProgressBinding((RelativeLayout) rootView, pbProgress, rlProgressBar,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
