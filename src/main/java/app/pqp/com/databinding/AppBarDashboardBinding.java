/*
 * Binds the app_bar_dashboard layout: a CoordinatorLayout root holding a toolbar, a title text and
 * an included content section. bind resolves the content section first and wraps it in its own
 * ContentDashboardBinding, then finds the toolbar and the title. Callers reach the content views
 * through that nested binding. Any absent child ends the lookup with a NullPointerException naming
 * it.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

public final class AppBarDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a plain view; the content views are reached as fields of
   * dashboardContent.
   */
  @NonNull
  public final ContentDashboardBinding dashboardContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  private AppBarDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentDashboardBinding dashboardContent, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView toolbarTitle) {
    this.rootView = rootView;
    this.dashboardContent = dashboardContent;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_content;
      // Looked up as a plain View, because only ContentDashboardBinding.bind needs its concrete
      // type.
      View dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }
      // Runs before the toolbar and title are checked. Any exception from this nested bind
      // therefore escapes first, even if those two views are also missing.
      ContentDashboardBinding binding_dashboardContent = ContentDashboardBinding.bind(dashboardContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppBarDashboardBinding((CoordinatorLayout) rootView, binding_dashboardContent,
          toolbar, toolbarTitle);
    }
    // id still holds the last id tried. For example, with dashboard_content present but toolbar
    // missing, the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
