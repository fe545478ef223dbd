/*
 * Binds the sku_details_row_header layout, a CardView root with a single TextView, to typed
 * fields. inflate passes the inflated root to bind, which casts the root and then looks up the
 * title. If the title is absent, bind throws a NullPointerException naming its id. The root is
 * exposed both through getRoot() and as cardView.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;

public final class SkuDetailsRowHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  private SkuDetailsRowHeaderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_details_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuDetailsRowHeaderBinding bind(@NonNull View rootView) {
    // Unlike the row binding, this cast sits outside the labelled block. It runs before the
    // lookup, so a root of the wrong type always fails with ClassCastException first.
    CardView cardView = (CardView) rootView;

    // id is set before the lookup, so that after the break the code below can turn it into a
    // resource name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // cardView and rootView are the same CardView passed twice.
      return new SkuDetailsRowHeaderBinding((CardView) rootView, cardView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
