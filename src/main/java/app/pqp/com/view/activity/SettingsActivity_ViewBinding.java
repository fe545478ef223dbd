/*
 * Binds SettingsActivity's toolbar and show-answer checkbox from the layout by id, and unbind
 * nulls both. A second unbind throws, and a missing id or wrong class fails at bind time.
 */
package app.pqp.com.view.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import app.pqp.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // The decor view is the lookup root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.showAnswerCb = Utils.findRequiredViewAsType(source, R.id.show_answer_cb, "field 'showAnswerCb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.showAnswerCb = null;
    }
}
