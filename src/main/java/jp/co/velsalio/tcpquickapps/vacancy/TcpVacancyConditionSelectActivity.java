/*
 * Lets the user pick a search range and a car class for the vacancy inquiry. onCreate hides two
 * views and starts ConditionLoader behind a spinner. On success the loaded conditions go into a
 * static field, the two buttons are refreshed and the views are shown. On failure a network or
 * server error dialog is shown, or it is held until onResume if the screen is paused. The range
 * and class buttons open list dialogs whose picks go into static fields that are also saved in the
 * Bundle. The setting button writes the choice to SearchConditionStore and then finishes.
 */
package jp.co.velsalio.tcpquickapps.vacancy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;

import unnamed.ConditionLoader;
import unnamed.ConditionLoadCallback;

/**
 * 空き状況照会の検索条件選択画面。
 *
 */
public class TcpVacancyConditionSelectActivity extends CommonBaseActivity {

    // 状態保管用キー：検索範囲
    private static final String KEY_RADIUS = "KEY_RADIUS";

    // 状態保管用キー：車種
    private static final String KEY_CLASS = "KEY_CLASS";

    /** 検索範囲選択時の項目名。 */
    private static String selectedRange;

    /** 車種選択時の項目名。 */
    private static String selectedCarClass;

    /** 一時保存用 */
    private static Context context;

    // 検索条件保持用
    private ConditionLoader conditionLoader = new ConditionLoader();

    /**
     * This field is static and null until a load succeeds. The button handlers and refresh methods
     * return early while it is null.
     */
    private static VacancyConditionDto conditions;

    /**
     * The spinner is created in showProgressDialog and dismissed by both load callbacks.
     */
    ProgressDialog progressDialog3;

    // アプリがバックグラウンドへ行ったかどうかの判断に使用
    private boolean paused;

    /**
     * Only one error dialog can be shown at a time. clearDialog resets this field, and only the
     * error dialogs' OK buttons call it.
     */
    private Dialog currentDialog;

