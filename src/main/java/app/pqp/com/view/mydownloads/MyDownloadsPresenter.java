/*
 * Loads the downloads list from shared preferences off the main thread and hands it to the
 * attached view. attachView must come before getMyDownloads because getMyDownloads reads the
 * view's Context before the background step starts. detachView nulls the view, so a load that
 * finishes afterwards is dropped.
 */
package app.pqp.com.view.mydownloads;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.pqp.com.presenter.BasePresenter;
import app.pqp.com.util.Utilities;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadsPresenter implements BasePresenter<MyDownloadsView> {
    private MyDownloadsView downloadsView;

    @Override
    public void attachView(MyDownloadsView view) {
        this.downloadsView = view;
    }

    @Override
    public void detachView() {
        this.downloadsView = null;
    }

    public void getMyDownloads() {
        final Context context = downloadsView.getContext();
        AsyncTask<Void, Void, List<MyDownload>> myDownloadTask = new AsyncTask<Void, Void, List<MyDownload>>() {
            @Override
            protected List<MyDownload> doInBackground(Void... voids) {
                Gson gson = new Gson();
                String json = Utilities.getSharedPreferences(context).getString("my_downloads", null);
                List<MyDownload> myDownloadList = new ArrayList<>();
                // Missing or blank JSON, or JSON that parses to null, yields an empty list rather
                // than null.
                if (!TextUtils.isEmpty(json)) {
                    ArrayMap<String, String> downloadsMap = gson.fromJson(json, new TypeToken<ArrayMap<String, String>>(){}.getType());
                    if (downloadsMap != null) {
                        // Each entry becomes one MyDownload, so an entry mapping a.pdf to Maths
                        // gives path a.pdf and subject Maths; list order follows the map's
                        // iteration order.
                        for (String key : downloadsMap.keySet()) {
                            MyDownload myDownload = new MyDownload();
                            myDownload.setSubjectName(downloadsMap.get(key));
                            myDownload.setPath(key);
                            myDownloadList.add(myDownload);
                        }
                    }
                }
                return myDownloadList;
            }

            @Override
            protected void onPostExecute(List<MyDownload> downloadList) {
                super.onPostExecute(downloadList);
                // The view may have been detached while loading
                if (downloadsView != null) {
                    // onPostExecute runs on the main thread, so the view may update its widgets
                    // directly.
                    downloadsView.showMyDownloads(downloadList);
                }
            }
        };
        myDownloadTask.execute();
    }
}
