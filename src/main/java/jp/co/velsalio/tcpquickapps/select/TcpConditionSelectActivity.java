/*
 * Shows a screen where the user checks one listed condition and can narrow the search by class
 * name, capacity and model, then stores the choice in the application object. Each resume starts
 * ConditionLoadTask, whose fetched rows parseConditions splits into the static entries and
 * classRows lists. populateList then sets the three button labels, fills the list and, once the
 * list is laid out, re-checks the remembered row. The three pickers build their dialog items from
 * classRows, each one narrowed by the buttons to its left. The setting button reads the checked
 * row, may ask whether to store its time, and calls saveSearch before finishing.
 */
package jp.co.velsalio.tcpquickapps.select;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.StationLogic;
import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.exception.IORuntimeException;

import unnamed.ApiClientProvider;
import unnamed.AccessTokenStore;
import unnamed.ConditionAdapter;
import unnamed.ModelCondition;
import unnamed.ClassCondition;
import unnamed.BaseAsyncTask;

public class TcpConditionSelectActivity extends Activity {

    /**
     * Spinner shown while conditions load. showProgress replaces it with a new instance each time,
     * and both hideLoading and showResult dismiss it.
     */
    ProgressDialog progressDialog;

    /**
     * Rows whose first field was "1". Adapter position p maps to entries.get(p), so the static row
     * handlers index it with the first visible position plus the child index.
     */
    private static List<ClassCondition> entries;

    /**
     * Rows whose first field was "2", the source for all three pickers. Each picker sorts this
     * list in place before it counts and lists its distinct values, so the order changes with
     * every picker opened.
     */
    private static List<ModelCondition> classRows;

    /**
     * The instance that last ran onCreate, which lets the static handlers reach resources, start
     * activities and show dialogs. onDestroy clears it only when it still points to the instance
     * being destroyed, so a newer instance keeps its reference.
     */
    private static Context currentActivity;

    /**
     * Set in populateList. onSettingButtonClick treats null as no list shown and then saves only
     * the picker labels.
     */
    private static ListView listView;

    /**
     * Code of the row checked in this screen. Null means nothing was picked here, and
     * restoreCheckedItems then falls back to the code stored in the application.
     */
    private static String checkedCode;

    /**
     * Picker choices made in this screen. A picker that resets a button further right stores the
     * placeholder label there, which is non-null, so updateButtonLabels stops using the stored
     * value for that button.
     */
    private static String selectedClassName;

    private static String selectedCapacity;

    private static String selectedModel;

    private static final String KEY_CHECK = "KEY_CHECK";
    private static final String KEY_CLASS = "KEY_CLASS";
    private static final String KEY_CAPACITY = "KEY_CAPACITY";
    private static final String KEY_MODEL = "KEY_MODEL";
    ConditionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label and the list stay hidden until populateList has data to show.
        setContentView(R.layout.activity_evet_sup_tcp_condition_select);
        currentActivity = this;

        View vListLabel = findViewById(R.id.layout_list_conditions);
        vListLabel.setVisibility(View.GONE);

        View vList = findViewById(R.id.list_tcp_station_conditions);
        vList.setVisibility(View.GONE);

        initViews();

        // Static fields outlive the activity, so a fresh start must clear them explicitly. After
        // recreation they come back from the bundle written by onSaveInstanceState.
        if (savedInstanceState == null) {
            // 保存値なし
            checkedCode = null;
            selectedClassName = null;
            selectedCapacity = null;
            selectedModel = null;
        } else {
            // 保存値あり
            checkedCode = savedInstanceState.getString(KEY_CHECK);
            selectedClassName = savedInstanceState.getString(KEY_CLASS);
            selectedCapacity = savedInstanceState.getString(KEY_CAPACITY);
            selectedModel = savedInstanceState.getString(KEY_MODEL);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list, labels and checks are rebuilt each time the
        // screen returns to the foreground.
        loadConditions();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this) {
            currentActivity = null;
            listView = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the static selections into the bundle so that onCreate can restore them when the
        // activity is recreated.
        outState.putString(KEY_CHECK, checkedCode);
        outState.putString(KEY_CLASS, selectedClassName);
        outState.putString(KEY_CAPACITY, selectedCapacity);
        outState.putString(KEY_MODEL, selectedModel);
    }

    /**
     * ボタン初期化
     */
    private void initViews() {
        // The revert button closes the screen without saving anything.
        Button revertBtn = (Button) findViewById(R.id.revertBtn);
        revertBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvTitle = (TextView) findViewById(R.id.tv_head_title);
        tvTitle.setText(R.string.evet_sup_tcp_conditions_page_title);
    }

