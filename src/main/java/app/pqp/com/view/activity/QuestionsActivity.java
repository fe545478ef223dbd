package app.pqp.com.view.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.model.APIResponse;
import app.pqp.com.model.QuestionsResponse;
import app.pqp.com.view.custom.CustomFontTextView;

import com.github.barteksc.pdfviewer.PDFView;

import io.github.kexanie.library.MathView;

// PLACEHOLDER (coordinator): replaced by the questions-screen helper.
public class QuestionsActivity extends BaseActivity implements QuestionsView {
    Toolbar toolbar;
    RecyclerView all_questions_rv;
    DrawerLayout drawer;
    ImageView omr_sheet_iv, report_iv, share_iv, favourite_iv, leftArrow, rightArrow;
    CustomFontTextView questions_count_tv, showExplainationTv, showAnswerTv, tvQNo;
    CardView cardView;
    MathView tvQuestion;
    RelativeLayout questionCssRl, menusRl;
    LinearLayout navigationLl, bottomNavigationLayout;
    PDFView pdfView;

    public void showQuestions(QuestionsResponse questionsResponse) {
    }

    public void showMessage(String message) {
    }

    public void showMessage(int message) {
    }

    public void showResponse(APIResponse apiResponse) {
    }

    public void showPdfFile(String fileName) {
    }

    public Context getContext() {
        return this;
    }
}
