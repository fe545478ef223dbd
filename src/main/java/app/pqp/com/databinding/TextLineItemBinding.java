/*
 * Wraps the inflated text_line_item layout, a LinearLayout root holding a CustomFontTextView and a
 * plain View, and exposes both children as fields. The inflate overloads inflate the layout,
 * optionally add it to the parent, and hand the root to bind. bind looks up each child by ID and
 * fails with the resource name of the first one not found.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class TextLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView text;

  @NonNull
  public final View view;

  private TextLineItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView text,
      @NonNull View view) {
    this.rootView = rootView;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.text_line_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLineItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up, so a missing one can be reported
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; success returns from inside it.
    missingId: {
      id = R.id.text;
      CustomFontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TextLineItemBinding((LinearLayout) rootView, text, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
