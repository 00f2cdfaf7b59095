/*
 * Shows the vacancy tutorial screen. After the base activity setup runs, it sets
 * activity_vacancy_tutorial as the content view and adds no other behavior.
 */
package jp.co.velsalio.tcarapps.vacancy.tutorial;

import android.os.Bundle;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;

/**
 * 空車チュートリアルActivity
 */
public final class VacancyTutorialActivity extends CommonBaseActivity {

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancy_tutorial);
    }
}
