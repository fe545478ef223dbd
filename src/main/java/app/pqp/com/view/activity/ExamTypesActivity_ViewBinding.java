package app.pqp.com.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;
import app.pqp.com.view.custom.CustomFontTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExamTypesActivity_ViewBinding implements Unbinder {
  private ExamTypesActivity target;

  public ExamTypesActivity_ViewBinding(ExamTypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamTypesActivity_ViewBinding(ExamTypesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qt_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ExamTypesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