    // バックグラウンド中に発生したエラーのダイアログ（復帰時に表示）
    private Dialog pendingErrorDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492999);

        // The static context is set to the current instance on each creation, and showDialog
        // checks it.
        context = this;
        // These views stay hidden until refreshViews makes them visible after a successful load.
        findViewById(2131296732).setVisibility(View.GONE);
        findViewById(2131296389).setVisibility(View.GONE);

        initViews();

        // 新規作成した場合
        if (null == savedInstanceState) {
            // A fresh start resets the static picks, so choices from an earlier instance do not
            // carry over.
            selectedRange = null;
            selectedCarClass = null;

            // 既存のインスタンスが存在する場合
        } else {
            selectedRange = savedInstanceState.getString(KEY_RADIUS);
            selectedCarClass = savedInstanceState.getString(KEY_CLASS);
        }

        // 検索条件の読み込み
        loadConditions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused is read in onError so no error dialog is shown while the screen is in the
        // background. A dialog held back while paused is shown here.
        paused = false;
        if (pendingErrorDialog != null) {
            Dialog dialog = pendingErrorDialog;
            // The pending dialog is cleared before it is shown, so it is shown only once.
            pendingErrorDialog = null;
            showDialog(dialog);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_RADIUS, selectedRange);
        outState.putString(KEY_CLASS, selectedCarClass);
    }

    private void initViews() {
        ((Button) findViewById(2131296562)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        TextView titleText = (TextView) findViewById(2131296565);
        titleText.setText(2131624598);
    }

    /**
     * 保存済みの車種名でボタン表示を更新する
     */
    private void updateCarClassButton() {
        String storedCarClass = null;
        // The car class the application stored earlier is used only when nothing was picked on
        // this screen.
        storedCarClass = TcpAppsApplication.getInstance().getCarClass();

        if (conditions == null) {
            return;
        }
        if (conditions.getCarClassList() == null) {
            return;
        }
        final List<CarClassDto> carClsDtoList = conditions.getCarClassList();

        final Button classNameButton = (Button) findViewById(2131296378);

        // The button first gets the default label. The loop below replaces it only if a name
        // matches an entry in the list.
        classNameButton.setText(getString(2131624590));

        for (int i = 0; i < carClsDtoList.size(); i++) {

            final Button classButton = (Button) findViewById(2131296378);
            // A pick made on this screen takes priority over the stored class.
            if (selectedCarClass != null) {
                if (selectedCarClass.equals(carClsDtoList.get(i).getClassNm())) {
                    classButton.setText(selectedCarClass);
                }
            } else if ((storedCarClass != null) && storedCarClass.equals(carClsDtoList.get(i).getClassNm())) {
                classButton.setText(storedCarClass);
            }
        }

        // If no name matched, the button still shows the default label and the stored car class is
        // cleared. For example, a stored class that is missing from the loaded list is dropped.
        if (((Button) findViewById(2131296378)).getText().toString()
                .equals(getString(2131624590))) {
            TcpAppsApplication.getInstance().clearCarClass();
        }
    }

    /**
     * 保存済みの検索範囲の名前でボタン表示を更新する
     */
    private void updateRangeButton() {
        // The range comes from SearchConditionStore, so the button shows it even before the
        // conditions load.
        final String rangeName = SearchConditionStore.getRange().getRangeAlias();

        final Button radiusButton = (Button) findViewById(2131296382);
        radiusButton.setText(rangeName);

        if (conditions == null) {
            return;
        }
        if (conditions.getRangeList() == null) {
            return;
        }
        final List<RangeDto> rangeDtoList = conditions.getRangeList();

        for (int i = 0; i < rangeDtoList.size(); i++) {

            if (selectedRange != null) {
                if (selectedRange.equals(rangeDtoList.get(i).getRangeAlias())) {
                    radiusButton.setText(selectedRange);
                }
            } else if ((rangeName != null) && rangeName.equals(rangeDtoList.get(i).getRangeAlias())) {
                radiusButton.setText(rangeName);
            }
        }
        // This step sets the button whether or not the name was found in the list, so it overrides
        // the result of the loop.
        if (selectedRange != null) {
            radiusButton.setText(selectedRange);
        } else if (rangeName != null) {
            radiusButton.setText(rangeName);
        }

    }

    private void refreshViews() {
        // 選択した項目の情報表示
        updateCarClassButton();

        // 選択した項目の情報表示
        updateRangeButton();

        findViewById(2131296732).setVisibility(View.VISIBLE);
        findViewById(2131296389).setVisibility(View.VISIBLE);
    }

    /**
     * 範囲名称ボタン押下時、範囲選択ダイアログを表示
     *
     * @param v
     */
    public void onRadiusClick(final View v) {
        if (conditions == null) {
            return;
        }
        List<RangeDto> rangeDtoList = conditions.getRangeList();
        if (rangeDtoList == null) {
            return;
        }
        // The dialog lists one item per range alias, in list order.
        final String[] ranges = new String[rangeDtoList.size()];
        for (int i = 0; i < rangeDtoList.size(); i++) {
            ranges[i] = rangeDtoList.get(i).getRangeAlias();
        }
        // The current label is captured when the dialog opens. Picking the same name changes
        // nothing.
        final String currentRange = ((Button) findViewById(2131296382)).getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(ranges, new DialogInterface.OnClickListener() {
            //ダイアログのフィールドを選択された時
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!currentRange.equals(ranges[which])) {
                    ((Button) findViewById(2131296382)).setText(ranges[which]);
                    selectedRange = ranges[which];
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * 車種名ボタン押下時、車種一覧を表示。
     *
     * @param v
     */
    public void onClassNameClick(final View v) {
        if (conditions == null) {
            return;
        }
        if (conditions.getCarClassList() == null) {
            return;
        }
        final List<CarClassDto> entryDtolist = conditions.getCarClassList();

        // The array has one extra slot. Slot 0 holds the resource string that saveSettings treats
        // as no car class.
        final String[] classNames = new String[entryDtolist.size() + 1];
        String previousClassName = getString(2131624523);
        classNames[0] = getString(2131624523);

        int index = 1;
        // Only adjacent duplicates collapse, and unused slots stay null. For example, names [A, A,
        // B] give [leading, A, B, null]; the dialog shows only the filled slots.
        for (int i = 0; i < entryDtolist.size(); i++) {
            if (!previousClassName.equals(entryDtolist.get(i).getClassNm())) {
                // 配列サイズを超えてしまう場合はcontinue
                if (index <= classNames.length) {
                    classNames[index] = entryDtolist.get(i).getClassNm();
                    previousClassName = entryDtolist.get(i).getClassNm();
                    index++;
                }
            }
        }
        // The list is cut down to the filled slots, so the dialog never gets a null item.
        final String[] shownNames = java.util.Arrays.copyOf(classNames, index);
        final String currentClass = ((Button) findViewById(2131296378)).getText().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(shownNames, new DialogInterface.OnClickListener() {
            //ダイアログのフィールドを選択された時
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!currentClass.equals(shownNames[which])) {
                    ((Button) findViewById(2131296378)).setText(shownNames[which]);
                    selectedCarClass = shownNames[which];
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 設定ボタン押下時のリスナー。
     *
     * @param v
     */
    public void onSettingButtonClick(final View v) {

        // Settings are saved before the screen closes.
        saveSettings();

        finish();
    }

    private void saveSettings() {
        String newCarClass = ((Button) findViewById(2131296378)).getText().toString();
        String clsDtoId = newCarClass;

        // If the leading entry is chosen, the car class is stored as null and the analytics label
        // uses "-".
        if (newCarClass.equals(getString(2131624523))) {
            newCarClass = null;
            clsDtoId = "-";
        }

        final String rangeName = ((Button) findViewById(2131296382)).getText().toString();

        TcpAppsApplication.getSharedInstance().logAnalyticsEvent(
                new HitBuilders.EventBuilder().setCategory("TcpVacancyConditionSelectActivity")
                        .setAction("onClickSettingsBtn").setLabel(rangeName + "," + clsDtoId).build());

        // The flag is true when the chosen class differs from the one the application holds. It is
        // computed before SearchConditionStore is updated.
        TcpAppsApplication.getInstance().enabled = isCarClassChanged(newCarClass);

        // 選択した車種を保存
        SearchConditionStore.setCarClass(newCarClass);

        // The first range whose alias matches the button text is stored. If none matches, the
        // stored range is left as it was.
        for (RangeDto dto : conditions.getRangeList()) {
            if (dto.getRangeAlias().equals(rangeName)) {
                SearchConditionStore.setRange(dto);
                break;
            }
        }

    }

    /**
     * 車種が変更されたかどうかを返す。
     */
    private boolean isCarClassChanged(final String newCarClass) {

        // TextUtils.equals counts two nulls as equal, so null compared with null is no change.
        return !TextUtils.equals(newCarClass, TcpAppsApplication.getInstance().getCarClass());
    }

    /**
     * 条件リスト読み込み。
     */
    protected void loadConditions() {
        // The spinner cannot be cancelled, so the user waits until one of the callbacks dismisses
        // it.
        showProgressDialog();
        conditionLoader.load(new ConditionLoadCallback() {
            @Override
            public void onSuccess(String sessionId) {
                // Conditions are read from the loader only once it reports success.
                conditions = conditionLoader.getConditions();

                // 選択した項目の情報表示
                refreshViews();

                progressDialog3.dismiss();
            }

            @Override
            public void onError(String url, String clientError) {
                progressDialog3.dismiss();
                Dialog dialog;
                // Only "CLIENT_E001" leads to the network dialog. Any other code, null included,
                // leads to the server dialog.
                if ("CLIENT_E001".equals(clientError)) {
                    dialog = createNetworkErrorDialog();
                } else {
                    dialog = createServerErrorDialog();
                }

                if (!paused) {
                    showDialog(dialog);
                } else {
                    // If several errors arrive while paused, the last one replaces any dialog held
                    // earlier.
                    pendingErrorDialog = dialog;
                }
            }
        });

    }

    private void showProgressDialog() {
        progressDialog3 = new ProgressDialog(this);
        progressDialog3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The message is read through the static context, which onCreate has set to this instance.
        progressDialog3.setMessage(context.getString(2131624116));
        progressDialog3.setCancelable(false);
        progressDialog3.show();
    }

    /**
     * 指定したダイアログを表示する。
     * @param dialog 表示対象
     */
    public void showDialog(Dialog dialog) {
        // If the activity is finishing, the dialog is dropped rather than shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        // While a dialog is showing, further dialogs are ignored, not queued.
        if (currentDialog != null) {
            return;
        }

        currentDialog = dialog;
        dialog.show();
    }

    /**
     * 表示中のダイアログをクリアする。
     * {@link #showDialog(Dialog)} で次のダイアログを表示できるようにする。
     */
    private void clearDialog() {
        currentDialog = null;
    }

    /**
     * サーバーエラー発生時のダイアログ。
     *
     * @return サーバーエラー発生ダイアログ
     */
    private Dialog createServerErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Resources resource = getResources();
        builder.setTitle(resource.getString(2131624143));
        builder.setMessage(resource.getString(2131624094));
        builder.setPositiveButton(resource.getString(2131624052), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // The guard is cleared before finishing, so showDialog accepts dialogs again.
                clearDialog();
                finish();
            }
        });
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * ネットワークエラー発生時のダイアログ。
     *
     * @return ネットワークエラー発生ダイアログ
     */
    private Dialog createNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Resources resource = getResources();
        builder.setTitle(resource.getString(2131624142));
        builder.setMessage(resource.getString(2131624093));
        // Apart from this alert icon and its title and message strings, this dialog matches the
        // server error dialog.
        builder.setIcon(resource.getDrawable(android.R.drawable.ic_dialog_alert));
        builder.setPositiveButton(resource.getString(2131624052), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                clearDialog();
                finish();
            }
        });
        builder.setCancelable(false);
        return builder.create();
    }
}
