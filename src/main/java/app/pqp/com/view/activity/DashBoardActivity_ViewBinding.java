package app.pqp.com.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

public class DashBoardActivity_ViewBinding implements Unbinder {
  private DashBoardActivity target;

  private View allExamsIvView;
  private View allExamsTvView;
  private View academicexamsIvView;
  private View academicexamsTvView;
  private View competitiveexamsIvView;
  private View competitiveexamsTvView;
  private View entranceexamsIvView;
  private View entranceexamsTvView;
  private View eligibilityexamsIvView;
  private View eligibilityexamsTvView;
  private View otherexamsIvView;
  private View otherexamsTvView;
  private View getSubscribeTvView;

  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashBoardActivity_ViewBinding(final DashBoardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.all_exams_iv, "field 'allExamsIv' and method 'onClick'");
    target.allExamsIv = Utils.castView(view, R.id.all_exams_iv, "field 'allExamsIv'", ImageView.class);
    allExamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_exams_tv, "field 'allExamsTv' and method 'onClick'");
    target.allExamsTv = Utils.castView(view, R.id.all_exams_tv, "field 'allExamsTv'", CustomFontTextView.class);
    allExamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.academicexams_iv, "field 'academicexamsIv' and method 'onClick'");
    target.academicexamsIv = Utils.castView(view, R.id.academicexams_iv, "field 'academicexamsIv'", ImageView.class);
    academicexamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.academicexams_tv, "field 'academicexamsTv' and method 'onClick'");
    target.academicexamsTv = Utils.castView(view, R.id.academicexams_tv, "field 'academicexamsTv'", CustomFontTextView.class);
    academicexamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.competitiveexams_iv, "field 'competitiveexamsIv' and method 'onClick'");
    target.competitiveexamsIv = Utils.castView(view, R.id.competitiveexams_iv, "field 'competitiveexamsIv'", ImageView.class);
    competitiveexamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.competitiveexams_tv, "field 'competitiveexamsTv' and method 'onClick'");
    target.competitiveexamsTv = Utils.castView(view, R.id.competitiveexams_tv, "field 'competitiveexamsTv'", CustomFontTextView.class);
    competitiveexamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entranceexams_iv, "field 'entranceexamsIv' and method 'onClick'");
    target.entranceexamsIv = Utils.castView(view, R.id.entranceexams_iv, "field 'entranceexamsIv'", ImageView.class);
    entranceexamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entranceexams_tv, "field 'entranceexamsTv' and method 'onClick'");
    target.entranceexamsTv = Utils.castView(view, R.id.entranceexams_tv, "field 'entranceexamsTv'", CustomFontTextView.class);
    entranceexamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eligibilityexams_iv, "field 'eligibilityexamsIv' and method 'onClick'");
    target.eligibilityexamsIv = Utils.castView(view, R.id.eligibilityexams_iv, "field 'eligibilityexamsIv'", ImageView.class);
    eligibilityexamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eligibilityexams_tv, "field 'eligibilityexamsTv' and method 'onClick'");
    target.eligibilityexamsTv = Utils.castView(view, R.id.eligibilityexams_tv, "field 'eligibilityexamsTv'", CustomFontTextView.class);
    eligibilityexamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherexams_iv, "field 'otherexamsIv' and method 'onClick'");
    target.otherexamsIv = Utils.castView(view, R.id.otherexams_iv, "field 'otherexamsIv'", ImageView.class);
    otherexamsIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherexams_tv, "field 'otherexamsTv' and method 'onClick'");
    target.otherexamsTv = Utils.castView(view, R.id.otherexams_tv, "field 'otherexamsTv'", CustomFontTextView.class);
    otherexamsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_subscribe, "field 'getSubscribeTv' and method 'onClick'");
    target.getSubscribeTv = Utils.castView(view, R.id.tv_get_subscribe, "field 'getSubscribeTv'", TextView.class);
    getSubscribeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.allExamsIv = null;
    target.allExamsTv = null;
    target.academicexamsIv = null;
    target.academicexamsTv = null;
    target.competitiveexamsIv = null;
    target.competitiveexamsTv = null;
    target.entranceexamsIv = null;
    target.entranceexamsTv = null;
    target.eligibilityexamsIv = null;
    target.eligibilityexamsTv = null;
    target.otherexamsIv = null;
    target.otherexamsTv = null;
    target.navView = null;
    target.drawerLayout = null;
    target.getSubscribeTv = null;

    allExamsIvView.setOnClickListener(null);
    allExamsIvView = null;
    allExamsTvView.setOnClickListener(null);
    allExamsTvView = null;
    academicexamsIvView.setOnClickListener(null);
    academicexamsIvView = null;
    academicexamsTvView.setOnClickListener(null);
    academicexamsTvView = null;
    competitiveexamsIvView.setOnClickListener(null);
    competitiveexamsIvView = null;
    competitiveexamsTvView.setOnClickListener(null);
    competitiveexamsTvView = null;
    entranceexamsIvView.setOnClickListener(null);
    entranceexamsIvView = null;
    entranceexamsTvView.setOnClickListener(null);
    entranceexamsTvView = null;
    eligibilityexamsIvView.setOnClickListener(null);
    eligibilityexamsIvView = null;
    eligibilityexamsTvView.setOnClickListener(null);
    eligibilityexamsTvView = null;
    otherexamsIvView.setOnClickListener(null);
    otherexamsIvView = null;
    otherexamsTvView.setOnClickListener(null);
    otherexamsTvView = null;
    getSubscribeTvView.setOnClickListener(null);
    getSubscribeTvView = null;
  }
}
