/*
 * Binds the sku_details_row layout, whose CardView root is also exposed as cardView, to typed
 * fields. The other fields are three TextViews, an ImageView and a Button. inflate hands the
 * inflated root to bind. bind casts the root first, then looks up the five children in order,
 * throwing a NullPointerException that names the first missing id.
 */
package app.pqp.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.pqp.com.R;

public final class SkuDetailsRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cardView is the root itself rather than a child, so it and getRoot() return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView skuIcon;

  @NonNull
  public final Button stateButton;

  @NonNull
  public final TextView title;

  private SkuDetailsRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView description, @NonNull TextView price, @NonNull ImageView skuIcon,
      @NonNull Button stateButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.price = price;
    this.skuIcon = skuIcon;
    this.stateButton = stateButton;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent without attaching, which is the form a list adapter
    // needs. Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.sku_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuDetailsRowBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child is present.
      CardView cardView = (CardView) rootView;

      // The order is description, price, icon, button, then title. A row lacking both price and
      // title reports price.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sku_icon;
      ImageView skuIcon = ViewBindings.findChildViewById(rootView, id);
      if (skuIcon == null) {
        break missingId;
      }

      id = R.id.state_button;
      // The generic lookup is typed as Button, so a view with this id of another type fails with
      // ClassCastException instead of the missing-id message.
      Button stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      // SkuDetailsRowHeaderBinding also looks up an id named title. Each lookup searches only
      // below its own root, so the two layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as cardView.
      return new SkuDetailsRowBinding((CardView) rootView, cardView, description, price, skuIcon,
          stateButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