    private void sortByClassCode(List<ModelCondition> sortList) {
        // Sorts in place by class code. The class picker then walks the sorted list and takes a
        // new name whenever it differs from the last name taken.
        Collections.sort(sortList, new Comparator<Object>() {
            @Override
            public int compare(Object s1, Object s2) {
                return compareItems((ModelCondition) s1, (ModelCondition) s2);
            }

            public int compareItems(ModelCondition s1, ModelCondition s2) {
                return s1.getClassCode().compareTo(s2.getClassCode());
            }

        });
    }

    private void sortByCapacity(List<ModelCondition> sortList) {
        // Sorts in place by capacity, so equal capacities sit together for the run counting in
        // countCapacities and onCapacityClick.
        Collections.sort(sortList, new Comparator<Object>() {
            @Override
            public int compare(Object s1, Object s2) {
                return compareItems((ModelCondition) s1, (ModelCondition) s2);
            }

            public int compareItems(ModelCondition s1, ModelCondition s2) {
                return s1.getCapacity().compareTo(s2.getCapacity());
            }

        });
    }

    private void sortByModel(List<ModelCondition> sortList) {
        // Sorts in place by model name, so equal names sit together for countModels and
        // onModelNameClick.
        Collections.sort(sortList, new Comparator<Object>() {
            @Override
            public int compare(Object s1, Object s2) {
                return compareItems((ModelCondition) s1, (ModelCondition) s2);
            }

            public int compareItems(ModelCondition s1, ModelCondition s2) {
                return s1.getModelName().compareTo(s2.getModelName());
            }

        });
    }

