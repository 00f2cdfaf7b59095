/*
 * Sets up a simple screen: after the base activity setup it sets the layout, attaches a
 * ClickHandler built with this activity and 15 to the back button, and sets the title text from a
 * string resource.
 */
package jp.co.velsalio.tcarapps.selectCondition;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.ClickHandler;

public final class SelectConditionActivity extends CommonBaseActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_condition);
        ((Button) findViewById(R.id.back_button)).setOnClickListener(
                new ClickHandler(this, 15));
        ((TextView) findViewById(R.id.title_label)).setText(R.string.condition_select_default_text);
    }
}
