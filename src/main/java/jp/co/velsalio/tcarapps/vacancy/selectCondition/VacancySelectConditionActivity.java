/*
 * Sets up the condition-selection screen: inflates its layout, wires the next button to a
 * ClickHandler built with 22 (the completion fragment builds one with 21) and sets the toolbar
 * title.
 */
package jp.co.velsalio.tcarapps.vacancy.selectCondition;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

import unnamed.ClickHandler;

public final class VacancySelectConditionActivity extends CommonBaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vacancy_select_condition);
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(new ClickHandler(this, 22));
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.label_toolbar_title_select_condition);
    }

}
