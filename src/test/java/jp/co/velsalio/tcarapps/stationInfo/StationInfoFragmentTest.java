/*
 * Exercises the station sheet that opens from a map marker, on a fixed 360x640 dp screen so
 * on-screen positions are reproducible. tapStation builds MapBaseActivity, waits for the map,
 * centres on the device location, zooms to 15 and taps the marker at a given longitude. sheet(),
 * mapArea() and carRow() then reach into fragment managers and bindings to read what was shown.
 * The first test walks tabs, car rows, the timetable launch, the service guide and a second
 * station; the second checks that the guide survives recreation. Both call logIn() first and
 * expect exactly three markers near the device.
 */
package jp.co.velsalio.tcarapps.stationInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import jp.co.velsalio.tcarapps.stationServiceGuide.StationServiceGuideFragment;
import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoActivity;
import standin.playservices.StandInMap;
import unnamed.CarInfoBinding;
import unnamed.MapAreaDataBinding;
import unnamed.TimetableInfoModel;

/** A station's sheet from a marker tap, its car-class tabs and pages, the cars with their timetables. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StationInfoFragmentTest extends AppTest {
    /**
     * Kept so a test can recreate the same activity; activity is then replaced with the rebuilt
     * instance.
     */
    private ActivityController<MapBaseActivity> controller;
    private MapBaseActivity activity;

    /**
     * The map area is reached through the MapBaseFragment in map_base_container and looked up on
     * every call, so it follows whichever fragment is current.
     */
    private MapAreaFragment mapArea() {
        return ((MapBaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_base_container)).mapAreaFragment;
    }

    /**
     * Looked up anew on each call; the second-station check calls it again rather than reusing an
     * earlier reference.
     */
    private StationInfoFragment sheet() {
        return (StationInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The map at the device's place, zoomed in as a user would until its stations show as markers; then a tap on one. */
    private void tapStation(double longitude) throws InterruptedException {
        controller = Robolectric.buildActivity(MapBaseActivity.class).setup();
        activity = controller.get();
        // googleMap is not set right away, so nothing touches the map until it is non-null.
        assertTrue(runUntil(() -> mapArea().googleMap != null));
        ((MapAreaDataBinding) mapArea().binding).getSearchButton().performClick(); // my location
        mapArea().googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapArea().googleMap.getCameraPosition().target, 15f));
        StandInMap map = StandInMap.of(mapArea().googleMap);
        // Exactly three markers are expected near the device location; any other count fails here,
        // before a tap is tried.
        assertTrue("no markers", runUntil(() -> map.markers().size() == 3));
        // Markers are matched by exact double equality on longitude, so the value passed must
        // equal the marker's longitude exactly; no match makes get() throw NoSuchElementException.
        Marker marker = map.markers().stream().filter(m -> m.getPosition().longitude == longitude).findFirst().get();
        map.tap(marker);
    }

    /** The first car row of the shown page of a car class, once it is laid out. */
    private CarInfoBinding carRow(String classNm) {
        // Scans the sheet's child pages for a CarInfoFragment of the given class name whose view
        // exists. It returns the binding of the first laid-out RecyclerView child that is a car
        // row, or null while none is laid out, which lets runUntil wait on it.
        for (Fragment page : sheet().getChildFragmentManager().getFragments()) {
            if (page instanceof CarInfoFragment && page.getView() != null && classNm.equals(((CarInfoFragment) page).carClassDto.getClassNm())) {
                for (int i = 0; i < ((CarInfoFragment) page).binding.recyclerView.getChildCount(); i++) {
                    View row = ((CarInfoFragment) page).binding.recyclerView.getChildAt(i);
                    // Rows of the list may carry other bindings; only CarInfoBinding rows count.
                    if (DataBindingUtil.getBinding(row) instanceof CarInfoBinding) {
                        return DataBindingUtil.getBinding(row);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives the screen rectangle of a view from its location and size, for overlap checks; for
     * example, a 100x40 view at (20, 300) gives Rect(20, 300, 120, 340).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aMarkerTapShowsTheStationsClassesCarsAndTimetables() throws Exception {
        logIn();
        tapStation(139.7671); // Marunouchi Central: Compact A (Basic), Van B (Middle)

        // The car page appears only after loading, so the sheet is read only once a Basic row
        // exists.
        assertTrue("no car page", runUntil(() -> carRow("Basic") != null));
        StationInfoFragment sheet = sheet();
        // The sheet is expected to open collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.bottomSheet.getState());
        assertEquals("Marunouchi Central", sheet.binding.drawerStationNameTV.getText().toString());
        ArrayList<View> labels = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case, so exactly
        // one match means the label shows once.
        sheet.binding.rootV.findViewsWithText(labels, "Partner parking discount", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        // There is one tab per car class at this station, in the order Basic then Middle.
        assertEquals(2, sheet.binding.tabLayout.getTabCount());
        assertEquals("Basic", sheet.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Middle", sheet.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Compact A", carRow("Basic").carNameText.getText().toString());
        // the day's 96 quarter hours: a line and 24 hours
        assertEquals(25, carRow("Basic").timetableView.getChildCount());

        sheet.binding.tabLayout.getTabAt(1).select();
        // The Middle page is read only after it has a laid-out row.
        assertTrue("no page of the second class", runUntil(() -> carRow("Middle") != null));
        assertEquals("Van B", carRow("Middle").carNameText.getText().toString());

        carRow("Middle").timetableButton.performClick();
        // The timetable button starts TimetableInfoActivity with the car as a serializable
        // TimetableInfoModel under "keyTimetableInfoModel"; its station code and car id must be
        // those of this station's Van B car.
        Intent timetable = nextStartedActivity();
        assertTrue(opens(timetable, TimetableInfoActivity.class));
        TimetableInfoModel car = (TimetableInfoModel) timetable.getSerializableExtra("keyTimetableInfoModel");
        assertEquals("ST0001", car.stationCd);
        assertEquals(1002L, car.carId);

        // the service guide's area sits clear of CLOSE, so it can be read and tapped
        assertFalse(Rect.intersects(onScreen(sheet.binding.moreLayout), onScreen(sheet.getView().findViewById(R.id.station_info_close))));
        // The guide opens into the activity's guide_container rather than inside the sheet, hence
        // the lookup through the activity's fragment manager.
        sheet.binding.moreLayout.performClick();
        assertTrue(runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.guide_container) instanceof StationServiceGuideFragment));

        // then a station without labels shows none
        StandInMap map = StandInMap.of(mapArea().googleMap);
        // Tapping a second marker while the sheet is open must switch it to that station, which is
        // waited for by its name.
        map.tap(map.markers().stream().filter(m -> m.getPosition().longitude == 139.7745).findFirst().get()); // Nihonbashi: no labels
        assertTrue(runUntil(() -> "Nihonbashi Car Station".equals(sheet().binding.drawerStationNameTV.getText().toString())));
        labels.clear();
        sheet().binding.rootV.findViewsWithText(labels, "Partner parking discount", View.FIND_VIEWS_WITH_TEXT);
        // Zero matches shows the previous station's label did not carry over.
        assertEquals(0, labels.size());
    }

    @Test
    public void theServiceGuideKeepsItsStationWhenTheScreenIsRecreated() throws Exception {
        logIn();
        tapStation(139.7671); // Marunouchi Central: a partnership label
        assertTrue("no car page", runUntil(() -> carRow("Basic") != null));
        sheet().binding.moreLayout.performClick();
        // The guide must be showing before recreation, or the later check would not test
        // restoration.
        assertTrue(runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.guide_container) instanceof StationServiceGuideFragment));

        // a rotation: the guide comes back with the station's partnership
        activity = controller.recreate().get();
        // recreate() destroys and rebuilds the activity, so the guide is a restored fragment whose
        // view must exist again before it is searched.
        assertTrue(runUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.guide_container) != null));
        ArrayList<View> labels = new ArrayList<>();
        activity.getSupportFragmentManager().findFragmentById(R.id.guide_container).getView()
                .findViewsWithText(labels, "Partner parking discount", View.FIND_VIEWS_WITH_TEXT);
        // One label means the restored guide still holds the station's partnership data.
        assertEquals(1, labels.size());
    }
}
