/*
 * Binds the item_hierarchy layout: a LinearLayout root containing a CustomFontTextView and an
 * indicator view, both found by id in bind. The my-download and subjects bindings look up the same
 * ids, text_hierarchy and view_indicator, each against its own layout resource. So the three
 * classes have identical fields, but each inflate uses its own layout.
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

public final class ItemHierarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textHierarchy;

  /**
   * Plain View type, so the lookup succeeds for any widget carrying view_indicator.
   */
  @NonNull
  public final View viewIndicator;

  private ItemHierarchyBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textHierarchy, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.textHierarchy = textHierarchy;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that distinguishes this inflate from those of the two
    // look-alike bindings.
    View root = inflater.inflate(R.layout.item_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHierarchyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_hierarchy;
      CustomFontTextView textHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (textHierarchy == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and this cast checks that only after both lookups
      // succeed.
      return new ItemHierarchyBinding((LinearLayout) rootView, textHierarchy, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
