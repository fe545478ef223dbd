/*
 * Binds downloads to rows, filters them by subject name and deletes the selected ones.
 * myDownloadList is what is shown and is the same list object the activity passed in; itemsCopy
 * holds the full set that filtering restores from. A long press opens a contextual action mode
 * that turns taps from opening the questions screen into toggling selection. Its Delete action
 * removes entries from both lists, deletes each file and drops its key from the stored downloads
 * map, and ending the mode clears the selection and refreshes the rows.
 */
package app.pqp.com.view.mydownloads;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.databinding.ItemMyDownloadBinding;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.QuestionsActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDownloadsAdapter extends RecyclerView.Adapter<MyDownloadsAdapter.RecyclerViewHolders> {
    private List<MyDownload> myDownloadList;
    private MyDownloadsActivity context;
    /**
     * Unfiltered snapshot that filter rebuilds the visible list from, so deletion must remove
     * entries from both lists.
     */
    private List<MyDownload> itemsCopy;
    private boolean multiSelect = false;
    /**
     * Membership uses equals, which MyDownload does not override, so entries match by object
     * identity.
     */
    private ArrayList<MyDownload> selectedItems = new ArrayList<>();
    private ActionMode actionMode;

    public MyDownloadsAdapter(MyDownloadsActivity context, List<MyDownload> myDownloadList) {
        this.myDownloadList = myDownloadList;
        this.context = context;
        this.itemsCopy = new ArrayList<>();
        itemsCopy.addAll(this.myDownloadList);
    }

    /**
     * Replaces the visible list and resets the snapshot to it, so any active filter is dropped.
     */
    public void updateList(List<MyDownload> downloads) {
        this.myDownloadList = downloads;
        this.itemsCopy = new ArrayList<>();
        itemsCopy.addAll(this.myDownloadList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMyDownloadBinding binding = ItemMyDownloadBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RecyclerViewHolders(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        holder.update(myDownloadList.get(position));
    }

    @Override
    public int getItemCount() {
        return this.myDownloadList.size();
    }

    public MyDownload getItem(int position) {
        return myDownloadList.get(position);
    }

    /**
     * Clears and refills the shared visible list in place. With Physics and Maths stored, the text
     * PHY becomes phy and keeps only Physics, while empty text restores both.
     */
    public void filter(String text) {
        myDownloadList.clear();
        if (text.isEmpty()) {
            myDownloadList.addAll(itemsCopy);
        } else {
            text = text.toLowerCase();
            for (MyDownload myDownload: itemsCopy) {
                if (myDownload.getSubjectName().toLowerCase().contains(text)) {
                    myDownloadList.add(myDownload);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder {
        ItemMyDownloadBinding binding;

        RecyclerViewHolders(ItemMyDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void selectItem(final MyDownload myDownload) {
            if (multiSelect) {
                // In selection mode a tap toggles the item and recolours its row, and the title
                // shows the count, so two chosen items give 2 Selected.
                if (selectedItems.contains(myDownload)) {
                    selectedItems.remove(myDownload);
                    binding.textHierarchy.setBackgroundColor(Color.WHITE);
                } else {
                    selectedItems.add(myDownload);
                    binding.textHierarchy.setBackgroundColor(Color.LTGRAY);
                }
                actionMode.setTitle(selectedItems.size() + " Selected");
            } else {
                // Outside selection mode the tap opens QuestionsActivity with the parcelled
                // download and a from marker naming this screen.
                Intent intent = new Intent(itemView.getContext(), QuestionsActivity.class);
                intent.putExtra("selectedMyDownload", myDownload);
                intent.putExtra("from", "my_downloads");
                itemView.getContext().startActivity(intent);
            }
        }

        void update(final MyDownload myDownload) {
            binding.textHierarchy.setText(myDownload.getSubjectName());
            binding.viewIndicator.setVisibility(View.GONE);
            // Rows are recycled, so each bind must reset the background to match the current
            // selection.
            if (selectedItems.contains(myDownload)) {
                binding.textHierarchy.setBackgroundColor(Color.LTGRAY);
            } else {
                binding.textHierarchy.setBackgroundColor(Color.WHITE);
            }
            // Listeners are reattached on every bind so they capture the item now shown in this
            // row.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ((AppCompatActivity) v.getContext()).startSupportActionMode(actionModeCallbacks);
                    // The action mode was started first, so onCreateActionMode has already set
                    // multiSelect and this call selects the pressed item instead of opening it.
                    selectItem(myDownload);
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(myDownload);
                }
            });
        }
    }

    private ActionMode.Callback actionModeCallbacks = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Setting multiSelect here is what changes tap behaviour in selectItem.
            multiSelect = true;
            menu.add("Delete");
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            actionMode = mode;
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Any action item runs deletion, since Delete is the only item added.
            SharedPreferences preferences = Utilities.getSharedPreferences(context);
            for (MyDownload myDownload : selectedItems) {
                // Rows leave both lists even when the file is missing; the stored map entry is
                // removed only if the file existed and was deleted.
                myDownloadList.remove(myDownload);
                itemsCopy.remove(myDownload);
                File file = Utilities.getPaperFolder(context);
                File qpFile = new File(file, myDownload.getPath());
                if (qpFile.exists()) {
                    if (qpFile.delete()) {
                        Gson gson = new Gson();
                        String json = preferences.getString("my_downloads", null);
                        if (!TextUtils.isEmpty(json)) {
                            // The stored value is a JSON object that maps each file path to its
                            // subject name, the same form the presenter reads.
                            ArrayMap<String, String> myDownloadsMap = gson.fromJson(json, new TypeToken<ArrayMap<String, String>>() {
                            }.getType());
                            myDownloadsMap.remove(myDownload.getPath());
                            String jsonString = gson.toJson(myDownloadsMap);
                            preferences.edit().putString("my_downloads", jsonString).apply();
                        }
                    }
                }
            }
            // Finishing the mode triggers onDestroyActionMode, which refreshes the rows; nothing
            // is notified here.
            mode.finish();
            actionMode = mode;
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            multiSelect = false;
            selectedItems.clear();
            actionMode = mode;
            notifyDataSetChanged();
            // Passing the emptied list back makes the activity show the no-downloads message.
            if (myDownloadList.isEmpty()) {
                context.showMyDownloads(myDownloadList);
            }
        }
    };
}
