/*
 * Binds the list_item_nd_images layout, a LinearLayout root containing a single required
 * ImageView, imageNd. inflate builds the tree and bind looks up that one id, so every instance
 * holds a non-null image view. If it is missing, bind throws a NullPointerException naming
 * image_nd.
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

public final class ListItemNdImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNd;

  private ListItemNdImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNd) {
    this.rootView = rootView;
    this.imageNd = imageNd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNdImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNdImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is passed, but is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_nd_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNdImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_nd;
      ImageView imageNd = ViewBindings.findChildViewById(rootView, id);
      if (imageNd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListItemNdImagesBinding((LinearLayout) rootView, imageNd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
