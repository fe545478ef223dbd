/*
 * Rows of a notification's images, each loaded from its URL. Taps are handled by the screen
 * through RecyclerItemClickListener.
 */
package app.pqp.com.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.databinding.ListItemNdImagesBinding;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NDImagesAdapter extends RecyclerView.Adapter<NDImagesAdapter.ImageViewHolder> {

    private final Context context;
    private final List<String> images;

    public NDImagesAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ListItemNdImagesBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Picasso.get().load(images.get(position)).into(holder.binding.imageNd);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ListItemNdImagesBinding binding;

        ImageViewHolder(ListItemNdImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
