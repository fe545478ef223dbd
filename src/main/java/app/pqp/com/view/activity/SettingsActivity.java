/*
 * Settings screen: one check box that keeps the "show answer" option of the questions screen in
 * the shared preferences (Constants.SHARED_PREF_IS_SHOW_ANSWER). Its views are bound by
 * SettingsActivity_ViewBinding.
 */
package app.pqp.com.view.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import app.pqp.com.R;
import app.pqp.com.util.Constants;

import butterknife.ButterKnife;

public class SettingsActivity extends BaseActivity {
    Toolbar toolbar;
    CheckBox showAnswerCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setUpToolBar(getString(R.string.settings), findViewById(android.R.id.content), true);

        showAnswerCb.setChecked(sharedPreferences.getBoolean(Constants.SHARED_PREF_IS_SHOW_ANSWER, true));
        showAnswerCb.setOnCheckedChangeListener((buttonView, isChecked) ->
                sharedPreferences.edit().putBoolean(Constants.SHARED_PREF_IS_SHOW_ANSWER, isChecked).apply());
    }
}
