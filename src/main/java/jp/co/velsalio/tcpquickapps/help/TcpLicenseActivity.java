/*
 * Builds the license screen from bundled assets. Each subdirectory of the "license" asset folder
 * becomes one item, in name order. The files inside each subdirectory are read and joined with a
 * blank line between them, and the resulting text is inflated into the scroll container. An
 * IOException while listing or reading stops loading and is only printed; items already added stay
 * on screen.
 */
package jp.co.velsalio.tcpquickapps.help;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;

import jp.co.velsalio.tcpquickapps.R;

/**
 * ライセンス
 */
public class TcpLicenseActivity extends Activity {

    /**
     * 改行文字
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcp_license);

        setupCloseButton();
        loadLicenses();
    }

    private void setupCloseButton() {
        Button closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.title_text)).setText(R.string.license_title);
    }

    private void loadLicenses() {
        // The AssetManager is passed down to every helper, so all asset access in the screen goes
        // through this one instance.
        final AssetManager assetManager = this.getResources().getAssets();
        try {
            String[] projectNames = assetManager.list("license");
            // Project folders are sorted by plain String.compareTo, so uppercase names sort before
            // lowercase ones.
            Arrays.sort(projectNames, new LicenseComparator());

            for (final String projectName : projectNames) {
                loadLicenseGroup(assetManager, projectName);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    private void loadLicenseGroup(final AssetManager assetManager, final String projectName) throws IOException {
        // Files inside a project are joined in the order AssetManager lists them; they are not
        // sorted.
        String[] licenseFiles = assetManager.list("license" + File.separator + projectName);
        StringBuilder licenseSb = new StringBuilder();
        for (final String licenseFileName : licenseFiles) {

            // Adds two separators before every file except the first. With "\n" as the separator,
            // that leaves one blank line between files, since each file's text has its trailing
            // newline removed.
            if (licenseSb.length() != 0) {
                licenseSb.append(LINE_SEPARATOR).append(LINE_SEPARATOR);
            }

            String path = "license" + File.separator + projectName + File.separator + licenseFileName;
            licenseSb.append(readLicenseFile(assetManager, path));
        }
        addLicenseView(projectName, licenseSb.toString());
    }

    private String readLicenseFile(final AssetManager assetManager, final String path) throws IOException {
        StringBuilder licenseFileSb = new StringBuilder();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(path)));
        try {
            String line;
            // readLine strips each line ending, and the platform separator is added back after
            // every line, so the output uses one ending style throughout.
            while ((line = reader.readLine()) != null) {
                licenseFileSb.append(line).append(LINE_SEPARATOR);
            }
            // Removes the last character, which is the separator appended after the final line.
            licenseFileSb.deleteCharAt(licenseFileSb.length() - 1);
            return licenseFileSb.toString();
        } finally {
            // The reader is closed in finally, so the asset stream is released even when reading
            // throws.
            reader.close();
        }
    }

    private void addLicenseView(final String name, final String content) {
        final ViewGroup scrollInnerLayout = findViewById(R.id.scroller_inner_layout);
        // Inflated with attachToRoot false so the item gets the container's layout params, then
        // added explicitly.
        final View licenseItem = LayoutInflater.from(this).inflate(R.layout.tcp_license_item, scrollInnerLayout, false);
        scrollInnerLayout.addView(licenseItem);

        ((TextView) licenseItem.findViewById(R.id.title)).setText(name);
        // When the content is empty, the license TextView keeps whatever its layout sets.
        if (TextUtils.isEmpty(content) == false) {
            ((TextView) licenseItem.findViewById(R.id.license)).setText(content);
        }
    }

    /**
     * Raw Comparator that casts both arguments to String; it is only used on the String array from
     * the asset listing.
     */
    private class LicenseComparator implements Comparator {
        // 名前順ソートにする
        @Override
        public int compare(final Object o1, final Object o2) {
            return compareStrings((String) o1, (String) o2);
        }
        public int compareStrings(final String s1, final String s2) {
            return s1.compareTo(s2);
        }
    }

}
