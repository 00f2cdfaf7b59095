/*
 * Follows a vacancy wait from start to end. A logged-in user with a saved period turns on the
 * map's vacancy toggle and sees a tutorial. The conditions screen then sets range and car class, a
 * station tap draws its area circle and registers a wait with the password, and the complete
 * screen must show the receipt number the server lists. Started screens do not run by themselves:
 * each intent is taken from nextStartedActivity and built with Robolectric. Fragments are found by
 * a recursive search through child managers, and list dialogs are answered by position. The second
 * test checks that saved conditions the loaded lists lack are reset.
 */
package jp.co.velsalio.tcarapps.vacancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcarapps.vacancy.complete.VacancyCompleteActivity;
import jp.co.velsalio.tcarapps.vacancy.complete.VacancyCompleteFragment;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionActivity;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcarapps.vacancy.tutorial.VacancyTutorialActivity;
import jp.co.velsalio.tcarapps.vacancy.tutorial.VacancyTutorialFragment;
import jp.co.velsalio.tcpapps.logic.ReserveLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoListInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;
import standin.playservices.StandInMap;
import unnamed.BaseAuthCodeBinding;
import unnamed.FragmentVacancyCompleteBinding;
import unnamed.LogicProvider;
import unnamed.MapAreaDataBinding;
import unnamed.ReservationPrefs;

