/*
 * Checks that SelectConditionActivity reconciles saved search conditions with the lists it loads
 * and writes the user's choices to the "tcp_quick_pref" preferences, and that MapBaseActivity's
 * next search applies them. The seeded preferences hold a class id the loaded lists lack, next to
 * a capacity and pack they contain. Once the view model reports loaded, the test checks what was
 * kept, picks a class from the dialog and saves with the setting button, which finishes the
 * screen. The map part then waits for the GoogleMap, searches around the current location at zoom
 * 15 and counts the markers.
 */
package jp.co.velsalio.tcarapps.selectCondition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapAreaFragment;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import standin.playservices.StandInMap;
import unnamed.ConditionSelectBinding;
import unnamed.MapAreaDataBinding;

/** The search conditions from the stand-in's lists, kept where the map's search reads them. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SelectConditionActivityTest extends AppTest {

    @Test
    public void choicesAreSavedAndStaleOnesDropped() throws Exception {
        logIn();
        SharedPreferences quick = app.getSharedPreferences("tcp_quick_pref", 0);
        // commit writes synchronously, so the values are stored before the activity is built and
        // reads them.
        quick.edit().putInt("carClassId", 9).putString("carRideCapacity", "5").putInt("packPlan", 2).commit();

        SelectConditionActivity activity = Robolectric.buildActivity(SelectConditionActivity.class).setup().get();
        SelectConditionFragment fragment = (SelectConditionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The message shows if the view model's isLoaded never turns true.
        assertTrue("the lists never came", runUntil(() -> Boolean.TRUE.equals(fragment.getViewModel().isLoaded.getValue())));

        // the class the lists lack is dropped; the capacity and pack they have stay chosen
        assertFalse(quick.contains("carClassId"));
        assertEquals("5", binding(fragment).btnCondition2.getText().toString());
        assertEquals(Integer.valueOf(2), fragment.getViewModel().selectedPack.planPack.getPackGoodsId());

        ConditionSelectBinding binding = binding(fragment);
        binding.btnCondition1.performClick();
        AlertDialog classes = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(classes).clickOnItem(2); // all, Basic, Premium, Middle
        runUntil(() -> true);
        assertEquals("Premium", binding.btnCondition1.getText().toString());
        binding.btnSetting.performClick();

        // Saved as 2, the id of the class picked at position 2, with the capacity removed and the
        // pack kept.
        assertEquals(2, quick.getInt("carClassId", 0));
        assertFalse("a new class resets the capacity", quick.contains("carRideCapacity"));
        assertEquals(2, quick.getInt("packPlan", 0));
        assertTrue(activity.isFinishing());

        // the map's next search: of the three stations in view only Yaesu has a Premium car
        MapBaseActivity map = Robolectric.buildActivity(MapBaseActivity.class).setup().get();
        MapAreaFragment area = ((MapBaseFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_base_container)).mapAreaFragment;
        // googleMap is set once the map is ready, after setup returns, so it is polled.
        assertTrue(runUntil(() -> area.googleMap != null));
        ((MapAreaDataBinding) area.binding).getSearchButton().performClick(); // my location
        // Zooms to 15 at the current target so the search covers the stations meant to be in view.
        area.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(area.googleMap.getCameraPosition().target, 15f));
        assertTrue(runUntil(() -> StandInMap.of(area.googleMap).markers().size() == 1));
        // The one marker's longitude identifies the station, compared within 1e-6 degrees.
        assertEquals(139.7702, StandInMap.of(area.googleMap).markers().get(0).getPosition().longitude, 1e-6);
    }

    private static ConditionSelectBinding binding(SelectConditionFragment fragment) {
        // The fragment's root view is the data-bound layout, so its binding gives the condition
        // buttons.
        return DataBindingUtil.getBinding(fragment.requireView());
    }
}
