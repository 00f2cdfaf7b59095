/*
 * Checks that TcpLicenseActivity shows one entry per directory under assets/license, titled with
 * the directory name, in String sort order. The AndroidX entry's description must carry the whole
 * licence text.
 */
package jp.co.velsalio.tcarapps.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.co.velsalio.tcarapps.AppTest;
import jp.co.velsalio.tcarapps.R;

/** The licences shipped under assets/license/<category>/, one section a category, in name order. */
public class TcpLicenseActivityTest extends AppTest {

    @Test
    public void listsEachCategoryWithItsTexts() throws Exception {
        TcpLicenseActivity activity = Robolectric.buildActivity(TcpLicenseActivity.class).setup().get();

        String[] categories = app.getAssets().list("license");
        // Natural String order puts uppercase before lowercase, so the expected order is
        // "AndroidX", "JSONIC", "Kotlin", "kotlinx.coroutines".
        Arrays.sort(categories);
        ViewGroup entries = activity.findViewById(R.id.entries);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            titles.add(((TextView) entries.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        // List equality requires the same count, names and order; a missing, extra or misplaced
        // entry fails.
        assertEquals(Arrays.asList(categories), titles);
        assertTrue(titles.containsAll(List.of("AndroidX", "Kotlin", "kotlinx.coroutines", "JSONIC")));
        String androidx = ((TextView) entries.getChildAt(titles.indexOf("AndroidX")).findViewById(R.id.description)).getText().toString();
        assertTrue(androidx, androidx.contains("The Android Open Source Project"));
        assertTrue(androidx, androidx.contains("Apache License"));
        assertTrue(androidx, androidx.contains("END OF TERMS AND CONDITIONS"));
    }
}
