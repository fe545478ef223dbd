/*
 * Binds subscription product rows to cards showing a title, description, price and purchase
 * button. The row list is copied at construction and never changes afterwards, so new data needs a
 * new adapter. Pressing an enabled button opens a confirmation dialog; on Proceed, the row's
 * product details go to the listener, which starts the purchase. Rows for "pqp_monthly" and
 * "pqp_yearly" are struck through and disabled. Other rows show an own or buy label, chosen by the
 * "userSubscribed" preference.
 */
package app.pqp.com.skulist;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.skulist.row.RowViewHolder;
import app.pqp.com.skulist.row.SkuRowData;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class SkusAdapter extends RecyclerView.Adapter<RowViewHolder> {

    private final RowViewHolder.OnButtonClickListener listener;
    private final List<SkuRowData> mListData = new ArrayList<>();

    /**
     * addAll copies the element references into the adapter's own list, so later changes to the
     * caller's list don't reach the adapter.
     */
    SkusAdapter(List<SkuRowData> data,
                        RowViewHolder.OnButtonClickListener listener) {
        Logger.i( "updateData is: " + data.size() + " mListData : " + mListData.size());
        this.mListData.addAll(data);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.sku_details_row, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        final SkuRowData data = mListData.get(position);
        if (data != null) {
            holder.title.setText(data.getTitle());
            holder.description.setText(data.getDescription());
            holder.price.setText(data.getPrice());
            // This is true for both "pqp_monthly" and "pqp_yearly". For "pqp_yearly_offer" it is
            // false.
            boolean isMonthly=data.getSku().equals("pqp_monthly")||data.getSku().equals("pqp_yearly");
            // The preference defaults to false, so with no saved value the label is the buy text.
            boolean userSubscribed= Utilities.getSharedPreferences(holder.itemView.getContext()).getBoolean("userSubscribed",false);
            if(isMonthly) {
                // OR-ing adds the strike-through flag while keeping any flags already set on the
                // text.
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.button.setPaintFlags(holder.button.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.button.setText(R.string.button_buy);
            }
            else
                holder.button.setText(userSubscribed?R.string.button_own:R.string.button_buy);
            // Rows with isMonthly true cannot be pressed. The other rows are enabled whatever
            // userSubscribed says.
            holder.button.setEnabled(!isMonthly);
            holder.skuIcon.setImageResource(R.mipmap.mailinput);
            if (holder.button != null) {
                // setCancelable(false) means only Proceed or Cancel closes the dialog, not back or
                // an outside tap.
                holder.button.setOnClickListener((v) -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                    builder.setMessage(Html.fromHtml(v.getContext().getString(R.string.instructions_before_purchase)))
                            .setCancelable(false)
                            .setPositiveButton("Proceed", (dialog, id) -> {
                                dialog.dismiss();
                                // data is captured per row, so the listener receives the product
                                // details of the row that was pressed.
                                listener.onButtonClicked(data.getSkuDetails());
                            }).setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
                    AlertDialog alert = builder.create();
                    alert.show();

                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
