package app.pqp.com.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.pqp.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

public class HierarchyActivity_ViewBinding implements Unbinder {
  private HierarchyActivity target;

  public HierarchyActivity_ViewBinding(HierarchyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HierarchyActivity_ViewBinding(HierarchyActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llHierarchy = Utils.findRequiredViewAsType(source, R.id.ll_hierarchy, "field 'llHierarchy'", LinearLayout.class);
    target.imageViewSwipe = Utils.findRequiredViewAsType(source, R.id.img_swipe, "field 'imageViewSwipe'", GifImageView.class);
  }

  @Override
  public void unbind() {
    HierarchyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llHierarchy = null;
    target.imageViewSwipe = null;
  }
}
