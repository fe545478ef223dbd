/*
 * Shows the file named by the "url_key" extra full screen, under a banner ad. A URL containing
 * ".pdf" is downloaded whole by PdfDownloadTask on a background thread, and its bytes are
 * rendered in the PDFView. Any other valid URL is loaded into the zoomable PhotoView by Picasso,
 * with the progress indicator shown until the image arrives or fails. A failed download shows a
 * toast. Only one of the two views is made visible.
 */
package app.pqp.com.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import app.pqp.com.R;
import app.pqp.com.util.AdLoader;
import app.pqp.com.util.Utilities;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.io.ByteStreams;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileScreenActivity extends BaseActivity {
    PhotoView imageView;
    PDFView pdfView;
    private AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_screen);
        String imageUrl = getIntent().getStringExtra("url_key");
        // Finishing and returning here keeps every later step from running with a null or empty
        // URL.
        if (TextUtils.isEmpty(imageUrl)) {
            finish();
            return;
        }
        /*AD Implementation*/
        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdLoader(this, mAdView));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        imageView = findViewById(R.id.imageView);
        pdfView = findViewById(R.id.pdfView);
        // The test matches ".pdf" anywhere in the string, so a path such as files/paper.pdf?v=2
        // also counts as a PDF.
        if (imageUrl.contains(".pdf")) {
            pdfView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            new PdfDownloadTask().execute(imageUrl);
        } else {
            pdfView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if (URLUtil.isValidUrl(imageUrl)) {
                showProgressIndicator(true);
                Picasso.get().load(imageUrl).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        showProgressIndicator(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        showProgressIndicator(false);
                        Utilities.showToast(getString(R.string.error_loading_exam_types), FileScreenActivity.this);
                    }
                });
            } else {
                // An invalid URL gets this toast and leaves the image view empty.
                Utilities.showToast("Invalid image path!!!!", this);
            }
        }
    }

    /**
     * Downloads the URL passed as its first argument and returns the whole body as bytes; any
     * failure while connecting or reading is printed and turned into a null result, which is
     * reported instead of rendered.
     */
    private class PdfDownloadTask extends AsyncTask<String, Void, byte[]> {

        @Override
        protected byte[] doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // Guava's ByteStreams reads the stream to its end into one in-memory array, so the
                // whole PDF is held in memory before rendering. The stream and the connection are
                // closed after.
                try (InputStream input = connection.getInputStream()) {
                    return ByteStreams.toByteArray(input);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] pdfBytes) {
            if (pdfBytes == null) {
                Utilities.showToast(getString(R.string.error_loading_exam_types), FileScreenActivity.this);
                return;
            }
            pdfView.fromBytes(pdfBytes)
                    .enableAnnotationRendering(true)
                    .scrollHandle(new DefaultScrollHandle(FileScreenActivity.this))
                    .spacing(10)
                    .load();
        }
    }
}
