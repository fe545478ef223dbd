/*
 * Binds SubjectsActivity's toolbar and RecyclerView from the layout by id, and unbind clears both
 * fields. A second unbind throws because the target is already null.
 */
package app.pqp.com.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.pqp.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubjectsActivity_ViewBinding implements Unbinder {
    private SubjectsActivity target;

    public SubjectsActivity_ViewBinding(SubjectsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubjectsActivity_ViewBinding(SubjectsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Required lookup: throws if the layout has no recyclerView id or the view there is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SubjectsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
