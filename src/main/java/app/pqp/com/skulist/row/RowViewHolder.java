/*
 * Holds the views of one product row (sku_details_row). SkusAdapter fills them and sets the
 * button's click, which reaches an OnButtonClickListener.
 */
package app.pqp.com.skulist.row;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;

import com.android.billingclient.api.ProductDetails;

public class RowViewHolder extends RecyclerView.ViewHolder {
    public TextView title, description, price;
    public Button button;
    public ImageView skuIcon;

    public interface OnButtonClickListener {
        void onButtonClicked(ProductDetails productDetails);
    }

    public RowViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        price = itemView.findViewById(R.id.price);
        button = itemView.findViewById(R.id.state_button);
        skuIcon = itemView.findViewById(R.id.sku_icon);
    }
}
