package unnamed;

import android.view.View;

import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoActivity;
import jp.co.velsalio.tcarapps.vacancy.complete.VacancyCompleteFragment;
import jp.co.velsalio.tcarapps.vacancy.tutorial.VacancyTutorialFragment;

/**
 * Button clicks of the timetable and vacancy-wait screens; kind selects the action:
 * 17 the timetable toolbar's back button, 19 "back to the map" on the vacancy-wait completion
 * screen, 20 the tutorial's OK button (a checked "do not show again" box is stored, then the
 * tutorial closes).
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ScreenActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 17:
                // Through the back dispatcher, so registered back callbacks run.
                ((TimetableInfoActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19: {
                VacancyCompleteFragment fragment = (VacancyCompleteFragment) this.target;
                // CLEAR_TOP closes the screens above the map.
                fragment.getCommonActivity().startActivityClearTop(MapBaseActivity.class);
                return;
            }
            default: {
                VacancyTutorialFragment fragment = (VacancyTutorialFragment) this.target;
                // MapAreaAction kind 0 opens the tutorial while this flag is false.
                if (fragment.binding.button.isChecked()) {
                    fragment.getCommon().putPref("tcp_quick_pref_vacancy_tutorial", "disableVacancyTutorial", true);
                }
                fragment.requireActivity().finish();
                return;
            }
        }
    }
}
