/*
 * Checks news across three screens. Building MapBaseActivity starts a sync, which the test detects
 * through the "NEW_ARRIVAL" flag and the "GET_DATE" mark in preferences. TcpHelpActivity then
 * shows a mark on its what's-new item, whose button starts TcpNewsActivity. That list is checked
 * for its count, the first row's fields and its link. The flag must read false once the list has
 * been shown.
 */
package jp.co.velsalio.tcarapps.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.map.MapBaseActivity;

/** The map syncs the server's news into the local table; what's new lists them, newest first. */
public class TcpNewsActivityTest extends AppTest {

    @Test
    public void mapSyncsTheNewsThatWhatsNewLists() throws Exception {
        Robolectric.buildActivity(MapBaseActivity.class).setup();
        // The poll ends only when the flag is true and the date mark is non-empty, so neither one
        // alone ends it.
        assertTrue("no news synced", runUntil(() -> app.getSharedPreferences("NEW_ARRIVAL", 0).getBoolean("KEY_NEW_ARRIVAL", false)
                && !app.getSharedPreferences("GET_DATE", 0).getString("KEY_GET_DATE", "").isEmpty()));
        String dateMark = app.getSharedPreferences("GET_DATE", 0).getString("KEY_GET_DATE", "");
        // The mark is kept to the minute as four-digit year, two-digit month and day, then hours
        // and minutes.
        assertTrue(dateMark, dateMark.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        TcpHelpActivity help = Robolectric.buildActivity(TcpHelpActivity.class).setup().get();
        TextView whatsNew = help.findViewById(R.id.layoutWhatsNew).findViewById(R.id.helpItemTextView);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the mark is expected.
        assertNotNull("no new-arrival mark", whatsNew.getCompoundDrawables()[2]);
        // Clearing first makes nextStartedActivity return what the button starts, not the screens
        // the map started.
        shadowOf(app).clearNextStartedActivities(); // what the map opened
        help.findViewById(R.id.layoutWhatsNew).findViewById(R.id.helpItemButton).performClick();
        Intent next = nextStartedActivity();
        assertTrue(String.valueOf(next), opens(next, TcpNewsActivity.class));
        TcpNewsActivity news = Robolectric.buildActivity(TcpNewsActivity.class, next).setup().get();

        ListView list = news.listView;
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so the row is checked without
        // laying out the list.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("New station in Nihonbashi", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("2024年03月01日", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("Nihonbashi Car Station is open.\nBook by car class.", ((TextView) first.findViewById(R.id.body)).getText().toString());
        // The default is true, so this passes only if the flag was actually written false.
        assertFalse(app.getSharedPreferences("NEW_ARRIVAL", 0).getBoolean("KEY_NEW_ARRIVAL", true));

        first.findViewById(R.id.url).performClick();
        Intent link = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://share.carclub.example/station/ST0003", link.getDataString());
    }
}
