/*
 * Sets the activity_testing layout and looks up its PDF view. It also holds standalone helpers:
 * one escapes quotes and backslashes in TeX, one picks an entry from the tex_examples string
 * array, and one reads a whole asset file into a String. None of them is called from onCreate.
 */
package app.pqp.com.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.pqp.com.R;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Test screen that shows a PDF view.
 */
public class TestingActivity extends AppCompatActivity {

    private int exampleIndex = 0;

    private boolean mmltoggle = false;
    String data;


    /**
     * Escapes a TeX string: every single quote and backslash gets an extra backslash
     * and newline characters are dropped.
     *
     * @param math
     *            the TeX string which needs to be escaped
     * @return the escaped TeX string
     */
    private String doubleEscapeTeX(String math) {
        String doubleEscaped = "";

        // Example: a'\b followed by a newline becomes a\'\\b. The quote gains a leading backslash,
        // the backslash is doubled and the newline disappears.
        for (int i = 0; i < math.length(); i++) {
            /*
             * A single quote is preceded by an extra \.
             */
            if (math.charAt(i) == '\'') {
                doubleEscaped += "\\";
            }
            /*
             * Newline characters are dropped, so multiline TeX ends up
             * concatenated into a single line.
             */
            if (math.charAt(i) != '\n') {
                doubleEscaped += math.charAt(i);
            }
            /*
             * Copy the string character-by-character, adding an extra \ for
             * each \ encountered.
             */
            if (math.charAt(i) == '\\') {
                doubleEscaped += "\\";
            }
        }

        return doubleEscaped;
    }


    /**
     * Returns one of the bundled TeX examples as a String.
     *
     * @param position
     *            the index of the example to return
     * @return bundled TeX expression
     */
    private String getExample(int position) {
        String[] examples = getResources().getStringArray(R.array.tex_examples);
        // position must lie within the tex_examples array, or an ArrayIndexOutOfBoundsException is
        // thrown.
        return examples[position];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        PDFView pdfView =(PDFView) findViewById(R.id.pdfView);
    }

    /**
     * Reads an asset into a String and returns an empty string when opening or reading throws
     * IOException.
     */
    public String LoadData(String inFile) {
        String tContents = "";

        try {
            InputStream stream = getAssets().open(inFile);

            // The buffer is sized from available() and filled by one read call, then decoded with
            // the platform default charset.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            tContents = new String(buffer);
        } catch (IOException e) {
        }

        return tContents;

    }
}
