/*
 * Opens TcpEmergencyNewsActivity, waits for its list to fill, and checks the single item from the
 * server's seed data and that the progress dialog is gone.
 */
package jp.co.velsalio.tcarapps.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;

/** The emergency news of the server, listed once the load comes back. */
public class TcpEmergencyNewsActivityTest extends AppTest {

    @Test
    public void listsTheServersEmergencyNews() throws Exception {
        TcpEmergencyNewsActivity activity = Robolectric.buildActivity(TcpEmergencyNewsActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.emergency_news);
        // The poll result is not asserted. If nothing loads, the count check below fails instead.
        runUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Road works in Chuo ward: allow extra time when returning.", list.getAdapter().getItem(0));
        assertFalse(activity.progressDialog.isShowing());
    }
}
