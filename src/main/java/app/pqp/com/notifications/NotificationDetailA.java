/*
 * Shows one notification, fetched from the Firestore notifications collection by the id in the
 * launching intent. onCreate sets up the ad banner and a marquee title, then reads the id and
 * fetches the document. The success callback fills the HTML description into a WebView, a
 * horizontal image strip, and the FILES and read-more buttons. onNewIntent refetches for a new id,
 * and the last loaded notification is kept in a field that the button handler reads. Tapped links
 * open in FileScreenActivity when they match listed file hosts and in an external ACTION_VIEW
 * handler otherwise.
 */
package app.pqp.com.notifications;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Logger;
import app.pqp.com.util.RecyclerItemClickListener;
import app.pqp.com.view.activity.BaseActivity;
import app.pqp.com.view.activity.FileScreenActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class NotificationDetailA extends BaseActivity implements View.OnClickListener {
    private WebView ndescription;
    private Button readMoreButton;
    private Button filesButton;
    /**
     * Null until a Firestore fetch succeeds; onClick reads the read-more URL and file list from
     * it.
     */
    private NotificationVO notificationVO;
    TextView tv_title;
    private AdView mAdView;
    /**
     * Kept so a later load can remove the old listener before adding its own, leaving one listener
     * on the strip.
     */
    private RecyclerItemClickListener imagesClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Status bar colouring needs API 21. The system-bar flag is required for setStatusBarColor
        // to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // The ad view is set up before the extras check, so the pause, resume and destroy calls
        // below always find it non-null.
        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdLoader(NotificationDetailA.this, mAdView));
        mAdView.loadAd(new AdRequest.Builder().build());

        Bundle extras = getIntent().getExtras();
        // With no extras the screen keeps only its toolbar and ad; the title view and buttons are
        // not set up and no fetch starts.
        if (extras == null) {
            return;
        }

        // marquee title in the action bar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A marquee only scrolls while its view is selected; a repeat limit of -1 makes it scroll
        // forever.
        tv_title = new TextView(NotificationDetailA.this);
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setMarqueeRepeatLimit(-1);
        tv_title.setHorizontallyScrolling(true);
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setTextColor(Color.WHITE);
        tv_title.setTextSize(18);
        getSupportActionBar().setCustomView(tv_title);
        this.ndescription = findViewById(R.id.tv_nd_desc);
        this.readMoreButton = findViewById(R.id.tv_read_more);
        this.readMoreButton.setOnClickListener(this);
        this.filesButton = findViewById(R.id.tv_files);
        this.filesButton.setOnClickListener(this);

        final Intent intent = getIntent();
        String id = intent.getStringExtra("id");

        // For the NotificationDetail action, every extra is logged and the id is read again,
        // giving the same value read above.
        if (intent.getAction() != null) {
            if (intent.getAction().equals("NotificationDetail")) {
                Bundle bundle = getIntent().getExtras();
                for (String key : bundle.keySet()) {
                    Logger.d("Key: " + key + " Value: " + bundle.get(key));
                }

                id = intent.getStringExtra("id");
            }
        }

        // A missing or empty id closes the activity at once.
        if (!TextUtils.isEmpty(id)) {
            downloadNotification(id);
        } else
            finish();
    }

    /**
     * Only a success listener is attached. A failed fetch leaves the screen empty, and for a
     * missing document toObject returns null, so nothing is shown.
     */
    private void downloadNotification(String notificationId) {

        FirebaseFirestore mDb = FirebaseFirestore.getInstance();
        mDb.collection("notifications")
                .document(notificationId)
                .get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot != null) {
                NotificationVO notificationVO = documentSnapshot.toObject(NotificationVO.class);
                if (notificationVO != null) {
                    // The id is copied from the requested key onto the mapped object.
                    notificationVO.id = notificationId;
                    loadNotificationDetail(notificationVO);
                }
            }
        });
    }

    private void loadNotificationDetail(NotificationVO notificationVO) {
        if (notificationVO != null) {
            // Stored so that onClick uses the notification currently on screen.
            NotificationDetailA.this.notificationVO = notificationVO;
            if (notificationVO.title != null) {
                // The title may hold HTML markup, which Html.fromHtml renders as styled text.
                tv_title.setText(Html.fromHtml(notificationVO.title));
            }
            if (notificationVO.description != null) {

                String data;

                String dataContent = notificationVO.description;
                String contentType = "text/html; charset=utf-8";
                String encoding = "UTF-8";

                // Wraps the description in a minimal HTML document whose meta tag declares UTF-8
                // content.
                data = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                        + "<html><head>"
                        + "<meta http-equiv=\"content-type\" content=\"" + contentType + "\"" + " />"
                        + "<head><body>" + dataContent + "</body></html>";
                // Every plus sign becomes a space; for example, "a+b" is shown as "a b".
                data = data.replace("+", " ");

                ndescription.getSettings().setDomStorageEnabled(true);
                ndescription.getSettings().setLoadWithOverviewMode(true);
                ndescription.getSettings().setAllowFileAccess(true);
                ndescription.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

                ndescription.loadData(data, contentType, encoding);

                // Returning true keeps every tapped link out of this WebView. Each URL is handed
                // to another activity, or dropped when no activity can handle it.
                ndescription.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // known file hosts open in the in-app viewer, everything else externally
                        if (url.startsWith("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com") || url.startsWith("http://i.imgur.com/") || url.startsWith("https://i.imgur.com/")
                                || url.startsWith("http://www.forum.universityupdates.in/attachments/") || url.startsWith("https://www.forum.universityupdates.in/attachments/")) {
                            Intent intent = new Intent(NotificationDetailA.this, FileScreenActivity.class)
                                    .putExtra("url_key", url);
                            // The resolveActivity check avoids an ActivityNotFoundException when
                            // no handler exists.
                            if (intent.resolveActivity(getPackageManager()) != null)
                                startActivity(intent);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            if (intent.resolveActivity(getPackageManager()) != null)
                                startActivity(intent);
                        }
                        return true;
                    }
                });

                // Each progress update turns the indicator on, and it is turned off only when
                // progress reaches 100.
                ndescription.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int percentage) {
                        showProgressIndicator(true);
                        if (percentage == 100) {
                            showProgressIndicator(false);
                        }
                    }
                });
            }

            RecyclerView mImages = findViewById(R.id.rv_nd_images);
            if (notificationVO.images != null && !notificationVO.images.isEmpty()) {
                mImages.setVisibility(View.VISIBLE);
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                mImages.setHasFixedSize(true);

                mImages.setItemAnimator(new DefaultItemAnimator());

                // use a linear layout manager
                LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationDetailA.this, LinearLayout.HORIZONTAL, false);
                mImages.setLayoutManager(layoutManager);

                NDImagesAdapter imagesAdapter = new NDImagesAdapter(NotificationDetailA.this, notificationVO.images);
                mImages.setAdapter(imagesAdapter);
                // A reload replaces the listener of the notification shown before
                mImages.removeOnItemTouchListener(imagesClickListener);
                // The click handler captures this load's notificationVO argument and opens the
                // image URL at the tapped position. Unlike the link handlers, it starts the
                // activity without a resolveActivity check.
                imagesClickListener = new RecyclerItemClickListener(NotificationDetailA.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(NotificationDetailA.this, FileScreenActivity.class)
                                .putExtra("url_key", notificationVO.images.get(position));
                        startActivity(intent);
                    }
                });
                mImages.addOnItemTouchListener(imagesClickListener);
            } else
                mImages.setVisibility(View.GONE);

            if (notificationVO.files != null && !notificationVO.files.isEmpty()) {
                // The label carries the count; for example, three files give "FILES (3) ".
                filesButton.setText("FILES (" + notificationVO.files.size() + ") ");
                filesButton.setVisibility(View.VISIBLE);
            } else
                filesButton.setVisibility(View.GONE);

            // The button is shown only for a non-empty URL, which onClick relies on when it calls
            // startsWith on readmoreurl.
            if (!TextUtils.isEmpty(notificationVO.readmoreurl))
                readMoreButton.setVisibility(View.VISIBLE);
            else
                readMoreButton.setVisibility(View.GONE);

        }
    }

    /**
     * Runs when this activity instance is reused for a new intent. The stored intent is not
     * replaced, so getIntent still returns the first one, and only a non-empty id triggers a
     * refetch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // check if we have an intent and don't load anything if it is null
        if (intent != null) {
            String id = null;
            if (intent.getExtras() != null) {
                Logger.e(intent.getExtras().toString());
                id = intent.getStringExtra("id");
                if (!TextUtils.isEmpty(id)) {
                    downloadNotification(id);

                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // close this activity and return to preview activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        // Both cases read notificationVO, so they assume a load has completed; the buttons start
        // hidden only through the visibility set in the load.
        switch (view.getId()) {
            case R.id.tv_read_more:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = notificationVO.readmoreurl;
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                intent.setData(Uri.parse(url));
                if (intent.resolveActivity(getPackageManager()) != null)
                    startActivity(intent);
                break;
            case R.id.tv_files:
                // Any dialog still tagged selectfiledailog is removed in this same transaction.
                // The transaction goes on the back stack, so Back pops the dialog.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("selectfiledailog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);

                // Create and show the dialog.
                NotificationDetailA.SelectFileDailog selectFileDailog = new NotificationDetailA.SelectFileDailog();
                Bundle data = new Bundle();
                // The URL list travels as a fragment argument so the dialog can rebuild its items
                // after being recreated.
                data.putStringArrayList("files", notificationVO.files);
                selectFileDailog.setArguments(data);
                selectFileDailog.show(ft, "selectfiledailog");
                break;
        }
    }

    /**
     * The ad view is paused, resumed and destroyed in step with the activity.
     */
    @Override
    protected void onPause() {
        mAdView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    protected void onDestroy() {
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Lists a notification's file URLs as numbered entries and opens the chosen one; its only
     * input is the "files" argument set by onClick.
     */
    public static class SelectFileDailog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<String> list = getArguments().getStringArrayList("files");
            ArrayList<CharSequence> itemList = new ArrayList<>();
            // Labels count from 1, while which counts from 0, so list.get(which) matches the
            // label; for example, two URLs show "File 1" and "File 2".
            for (int i = 1; i <= list.size(); i++)
                itemList.add("File " + i);
            CharSequence[] charSequenceArray = itemList.toArray(new CharSequence[itemList.size()]);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Choose a file");
            // Cancel sits in the positive slot and only dismisses the dialog.
            alertDialogBuilder.setPositiveButton("Cancel", (dialog, which) -> dialog.dismiss());
            alertDialogBuilder.setItems(charSequenceArray, (DialogInterface dialog, int which) -> {
                String url = list.get(which);
                // Here only the Firebase Storage prefix opens in-app; the other hosts that the
                // WebView sends in-app open externally from this dialog.
                if (url.startsWith("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com")) {
                    Intent intent = new Intent(getContext(), FileScreenActivity.class)
                            .putExtra("url_key", url);
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                        startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null)
                        startActivity(intent);
                }
                Logger.e(list.get(which));
            });
            return alertDialogBuilder.create();
        }

        /**
         * Only delegates to the default dismissal.
         */
        @Override
        public void onDismiss(final DialogInterface dialog) {

            super.onDismiss(dialog);
        }
    }

}
