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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityHierarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgSwipe;

  @NonNull
  public final LinearLayout llHierarchy;

  private ActivityHierarchyBinding(@NonNull LinearLayout rootView, @NonNull GifImageView imgSwipe,
      @NonNull LinearLayout llHierarchy) {
    this.rootView = rootView;
    this.imgSwipe = imgSwipe;
    this.llHierarchy = llHierarchy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHierarchyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_swipe;
      GifImageView imgSwipe = ViewBindings.findChildViewById(rootView, id);
      if (imgSwipe == null) {
        break missingId;
      }

      id = R.id.ll_hierarchy;
      LinearLayout llHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (llHierarchy == null) {
        break missingId;
      }

      return new ActivityHierarchyBinding((LinearLayout) rootView, imgSwipe, llHierarchy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