/** Waiting for a vacancy around a station, from the map's vacancy mode to the complete screen. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VacancyTest extends AppTest {

    /**
     * Depth-first search that checks each fragment before its children and returns the first of
     * the type, or null. Children are read only from added fragments, which keeps
     * getChildFragmentManager away from fragments without a host.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static <T> T fragment(FragmentManager manager, Class<T> type) {
        return find(manager.getFragments(), type);
    }

    /** Picks an entry of the list dialog that shows now. */
    private static void pick(int position) throws InterruptedException {
        // Waits for a showing alert dialog and clicks its list item at the zero-based position, so
        // pick(1) is the second entry. It then idles the main looper so the click's handlers have
        // run before the caller continues.
        assertTrue(runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The period the map keeps (tomorrow 10:00-12:00), as the map's date dialogs store it. */
    private void choosePeriod() {
        // Seconds are left as they are, but the yyyyMMddHHmm format drops them, so the stored
        // period starts exactly at 10:00.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 2);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.JAPAN);
        ReservationPrefs prefs = new ReservationPrefs(app);
        prefs.putPref("pref_common", "KEY_RESERVE_START_DATE", format.format(start.getTime()));
        prefs.putPref("pref_common", "KEY_RESERVE_END_DATE", format.format(end.getTime()));
    }

    private VacancySelectConditionFragment openConditions(Intent intent) throws InterruptedException {
        VacancySelectConditionActivity screen = Robolectric.buildActivity(VacancySelectConditionActivity.class, intent).setup().get();
        VacancySelectConditionFragment conditions = fragment(screen.getSupportFragmentManager(), VacancySelectConditionFragment.class);
        // The view model's texts and the saved values are read only after loaded becomes TRUE.
        assertTrue(runUntil(() -> Boolean.TRUE.equals(conditions.getViewModel().loaded.getValue())));
        return conditions;
    }

    @Test
    public void waitIsRegisteredFromTheMapsVacancyMode() throws Exception {
        logIn();
        choosePeriod();
        MapBaseActivity activity = Robolectric.buildActivity(MapBaseActivity.class).setup().get();
        // A one-element array lets the lambda store the found fragment, since a lambda may capture
        // only effectively final locals.
        MapAreaFragment[] area = new MapAreaFragment[1];
        assertTrue(runUntil(() -> (area[0] = fragment(activity.getSupportFragmentManager(), MapAreaFragment.class)) != null
                && area[0].googleMap != null));
        MapAreaDataBinding mapBinding = (MapAreaDataBinding) area[0].binding;
        StandInMap map = StandInMap.of(area[0].googleMap);
        area[0].googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(area[0].googleMap.getCameraPosition().target, 15f));
        mapBinding.getSearchButton().performClick(); // my location
        // Three markers near the device must show before vacancy mode is tried.
        assertTrue(runUntil(() -> map.markers().size() == 3));

        // vacancy mode on: the tutorial first, "don't show again" checked
        mapBinding.getToggleButton().performClick();
        // The toggle sets fromVacancySearch at once, while the tutorial is only recorded as a
        // started intent and is built here to act on it.
        assertTrue(area[0].getViewModel().fromVacancySearch.getValue());
        Intent tutorialIntent = nextStartedActivity();
        assertTrue(opens(tutorialIntent, VacancyTutorialActivity.class));
        VacancyTutorialActivity tutorial = Robolectric.buildActivity(VacancyTutorialActivity.class, tutorialIntent).setup().get();
        VacancyTutorialFragment tutorialFragment = fragment(tutorial.getSupportFragmentManager(), VacancyTutorialFragment.class);
        // The box is checked before the secondary button closes the tutorial; the last block
        // relies on the stored choice.
        tutorialFragment.binding.button.setChecked(true);
        tutorialFragment.binding.secondaryButton.performClick();
        assertTrue(tutorial.isFinishing());

        // the conditions: 1 km, class Premium
        mapBinding.button.performClick();
        Intent conditionIntent = nextStartedActivity();
        assertTrue(opens(conditionIntent, VacancySelectConditionActivity.class));
        VacancySelectConditionFragment conditions = openConditions(conditionIntent);
        BaseAuthCodeBinding conditionBinding = DataBindingUtil.getBinding(conditions.requireView());
        // Per the asserts below, the list at position 1 gives range code 1000 and the list at
        // position 2 gives class id 2.
        conditionBinding.warningButton.performClick();
        pick(1);
        conditionBinding.messageButton.performClick();
        pick(2);
        conditionBinding.confirmButton.performClick();
        assertTrue(conditions.requireActivity().isFinishing());
        ReservationPrefs prefs = new ReservationPrefs(app);
        assertEquals(1000, prefs.getVacancyRange().getRangeCd());
        assertEquals(2, prefs.getCarClassId());

        // the station: its area circle, then the wait registered with the password
        Marker station = null;
        // The station is matched by latitude within 1e-6 rather than exact equality; if several
        // markers matched, the last one would win.
        for (Marker marker : map.markers()) {
            if (Math.abs(marker.getPosition().latitude - 35.6797) < 1e-6) {
                station = marker;
            }
        }
        map.tap(station);
        assertTrue(runUntil(() -> map.circles().size() == 1));
        // There is one circle, whose radius equals the chosen range of 1000 m.
        assertEquals(1000.0, map.circles().get(0).getRadius(), 0.0);
        StationInfoFragment sheet = fragment(activity.getSupportFragmentManager(), StationInfoFragment.class);
        // The register button is clicked only once it is visible.
        assertTrue(runUntil(() -> sheet.requireView().findViewById(R.id.station_info_vacancy_regist).getVisibility() == View.VISIBLE));
        sheet.requireView().findViewById(R.id.station_info_vacancy_regist).performClick();
        // The password prompt from the register tap must accept the password before the complete
        // screen is sought.
        assertTrue(enterPassword("pass1234"));
        Intent completeIntent = nextStartedActivity();
        // Other screens may have been started first, so intents are taken until one opens
        // VacancyCompleteActivity; running out leaves null, which fails the next check.
        while (completeIntent != null && !opens(completeIntent, VacancyCompleteActivity.class)) {
            completeIntent = nextStartedActivity();
        }
        assertNotNull(completeIntent);

        // the receipt number on the complete screen, and the wait in the member's list
        VacancyCompleteActivity complete = Robolectric.buildActivity(VacancyCompleteActivity.class, completeIntent).setup().get();
        View completeView = fragment(complete.getSupportFragmentManager(), VacancyCompleteFragment.class).requireView();
        FragmentVacancyCompleteBinding completeBinding = DataBindingUtil.getBinding(completeView);
        // The wait list is read directly from ReserveLogic with the stored device id and token;
        // exactly one wait must exist, and the receipt text is the label, a colon and its request
        // id.
        ReserveInfoListInDto in = new ReserveInfoListInDto();
        in.setSmartPhoneId(prefs.getSmartPhoneId());
        in.setAccessToken(prefs.getAuthToken());
        in.setAppVersionNo("2.13.21");
        List<VacantInfoDto> waits = LogicProvider.INSTANCE.getLogic(ReserveLogic.class).selectReserveInfoListForTcar(in).getVacantInfoList();
        assertEquals(1, waits.size());
        assertEquals(app.getString(R.string.vacancy_receipt_label) + app.getString(R.string.label_colon) + waits.get(0).getRequestId(),
                completeBinding.firstText.getText().toString());
        assertEquals("Yaesu Mechanical Parking", waits.get(0).getStationNm());
        // The chosen conditions must reach the server: radius 1000 and class Premium at the tapped
        // station.
        assertEquals(1000, waits.get(0).getRadius());
        assertEquals("Premium", waits.get(0).getCarClassNm());

        // vacancy mode off, and on again without the tutorial ("don't show again")
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before
        }
        // The loop above empties the started-intent queue, so the final null check concerns only
        // what these toggles start.
        mapBinding.getToggleButton().performClick();
        assertFalse(area[0].getViewModel().fromVacancySearch.getValue());
        mapBinding.getToggleButton().performClick();
        assertTrue(area[0].getViewModel().fromVacancySearch.getValue());
        // Idling runs anything the toggle posted before the check that no tutorial started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void savedValuesTheListsLackAreDropped() throws Exception {
        logIn();
        ReservationPrefs prefs = new ReservationPrefs(app);
        // Saves a 700 m range and class id 9, which the loaded lists do not offer.
        prefs.putOrRemovePref("{\"rangeCd\":700,\"rangeAlias\":\"700 m\"}", "vacancyRadius");
        prefs.saveCarClassId(9);
        VacancySelectConditionFragment conditions = openConditions(new Intent(app, VacancySelectConditionActivity.class));
        // Unknown saved values are dropped. The range text falls back to the input_station string,
        // the stored radius becomes "", the range falls back to code 500 and the class id to 0.
        assertEquals(app.getString(R.string.input_station), conditions.getViewModel().rangeInformationText.getValue());
        assertEquals("", prefs.getPref("tcp_quick_pref", "vacancyRadius"));
        assertEquals(500, prefs.getVacancyRange().getRangeCd());
        assertEquals(0, prefs.getCarClassId());
        // a saved value that the lists hold stays
        prefs.saveCarClassId(3);
        // Class id 3 is in the loaded list, so it shows as Middle and stays saved.
        conditions = openConditions(new Intent(app, VacancySelectConditionActivity.class));
        assertEquals("Middle", conditions.getViewModel().carClassText.getValue());
        assertEquals(3, prefs.getCarClassId());
    }
}
