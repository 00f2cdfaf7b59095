/*
 * Builds the licence screen from the app's assets. Each subfolder of the "license" asset folder
 * becomes one section, titled with the folder name. The sections appear in string order and list
 * the text of all files in that folder. Files within a section are separated by a blank line.
 * Sections are inflated into the entries container in the order onCreate processes them.
 */
package jp.co.velsalio.tcarapps.help;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Comparator;

import jp.co.velsalio.tcarapps.R;

import unnamed.CloseClickListener;

/*=======================================================================*/
/**
 * ライセンス画面
 * クラス機能概要：ライセンス情報を表示する機能
 */
/*=======================================================================*/
public class TcpLicenseActivity extends Activity {

    /**
     * Appended after every line read, so section text uses the platform line ending.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /*=======================================================================*/
    /**
     * 画面初期生成時処理
     * メソッド機能概要：画面初期生成時の処理
     * @param savedInstanceState 画面状態の保存
     */
    /*=======================================================================*/
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.page_license);

        android.widget.Button closeButton = (Button) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new CloseClickListener(this));
        TextView helpTitle = (TextView) findViewById(R.id.helpTitle);
        helpTitle.setText(R.string.tcp_license);

        // assetsディレクトリ内のlicenseディレクトリの情報を取得する
        AssetManager assetManager = getResources().getAssets();
        // Any IOException from listing or reading stops the loop. Sections already added stay
        // visible, and the exception is only printed.
        String[] licenses;
        try {
            licenses = assetManager.list("license");
            // Sorts folder names in natural String order, for example "Apache" before "MIT" before
            // "apache", since uppercase sorts before lowercase.
            Arrays.sort(licenses, new LicenseNameComparator());
            for (String license : licenses) {
                this.addLicenseSection(assetManager, license);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*=======================================================================*/
    /**
     * 指定したassetsディレクトリ内のファイル名の情報を作成する
     * メソッド機能概要：指定したassetsディレクトリ内のファイル名の情報を作成する
     * @param assetManager アセットマネージャ
     * @param category アセットのカテゴリー
     * @exception IOException 入出力例外
     */
    /*=======================================================================*/
    public void addLicenseSection(AssetManager assetManager, String category) throws IOException {

        // アセット内の指定したディレクトリ内のファイル名を取得する
        final String[] files = assetManager.list("license" + File.separator + category);

        // Collects the text of every file in this folder.
        StringBuilder licenseSection = new StringBuilder();
        for (String file : files) {
            // ライセンスセクションが空でなければ改行を追加する
            if (licenseSection.length() != 0) {
                // Two separators between files leave a blank line between consecutive licence
                // texts.
                licenseSection.append(LINE_SEPARATOR);
                licenseSection.append(LINE_SEPARATOR);
            }

            String licenseFile = "license" + File.separator + category + File.separator + file;
            BufferedReader reader = null;
            String license;
            try {
                // InputStreamReader without a charset decodes with the platform default charset.
                reader = new BufferedReader(new InputStreamReader(assetManager.open(licenseFile)));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine())  != null) {
                    stringBuilder.append(line);
                    stringBuilder.append(LINE_SEPARATOR);
                }
                // Drops the last character, which is the final "\n" of the appended separator.
                // Each file must contain at least one line; on an empty file the builder is empty
                // and deleteCharAt(-1) throws.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1); // remove last \n
                license = stringBuilder.toString();
            } finally {
                if (reader != null) {
                    // Closing in finally releases the asset stream even when reading throws. That
                    // exception still propagates to onCreate.
                    reader.close();
                }
            }
            licenseSection.append(license);
        }
        String licenseSectionText = licenseSection.toString();

        ViewGroup entries = (ViewGroup) findViewById(R.id.entries);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with the parent but attachToRoot false applies the container's layout
        // parameters, and addView then attaches the view exactly once.
        View licenseSectionRoot = inflater.inflate(R.layout.listviewitem_license, entries, false);
        entries.addView(licenseSectionRoot);

        ((TextView) licenseSectionRoot.findViewById(R.id.title)).setText(category);

        // When a folder has no files, the text is empty and the description keeps the layout's
        // default.
        if (!TextUtils.isEmpty(licenseSectionText)) {
            ((TextView) licenseSectionRoot.findViewById(R.id.description)).setText(licenseSectionText);
        }
    }

    /**
     * Raw Comparator that casts both arguments to String, so it works only on arrays of strings.
     */
    public final class LicenseNameComparator implements Comparator {
        @Override
        public int compare(@NonNull Object obj1, @NonNull Object obj2) {
            return ((String) obj1).compareTo((String) obj2);
        }
    }
}
