/*
 * Binds the dialogfragment layout: a RelativeLayout root holding a MathView for the message and a
 * ProgressBar, both looked up by bind and stored as non-null fields. It follows the same
 * inflate-then-bind path as the other bindings here. If a view is absent, it fails with a
 * NullPointerException that names the first missing id.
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
import app.pqp.com.util.mathview.MathView;

public final class DialogfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This MathView is the app's own class from app.pqp.com.util.mathview, not the library MathView
   * used by the question item binding, so code handling both must not mix them up.
   */
  @NonNull
  public final MathView dialogMessage;

  @NonNull
  public final ProgressBar webloadPb;

  private DialogfragmentBinding(@NonNull RelativeLayout rootView, @NonNull MathView dialogMessage,
      @NonNull ProgressBar webloadPb) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.webloadPb = webloadPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the inflater never attaches and
    // addView is called on parent directly.
    View root = inflater.inflate(R.layout.dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_message;
      MathView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.webload_pb;
      ProgressBar webloadPb = ViewBindings.findChildViewById(rootView, id);
      if (webloadPb == null) {
        break missingId;
      }

      return new DialogfragmentBinding((RelativeLayout) rootView, dialogMessage, webloadPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