    /**
     * Linear scan for a row in entries with the given code; an empty list gives false.
     */
    private boolean containsCode(String code, List<ClassCondition> entries) {
        if (entries.size() > 0) {
            for (int i = 0; i < entries.size(); i++) {
                if (code.equals(entries.get(i).getCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 状態復帰時用のメソッド
     */
    private void restoreCheckedItems(List<ClassCondition> entries) {

        // A code kept in instance state wins over the one stored in the application. The stored
        // code is used only when nothing was picked in this screen. Entry i is matched against
        // the child at its position, offset by the first visible position.
        if (null == checkedCode) {
            String saveCode = TcpAppsApplication.getInstance().getConditionCode();
            if (null != saveCode) {
                for (int i = 0; i < entries.size(); i++) {
                    // getChildAt returns null for rows outside the visible range, so only rows
                    // currently on screen can be checked here.
                    View v = listView.getChildAt(i - listView.getFirstVisiblePosition());

                    if (v != null && saveCode.equals(entries.get(i).getCode())) {
                        CheckBox checkBox = (CheckBox) v.findViewById(R.id.bChk);
                        if (!checkBox.isChecked()) {
                            checkBox.setChecked(true);
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < entries.size(); i++) {
                View v = listView.getChildAt(i - listView.getFirstVisiblePosition());

                if (v != null && checkedCode.equals(entries.get(i).getCode())) {
                    CheckBox checkBox = (CheckBox) v.findViewById(R.id.bChk);
                    if (!checkBox.isChecked()) {
                        checkBox.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * 時刻設定変更前の検索条件
     */
    private void updateButtonLabels(List<ModelCondition> classRows) {

        // Values stored in the application object by an earlier search.
        String className = TcpAppsApplication.getInstance().getConditionClassName();
        String capacity = TcpAppsApplication.getInstance().getConditionCapacity();
        String model = TcpAppsApplication.getInstance().getConditionModelName();

        // ボタンがもってるはずの初期文字列を入力
        Button clB = (Button) findViewById(R.id.className);
        // All three buttons start from the same placeholder label, which the pickers and
        // saveSearch also treat as meaning that nothing is chosen.
        clB.setText(getString(R.string.evt_sup_conditions_className));
        Button caB = (Button) findViewById(R.id.capacity);
        caB.setText(getString(R.string.evt_sup_conditions_className));
        Button moB = (Button) findViewById(R.id.nodelName);
        moB.setText(getString(R.string.evt_sup_conditions_className));
        // A button shows a value only if some row in classRows has it. A choice made in this
        // screen wins over the stored one; e.g. stored class X with no choice here shows X only
        // when some row's class name is X.
        for (int i = 0; i < classRows.size(); i++) {

            Button classNameButton = (Button) findViewById(R.id.className);
            if (null != selectedClassName) {
                if (selectedClassName.equals(classRows.get(i).getClassName())) {
                    classNameButton.setText(selectedClassName);
                }
            } else {
                // 検索条件の値がnull以外
                if (className != null && className.equals(classRows.get(i).getClassName())) {
                    classNameButton.setText(className);
                }
            }

            Button capacityButton = (Button) findViewById(R.id.capacity);
            if (null != selectedCapacity) {
                if (selectedCapacity.equals(classRows.get(i).getCapacity())) {
                    capacityButton.setText(selectedCapacity);
                }
            } else {
                if (capacity != null && capacity.equals(classRows.get(i).getCapacity())) {
                    capacityButton.setText(capacity);
                }
            }

            Button modelButton = (Button) findViewById(R.id.nodelName);
            if (null != selectedModel) {
                if (selectedModel.equals(classRows.get(i).getModelName())) {
                    modelButton.setText(selectedModel);
                }
            } else {
                if (model != null && model.equals(classRows.get(i).getModelName())) {
                    modelButton.setText(model);
                }
            }
        }
        // A button still on the placeholder means no usable value matched any row, so that stored
        // condition is dropped from the application.
        Button classBtn = (Button) findViewById(R.id.className);
        String classText = classBtn.getText().toString();
        if (classText.equals(getString(R.string.evt_sup_conditions_className))) {
            TcpAppsApplication.getInstance().clearConditionClassName();
        }
        Button capaBtn = (Button) findViewById(R.id.capacity);
        String capaText = capaBtn.getText().toString();
        if (capaText.equals(getString(R.string.evt_sup_conditions_className))) {
            TcpAppsApplication.getInstance().clearConditionCapacity();
        }
        Button modelBtn = (Button) findViewById(R.id.nodelName);
        String modelText = modelBtn.getText().toString();
        if (modelText.equals(getString(R.string.evt_sup_conditions_className))) {
            TcpAppsApplication.getInstance().clearConditionModelName();
        }
    }

    /**
     * リストに条件一覧を表示する
     */
    private void populateList(List<ClassCondition> entries) {

        // Needs classRows, so it only works after parseConditions has run.
        updateButtonLabels(classRows);

        View vLises = findViewById(R.id.list_tcp_station_conditions);
        vLises.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(android.R.id.list);

        if (entries.size() > 0) {

            View vListLabel = findViewById(R.id.layout_list_conditions);
            vListLabel.setVisibility(View.VISIBLE);

            TextView description = (TextView) findViewById(R.id.label_tel_info);
            // The capacity starts at 0 and grows on the first append, so the separator is added
            // before every entry except the first; e.g. entries A, B, C give A, sep, B, sep, C,
            // each item being name, space, label.
            StringBuilder descriptionText = new StringBuilder(0);

            adapter = new ConditionAdapter(this);

            for (int i = 0; i < entries.size(); i++) {

                adapter.add(entries.get(i));

                if (descriptionText.capacity() != 0) {
                    descriptionText.append(getString(R.string.evt_sup_conditions_prb1));
                }
                descriptionText.append(entries.get(i).getName() + " " + entries.get(i).getLabel());
            }

            // The adapter is rebuilt on every load, so earlier checks are lost until the pre-draw
            // pass restores them.
            listView.setAdapter(adapter);

            description.setText(getString(R.string.evt_sup_conditions_message, descriptionText.toString()));
            listView.setItemsCanFocus(false);
            // Child views exist only after layout, so checks are restored in a pre-draw pass. The
            // listener removes itself, so it runs once per populateList.
            listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    listView.getViewTreeObserver().removeOnPreDrawListener(this);
                    TcpConditionSelectActivity.this.restoreCheckedItems(TcpConditionSelectActivity.entries);
                    return true;
                }
            });

        } else {

            // With no entries the label stays hidden, while the list view itself remains visible
            // and empty.
            View vList = findViewById(R.id.layout_list_conditions);
            vList.setVisibility(View.GONE);
        }

    }

    /**
     * Leaves only the box at position checked, and records its code only if that box is checked.
     * Position is a visible child index, offset by the first visible position to index entries.
     */
    public static void checkOnlyRow(int position) {

        // Only visible children exist, so boxes of rows scrolled off screen are not touched.
        int childcount = listView.getChildCount();

        for (int i = 0; i < childcount; i++) {

            View listV = listView.getChildAt(i);
            CheckBox chkOld = (CheckBox) listV.findViewById(R.id.bChk);
            if (chkOld.isChecked()) {
                if (i == position) {
                    checkedCode = entries.get(listView.getFirstVisiblePosition() + i).getCode();
                } else {
                    chkOld.setChecked(false);
                }
            }
        }
    }

    /**
     * Unchecks every checked visible box and checks the box at position only if it was unchecked,
     * recording its code. Tapping a box that is already checked therefore leaves every visible box
     * unchecked and checkedCode unchanged.
     */
    public static void toggleRow(int position) {

        int childcount = listView.getChildCount();

        for (int i = 0; i < childcount; i++) {

            View listV = listView.getChildAt(i);
            CheckBox chkOld = (CheckBox) listV.findViewById(R.id.bChk);
            if (chkOld.isChecked()) {
                chkOld.setChecked(false);
            } else {
                if (i == position) {
                    chkOld.setChecked(true);
                    checkedCode = entries.get(listView.getFirstVisiblePosition() + i).getCode();
                } else {
                    chkOld.setChecked(false);
                }
            }
        }
    }

    /**
     * Paints the pressed colour on ACTION_DOWN and clears it on ACTION_UP or ACTION_CANCEL; other
     * actions such as ACTION_MOVE leave the background as it is. position is a visible child
     * index.
     */
    public static void highlightRow(int position, MotionEvent event) {

        View v = listView.getChildAt(position);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.findViewById(R.id.layout_item).setBackgroundColor(
                    currentActivity.getResources().getColor(R.color.tcp_bgm_pressed));

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.findViewById(R.id.layout_item).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Unlike the check handlers, position indexes entries directly, with no first-visible offset.
     */
    public static void openDetailPage(int position) {

        // GAアクセス解析:詳しい情報を見るタップ
        TcpAppsApplication.getTracker().send(
                new HitBuilders.EventBuilder().setCategory("TcpConditionSelectActivity").setAction("onClickDetailBtn")
                        .setLabel("").build());

        // Opens the row's URL with ACTION_VIEW. Any exception from startActivity, such as no app
        // able to handle the URL, shows an info dialog instead, unless the activity is finishing.
        Uri uri = Uri.parse(entries.get(position).getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {

            currentActivity.startActivity(intent);

        } catch (Exception ex) {

            if (currentActivity instanceof Activity) {
                if (!((Activity) currentActivity).isFinishing()) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(currentActivity);
                    dialog.setTitle(currentActivity.getString(R.string.dialog_info));
                    dialog.setMessage(currentActivity.getString(R.string.search_conditions_error_message_browser));
                    dialog.setPositiveButton(currentActivity.getString(R.string.dialog_ok),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }

        }
    }

    /**
     * Counts runs of equal class names in the current order of classRows, which equals the number
     * of distinct names once onClassNameClick has sorted the list. The comparison starts from the
     * placeholder, so the first row always counts; e.g. names A, A, B give 2.
     */
    private int countClassCodes() {
        int classCodes = 0;
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compClassName = firstTxt;
        List<ModelCondition> modelConditions = classRows;
        for (int i = 0; i < modelConditions.size(); i++) {
            if (!compClassName.equals(modelConditions.get(i).getClassName())) {
                compClassName = modelConditions.get(i).getClassName();
                classCodes++;
            }
        }
        return classCodes;
    }

    /**
     * With the class button on the placeholder, every row is counted; otherwise only rows of the
     * shown class are. compCapa moves only on counted rows, so after sorting, rows (4,A), (4,B),
     * (7,A) with class A count 4 and 7, giving 2.
     */
    private int countCapacities() {
        int capacities = 0;
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compCapa = firstTxt;
        List<ModelCondition> modelConditions = classRows;
        Button classNameButton = (Button) findViewById(R.id.className);
        String className = classNameButton.getText().toString();
        for (int i = 0; i < modelConditions.size(); i++) {
            if (className.equals(getString(R.string.evt_sup_conditions_className))) {
                // 車種が「-」のとき
                if (!compCapa.equals(modelConditions.get(i).getCapacity())) {
                    compCapa = modelConditions.get(i).getCapacity();
                    capacities++;
                }
            } else {
                // 車種が「-」以外のとき
                if (!compCapa.equals(modelConditions.get(i).getCapacity())
                        && className.equals(modelConditions.get(i).getClassName())) {
                    compCapa = modelConditions.get(i).getCapacity();
                    capacities++;
                }
            }
        }
        return capacities;
    }

    /**
     * Applies the same filters as the model picker: none when both buttons show the placeholder,
     * capacity only when just the class is the placeholder, class only when just the capacity is
     * the placeholder, and both when neither is.
     */
    private int countModels() {
        int models = 0;
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compModel = firstTxt;
        List<ModelCondition> modelConditions = classRows;
        Button classNameButton = (Button) findViewById(R.id.className);
        String className = classNameButton.getText().toString();
        Button capacityButton = (Button) findViewById(R.id.capacity);
        String capacity = capacityButton.getText().toString();

        for (int i = 0; i < modelConditions.size(); i++) {
            if (className.equals(getString(R.string.evt_sup_conditions_className))
                    || capacity.equals(getString(R.string.evt_sup_conditions_className))) {
                if (className.equals(getString(R.string.evt_sup_conditions_className))) {
                    if (capacity.equals(getString(R.string.evt_sup_conditions_className))) {
                        // 車種と容量が「-」のとき
                        if (!compModel.equals(modelConditions.get(i).getModelName())) {
                            compModel = modelConditions.get(i).getModelName();
                            models++;
                        }
                    } else {
                        // 容量が「-」以外のとき
                        if (!compModel.equals(modelConditions.get(i).getModelName())
                                && capacity.equals(modelConditions.get(i).getCapacity())) {
                            compModel = modelConditions.get(i).getModelName();
                            models++;
                        }
                    }
                } else {
                    // 車種が「-」以外のとき
                    if (!compModel.equals(modelConditions.get(i).getModelName())
                            && className.equals(modelConditions.get(i).getClassName())) {
                        compModel = modelConditions.get(i).getModelName();
                        models++;
                    }
                }
            } else {
                // 容量と車種が「-」以外のとき
                if (!compModel.equals(modelConditions.get(i).getModelName())
                        && className.equals(modelConditions.get(i).getClassName())
                        && capacity.equals(modelConditions.get(i).getCapacity())) {
                    compModel = modelConditions.get(i).getModelName();
                    models++;
                }
            }
        }
        return models;
    }

    /**
     * Lists the placeholder plus each distinct class name. Picking a new value resets capacity and
     * model to the placeholder, since their lists depend on the class; picking the current value
     * changes nothing.
     */
    public void onClassNameClick(View v) {

        sortByClassCode(classRows);

        List<ModelCondition> modelConditions = classRows;
        // One extra slot holds the placeholder at index 0. The loop below applies the same run
        // rule as countClassCodes, so it fills the remaining slots.
        int classCodeSum = countClassCodes() + 1;
        final String arrResults[] = new String[classCodeSum];
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compClassName = firstTxt;
        int d = 1;
        arrResults[0] = firstTxt;
        for (int i = 0; i < modelConditions.size(); i++) {
            if (!compClassName.equals(modelConditions.get(i).getClassName())) {
                if (d > classCodeSum) {
                    break;
                }
                arrResults[d] = modelConditions.get(i).getClassName();
                compClassName = modelConditions.get(i).getClassName();
                d++;
            }
        }
        final Button classNameButton = (Button) findViewById(R.id.className);
        // Label before the dialog opens; choosing the same text again keeps the capacity and model
        // buttons as they are.
        final String lastClassName = classNameButton.getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(TcpConditionSelectActivity.this);
        builder.setItems(arrResults, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!lastClassName.equals(arrResults[which])) {
                    classNameButton.setText(arrResults[which]);
                    selectedClassName = arrResults[which];
                    Button capaButton = (Button) findViewById(R.id.capacity);
                    capaButton.setText(getString(R.string.evt_sup_conditions_className));
                    selectedCapacity = capaButton.getText().toString();
                    Button modelButton = (Button) findViewById(R.id.nodelName);
                    modelButton.setText(getString(R.string.evt_sup_conditions_className));
                    selectedModel = modelButton.getText().toString();
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists the placeholder plus capacities, limited to the shown class when one is set. A new
     * choice resets only the model button.
     */
    public void onCapacityClick(View v) {

        sortByCapacity(classRows);

        List<ModelCondition> modelConditions = classRows;
        // Sized by countCapacities, which reads the same class button and applies the same filter
        // as the loop below.
        int capacitySum = countCapacities() + 1;
        final String arrResults[] = new String[capacitySum];
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compCapa = firstTxt;
        int d = 1;
        arrResults[0] = firstTxt;
        Button classNameButton = (Button) findViewById(R.id.className);
        String className = classNameButton.getText().toString();

        for (int i = 0; i < modelConditions.size(); i++) {
            if (className.equals(getString(R.string.evt_sup_conditions_className))) {
                // 車種が「-」のとき
                if (!compCapa.equals(modelConditions.get(i).getCapacity())) {
                    if (d > capacitySum) {
                        break;
                    }
                    arrResults[d] = modelConditions.get(i).getCapacity();
                    compCapa = modelConditions.get(i).getCapacity();
                    d++;
                }
            } else {
                // 車種が「-」以外のとき
                if (!compCapa.equals(modelConditions.get(i).getCapacity())) {
                    if (className.equals(modelConditions.get(i).getClassName())) {
                        if (d > capacitySum) {
                            break;
                        }
                        arrResults[d] = modelConditions.get(i).getCapacity();
                        compCapa = modelConditions.get(i).getCapacity();
                        d++;
                    }
                }
            }
        }
        final Button capacityButton = (Button) findViewById(R.id.capacity);
        final String lastCapacity = capacityButton.getText().toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(TcpConditionSelectActivity.this);
        builder.setItems(arrResults, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only a changed capacity clears the model, because the model list depends on the
                // capacity shown.
                if (!lastCapacity.equals(arrResults[which])) {
                    capacityButton.setText(arrResults[which]);
                    selectedCapacity = arrResults[which];
                    Button modelButton = (Button) findViewById(R.id.nodelName);
                    modelButton.setText(getString(R.string.evt_sup_conditions_className));
                    selectedModel = modelButton.getText().toString();

                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists the placeholder plus models, filtered by the class and capacity buttons as in
     * countModels. The choice is always written, even when unchanged, and resets no other button.
     */
    public void onModelNameClick(View v) {

        sortByModel(classRows);

        List<ModelCondition> modelConditions = classRows;
        int modelNums = countModels() + 1;
        final String arrResults[] = new String[modelNums];
        String firstTxt = getString(R.string.evt_sup_conditions_className);
        String compModel = firstTxt;
        int d = 1;
        arrResults[0] = firstTxt;

        Button classNameButton = (Button) findViewById(R.id.className);
        String className = classNameButton.getText().toString();
        Button capacityButton = (Button) findViewById(R.id.capacity);
        String capacity = capacityButton.getText().toString();

        for (int i = 0; i < modelConditions.size(); i++) {
            if (className.equals(getString(R.string.evt_sup_conditions_className))
                    || capacity.equals(getString(R.string.evt_sup_conditions_className))) {
                if (className.equals(getString(R.string.evt_sup_conditions_className))) {
                    if (capacity.equals(getString(R.string.evt_sup_conditions_className))) {
                        // 車種と容量が「-」のとき
                        if (!compModel.equals(modelConditions.get(i).getModelName())) {
                            if (d > modelNums) {
                                break;
                            }
                            arrResults[d] = modelConditions.get(i).getModelName();
                            compModel = modelConditions.get(i).getModelName();
                            d++;
                        }
                    } else {
                        // 容量が「-」以外のとき
                        if (!compModel.equals(modelConditions.get(i).getModelName())) {
                            if (capacity.equals(modelConditions.get(i).getCapacity())) {
                                if (d > modelNums) {
                                    break;
                                }
                                arrResults[d] = modelConditions.get(i).getModelName();
                                compModel = modelConditions.get(i).getModelName();
                                d++;
                            }
                        }
                    }
                } else {
                    // 車種が「-」以外のとき
                    if (!compModel.equals(modelConditions.get(i).getModelName())) {
                        if (className.equals(modelConditions.get(i).getClassName())) {
                            if (d > modelNums) {
                                break;
                            }
                            arrResults[d] = modelConditions.get(i).getModelName();
                            compModel = modelConditions.get(i).getModelName();
                            d++;
                        }
                    }
                }
            } else {
                // 容量と車種が「-」以外のとき
                if (!compModel.equals(modelConditions.get(i).getModelName())) {
                    if (className.equals(modelConditions.get(i).getClassName())) {
                        if (capacity.equals(modelConditions.get(i).getCapacity())) {
                            if (d > modelNums) {
                                break;
                            }
                            arrResults[d] = modelConditions.get(i).getModelName();
                            compModel = modelConditions.get(i).getModelName();
                            d++;
                        }
                    }
                }
            }
        }

        final Button modelButton = (Button) findViewById(R.id.nodelName);

        AlertDialog.Builder builder = new AlertDialog.Builder(TcpConditionSelectActivity.this);
        builder.setItems(arrResults, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Picking the placeholder stores it in selectedModel, so the stored model is no
                // longer used for this button.
                modelButton.setText(arrResults[which]);
                selectedModel = arrResults[which];
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reads the checked row, then either saves at once or first asks whether to store that row's
     * time.
     */
    public void onSettingButtonClick(View v) {

        // listView stays null until populateList runs, so only the picker labels can be saved.
        if (listView == null) {
            saveSearch(null, null);
            finish();
            return;
        }

        String checkedItemCode = null;
        String checkedStation = null;
        String checkedItemTime = null;
        String correctTargetName = null;
        SharedPreferences prefs;
        int count = listView.getChildCount();
        // Child index i plus the first visible position is the index into entries. If more than
        // one box is checked, the last one in the loop wins.
        for (int i = 0; i < count; i++) {
            CheckBox ck = (CheckBox) listView.getChildAt(i).findViewById(R.id.bChk);
            if (ck.isChecked()) {
                int p = listView.getFirstVisiblePosition() + i;
                checkedItemCode = entries.get(p).getCode();
                checkedStation = entries.get(p).getName() + " " + entries.get(p).getLabel();
                checkedItemTime = entries.get(p).getTime();
                correctTargetName = entries.get(p).getLabel();
            }
        }

        // A row without a code or a time counts as no selection: the picker labels are saved with
        // a null code.
        if (checkedItemCode == null || checkedItemCode.equals("") || checkedItemTime == null
                || checkedItemTime.equals("")) {
            // 何も選択されていない
            saveSearch(null, null);
            finish();
            return;
        }

        // SETTING_HOUR and SETTING_MINUTE hold the last time confirmed in buildSettingDialog.
        prefs = getSharedPreferences("TIME", 0);
        String saveHH = prefs.getString("SETTING_HOUR", "");
        String saveMM = prefs.getString("SETTING_MINUTE", "");
        // A row with a non-empty label is saved without asking about its time.
        if (correctTargetName != null && !correctTargetName.equals("")) {
            saveSearch(checkedItemCode, checkedStation);
            finish();
            // すでに一度値を保存した場合
        } else if (!TextUtils.isEmpty(saveHH) && !TextUtils.isEmpty(saveMM)) {
            // 検索時刻が保存された時刻と異なる場合
            if ((60 * Integer.parseInt(saveHH) + Integer.parseInt(saveMM)) != (60 * Integer
                    .parseInt(checkedItemTime))) {
                Dialog dialog = buildSettingDialog(checkedItemCode, checkedStation, checkedItemTime);
                showDialogIfActive(dialog);
                // 同じ場合
            } else {
                saveSearch(checkedItemCode, checkedStation);
                finish();
            }
            // 初めて値を保存するとき
        } else {
            // No time has been saved yet, so the dialog always asks.
            Dialog dialog = buildSettingDialog(checkedItemCode, checkedStation, checkedItemTime);
            showDialogIfActive(dialog);
        }
    }

    /**
     * Placeholder labels become "-" in the analytics label and null in the stored conditions. A
     * missing station becomes "-" for analytics only, while the code goes to saveConditions as
     * given, null included.
     */
    private void saveSearch(String checkedItemCode, String checkedStation) {

        String fixedName = "-";

        if (null == checkedStation || checkedStation.equals("")) {

            checkedStation = fixedName;
        }

        String clName = null;
        Button classBtn = (Button) findViewById(R.id.className);
        String classLabel = classBtn.getText().toString();
        if (classLabel.equals(getString(R.string.evt_sup_conditions_className))) {
            classLabel = fixedName;
        } else {
            clName = classLabel;
        }
        String caName = null;
        Button capaBtn = (Button) findViewById(R.id.capacity);
        String capaLabel = capaBtn.getText().toString();
        if (capaLabel.equals(getString(R.string.evt_sup_conditions_className))) {
            capaLabel = fixedName;
        } else {
            caName = capaLabel;
        }
        String moName = null;
        Button modelBtn = (Button) findViewById(R.id.nodelName);
        String modelLabel = modelBtn.getText().toString();
        if (modelLabel.equals(getString(R.string.evt_sup_conditions_className))) {
            modelLabel = fixedName;
        } else {
            moName = modelLabel;
        }

        // GAアクセス解析:探す
        TcpAppsApplication.getTracker().send(
                new HitBuilders.EventBuilder().setCategory("TcpConditionSelectActivity").setAction("onClickSearchBtn")
                        .setLabel(checkedStation + "," + classLabel + "," + capaLabel + "," + modelLabel).build());

        TcpAppsApplication.getInstance().saveConditions(checkedItemCode, clName, caName, moName);
    }

    protected void loadConditions() {

        // Creates a new task on each call; fetchConditions does not read the string argument.
        ConditionLoadTask task = new ConditionLoadTask();
        task.execute("");
    }

    /**
     * Fetches the condition rows with the stored access token and hands the result to showResult.
     * Errors are recorded in errorCode rather than thrown, and showResult chooses between the list
     * and an error dialog from it.
     */
    public class ConditionLoadTask extends BaseAsyncTask<String, Integer, List<List<String>>> {

        /**
         * Null means success. CLIENT_E001 marks an IORuntimeException and selects the network
         * dialog; any other code selects the fetch dialog.
         */
        String errorCode = null;

        @Override
        protected List<List<String>> fetchConditions(String... arg0) {

            List<List<String>> response = new ArrayList<List<String>>();
            try {

                // While the activity is finishing, no call is made and an empty list comes back
                // with errorCode still null.
                if (!TcpConditionSelectActivity.this.isFinishing()) {
                    StationLogic logic = ApiClientProvider.getInstance().getLogic(StationLogic.class);
                    String accessToken = new AccessTokenStore().getAccessToken(TcpConditionSelectActivity.this);
                    response = logic.selectConditionList(accessToken);
                }
            } catch (LogicException lex) {
                errorCode = lex.getErrorCode();
            } catch (IORuntimeException rex) {
                errorCode = "CLIENT_E001";
            } catch (Exception ex) {
                errorCode = "CLIENT_E002";
            }

            return response;
        }

        @Override
        protected Context getContext() {

            return TcpConditionSelectActivity.this;
        }

        @Override
        protected void showLoading() {

            showProgress();
        }

        @Override
        protected void hideLoading() {

            progressDialog.dismiss();
        }

        @Override
        protected void showResult(List<List<String>> result) {

            if (result == null) {

                return;
            }

            if (errorCode == null) {
                // Threadエラーなし

                parseConditions(result);

                // A stored code that is no longer among the fetched entries is cleared, so
                // restoreCheckedItems does not look for it.
                String accessToken = TcpAppsApplication.getInstance().getConditionCode();

                if (null != accessToken) {

                    if (!containsCode(accessToken, entries)) {
                        TcpAppsApplication.getInstance().clearConditionCode();
                    }
                }

                // populateList relies on entries and classRows just replaced by parseConditions.
                populateList(entries);
                progressDialog.dismiss();

            } else {
                // Threadエラーあり
                progressDialog.dismiss();
                if ("CLIENT_E001".equals(errorCode)) {

                    Dialog dialog = buildNetworkErrorDialog();
                    showErrorDialog(dialog);

                } else {

                    Dialog dialog = buildFetchErrorDialog();
                    showErrorDialog(dialog);
                }
            }
        }

        /**
         * Each row's first field selects its kind: "1" builds a ClassCondition from fields 1 to 5,
         * "2" a ModelCondition from fields 1 to 4, and "3" with field 1 equal to "0" clears the
         * stored access token. Other rows are ignored. Both lists are replaced, not appended to.
         */
        protected void parseConditions(List<List<String>> result) {

            entries = new ArrayList<ClassCondition>();
            classRows = new ArrayList<ModelCondition>();

            for (List<String> dataObject : result) {
                if (dataObject.get(0).equals("1")) {

                    entries.add(new ClassCondition(dataObject.get(1), dataObject.get(2), dataObject.get(3), dataObject
                            .get(4), dataObject.get(5)));

                } else if (dataObject.get(0).equals("2")) {

                    classRows.add(new ModelCondition(dataObject.get(1), dataObject.get(2), dataObject.get(3), dataObject
                            .get(4)));

                } else if (dataObject.get(0).equals("3")
                        && dataObject.get(1).equals("0")) {

                    AccessTokenStore tokenStore = new AccessTokenStore();
                    tokenStore.clearAccessToken(TcpConditionSelectActivity.this);
                }
            }
        }

        /**
         * Shows the dialog only while the current activity is not finishing.
         */
        private void showErrorDialog(Dialog dialog) {
            if (currentActivity instanceof Activity) {
                if (!((Activity) currentActivity).isFinishing()) {
                    dialog.show();
                }
            }
        }

        /**
         * Not cancelable, so the only way out is OK, which cancels the task and closes the screen.
         */
        private Dialog buildNetworkErrorDialog() {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            Resources res = getContext().getResources();
            builder.setTitle(res.getString(R.string.error_dialog_title_network));
            builder.setMessage(res.getString(R.string.error_dialog_message_network));
            builder.setIcon(res.getDrawable(android.R.drawable.ic_dialog_alert));
            builder.setPositiveButton(res.getString(R.string.dialog_ok), new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel();
                    TcpConditionSelectActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            return builder.create();
        }

        /**
         * Not cancelable, so the only way out is OK, which calls failed on the task and closes the
         * screen.
         */
        private Dialog buildFetchErrorDialog() {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            Resources res = getContext().getResources();
            builder.setTitle(res.getString(R.string.error_dialog_title_fetch));
            builder.setMessage(res.getString(R.string.error_dialog_message_fetch));
            builder.setPositiveButton(res.getString(R.string.dialog_ok), new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    failed();
                    TcpConditionSelectActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            return builder.create();
        }
    }

    /**
     * A spinner that is still showing is dismissed before the field is replaced, so it does not
     * stay on screen without a reference.
     */
    private void showProgress() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(currentActivity.getString(R.string.loading_text));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Shows the dialog only while the current activity is not finishing, so no dialog is attached
     * to a closing window.
     */
    public void showDialogIfActive(Dialog dialog) {
        if (currentActivity instanceof Activity) {
            if (!((Activity) currentActivity).isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Asks whether to store the row's time. Yes writes it to the TIME preferences first; both Yes
     * and Cancel then save the search and close the screen. Dismissing the dialog saves nothing
     * and keeps the screen open.
     */
    private Dialog buildSettingDialog(final String checkedItemCode, final String checkedStation,
                                      final String checkedItemTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Resources res = getResources();
        builder.setTitle(res.getString(R.string.dialog_info));

        builder.setMessage(String.format(getString(R.string.conditions_confirm_dialog_message), checkedStation,
                checkedItemTime));

        builder.setPositiveButton(res.getString(R.string.dialog_yes), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 検索条件の時刻を保存
                SharedPreferences prefs = currentActivity.getSharedPreferences("TIME", 0);
                SharedPreferences.Editor es = prefs.edit();
                // The hour count becomes minutes: "9" gives 540, the stored hour is 540 / 60 = 9,
                // and 540 % 60 = 0 gives minute "00", the form that onSettingButtonClick reads
                // back.
                int checkedItemTimeInt = Integer.parseInt(checkedItemTime) * 60;
                es.putString("SETTING_HOUR", String.valueOf(checkedItemTimeInt / 60));

                if ((checkedItemTimeInt % 60) == 0) {
                    es.putString("SETTING_MINUTE", "00");
                } else {
                    es.putString("SETTING_MINUTE", String.valueOf(checkedItemTimeInt % 60));
                }
                // commit writes synchronously, so the next onSettingButtonClick reads the new
                // time.
                es.commit();
                saveSearch(checkedItemCode, checkedStation);
                finish();
            }
        });

        builder.setNegativeButton(res.getString(R.string.dialog_cancel), new android.content.DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveSearch(checkedItemCode, checkedStation);
                finish();
            }
        });
        builder.setCancelable(true);
        return builder.create();
    }

}
