/*
 * Looks up the questions screen's twenty views by resource id and stores them in
 * QuestionsActivity's fields, with no click listeners attached. Binding happens once, in the
 * constructor, and unbind clears every field. Calling unbind a second time throws. Any missing id
 * or mismatched view class makes binding fail right away, so the layout and these field types must
 * stay in step.
 */
package app.pqp.com.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import io.github.kexanie.library.MathView;

public class QuestionsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private QuestionsActivity target;

    /**
     * Binds against the decor view, so the content view must be set first or the lookups fail.
     */
    public QuestionsActivity_ViewBinding(QuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionsActivity_ViewBinding(QuestionsActivity target, View source) {
        this.target = target;

        // Each lookup is required: it throws with the quoted field description when the id is
        // absent or the view there has a different class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.all_questions_rv = Utils.findRequiredViewAsType(source, R.id.all_questions_rv, "field 'all_questions_rv'", RecyclerView.class);
        // The field name and the id differ here (drawer versus drawer_layout); the id is what the
        // layout must contain.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.omr_sheet_iv = Utils.findRequiredViewAsType(source, R.id.omr_sheet_iv, "field 'omr_sheet_iv'", ImageView.class);
        target.report_iv = Utils.findRequiredViewAsType(source, R.id.report_iv, "field 'report_iv'", ImageView.class);
        target.share_iv = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'share_iv'", ImageView.class);
        target.favourite_iv = Utils.findRequiredViewAsType(source, R.id.favourite_iv, "field 'favourite_iv'", ImageView.class);
        target.questions_count_tv = Utils.findRequiredViewAsType(source, R.id.questions_count_tv, "field 'questions_count_tv'", CustomFontTextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        // Checked against MathView, so the layout must declare that class at this id; a plain text
        // view would fail the type check.
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", MathView.class);
        target.leftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'leftArrow'", ImageView.class);
        target.showExplainationTv = Utils.findRequiredViewAsType(source, R.id.show_explaination_tv, "field 'showExplainationTv'", CustomFontTextView.class);
        target.showAnswerTv = Utils.findRequiredViewAsType(source, R.id.show_answer_tv, "field 'showAnswerTv'", CustomFontTextView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
        target.questionCssRl = Utils.findRequiredViewAsType(source, R.id.question_css_rl, "field 'questionCssRl'", RelativeLayout.class);
        target.menusRl = Utils.findRequiredViewAsType(source, R.id.menus_rl, "field 'menusRl'", RelativeLayout.class);
        target.navigationLl = Utils.findRequiredViewAsType(source, R.id.navigation_ll, "field 'navigationLl'", LinearLayout.class);
        target.tvQNo = Utils.findRequiredViewAsType(source, R.id.tv_q_no, "field 'tvQNo'", CustomFontTextView.class);
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        // Again the field and the id differ: bottomNavigationLayout is found at
        // navigation_bottom_ll.
        target.bottomNavigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_bottom_ll, "field 'bottomNavigationLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsActivity target = this.target;
        // A repeated unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding views after teardown, so any later
        // access to them sees null.
        target.toolbar = null;
        target.all_questions_rv = null;
        target.drawer = null;
        target.omr_sheet_iv = null;
        target.report_iv = null;
        target.share_iv = null;
        target.favourite_iv = null;
        target.questions_count_tv = null;
        target.cardView = null;
        target.tvQuestion = null;
        target.leftArrow = null;
        target.showExplainationTv = null;
        target.showAnswerTv = null;
        target.rightArrow = null;
        target.questionCssRl = null;
        target.menusRl = null;
        target.navigationLl = null;
        target.tvQNo = null;
        target.pdfView = null;
        target.bottomNavigationLayout = null;
    }
}
