/*
 * Binds the app_tool_bar layout, whose root is itself the Toolbar, and finds the title text view
 * inside it. Both inflate methods end in bind, which casts the root and then requires the
 * toolbar_title child.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class AppToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * This is the same object as rootView, exposed as a field so callers can write binding.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  private AppToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Attaching, if requested, is done next with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolBarBinding bind(@NonNull View rootView) {
    // The root view itself is the toolbar.
    Toolbar toolbar = (Toolbar) rootView;

    // The root is cast to Toolbar before this point, so a root of any other type throws
    // ClassCastException before the title lookup.
    int id;
    missingId: {
      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppToolBarBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
    // The title is the only lookup, so this message can only name toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
