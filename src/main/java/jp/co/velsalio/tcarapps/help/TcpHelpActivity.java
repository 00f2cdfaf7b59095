/*
 * Shows the help screen: a fixed set of help rows, each wired to a click listener that receives
 * this activity and an integer code. onResume calls refresh each time the screen comes back to the
 * foreground. refresh switches the login row and the signed-in-only rows according to the current
 * service state, binds the logged-in user, and marks the "what's new" row with an icon when an
 * unread flag is stored. Two result launchers are registered for screens started from here; their
 * results go to the callbacks they were created with.
 */
package jp.co.velsalio.tcarapps.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;

import unnamed.HelpClickListener;
import unnamed.HelpItemClickListener;
import unnamed.MyPageLoginResultCallback;
import unnamed.MultiCallback;
import unnamed.UserInfoBinding2;

/*=======================================================================*/
/**
 * ヘルプ画面
 * クラス機能概要：ヘルプに関する情報を処理する機能
 */
/*=======================================================================*/
public class TcpHelpActivity
        extends CommonBaseActivity implements CommonBaseActivity.RefreshListener {
    
    public static final int NO_REQUEST = 0;
    public UserInfoBinding2 binding;

    /**
     * registerForActivityResult must run before the activity is started. Initializing these as
     * fields registers them while the activity is being constructed.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MyPageLoginResultCallback(this)
    );
    public final ActivityResultLauncher<Intent> secondActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiCallback(this, 18)
    );

    /**
     * The view with the given id is a container; the button returned is its child with id
     * helpItemButton. Each id passed here must name a container that holds such a child.
     */
    public Button findButton(int resId){
        View linearLayout = findViewById(resId);
        return (Button) linearLayout.findViewById(R.id.helpItemButton);
    }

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

        // The data-binding layout must be set before any findViewById call below, since every
        // lookup searches this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);

        // Each listener receives this activity plus an integer code. One listener class can serve
        // several rows because each instance carries a different code.
        findViewById(R.id.closeButton).setOnClickListener(new HelpClickListener(this, 3));

        TextView helpTitle = (TextView) findViewById(R.id.helpTitle);
        helpTitle.setText(R.string.tcp_title_help);

        findViewById(R.id.helpHowToUseLayout).setOnClickListener( new HelpItemClickListener(this, 0));
        findViewById(R.id.helpFaqLayout).setOnClickListener( new HelpItemClickListener(this, 6));
        findViewById(R.id.helpUtilityLinkLayout).setOnClickListener(new HelpClickListener(this, 8));
        findButton(R.id.viewTimetableButton).setOnClickListener( new HelpItemClickListener(this, 7));
        findButton(R.id.layoutWhatsNew).setOnClickListener( new HelpClickListener(this, 0));
        findButton(R.id.getTcarStatusButton).setOnClickListener( new HelpItemClickListener(this, 1));
        findButton(R.id.getRecognizedAreaButton).setOnClickListener( new HelpClickListener(this, 1));
        findButton(R.id.getFoldersButton).setOnClickListener( new HelpItemClickListener(this, 2));
        findButton(R.id.getSettingsButton).setOnClickListener( new HelpClickListener(this, 2));
        findButton(R.id.getAppVersionButton).setOnClickListener( new HelpItemClickListener(this, 3));
        findButton(R.id.AppPermissionSettingButton).setOnClickListener( new HelpClickListener(this, 4));
        findButton(R.id.getPowerSaveButton).setOnClickListener( new HelpClickListener(this, 5));
        findButton(R.id.getSecretMemberButton).setOnClickListener( new HelpItemClickListener(this, 4));
        findButton(R.id.otherHelpItemLayout).setOnClickListener( new HelpClickListener(this, 6));
        findButton(R.id.additionalHelpItemLayout).setOnClickListener( new HelpItemClickListener(this, 5));
        findButton(R.id.helpNewLayout).setOnClickListener( new HelpClickListener(this, 7));

        TextView versionText = (TextView) findViewById(R.id.version);
        TcpAppsApplication application = TcpAppsApplication.instance;
        // The version label is set to a fixed string rather than read from the application object.
        versionText.setText("Ver.2.13.21");

    }

    /*=======================================================================*/
    /**
     * 画面状態回復時処理
     * メソッド機能概要：画面状態回復時処理
     */
    /*=======================================================================*/
    @Override
    public void onResume() {
        // Refreshing here, not only in onCreate, updates the rows after returning from another
        // screen, such as after the login launcher's activity finishes.
        super.onResume();
        // 各種情報の更新
        this.refresh();
    }

    /*=======================================================================*/
    /**
     * 画面表示更新処理
     * メソッド機能概要：画面表示更新処理
     */
    /*=======================================================================*/
    @Override
    public void refresh() {
        // ログイン状態チェック
        findViewById(R.id.loginLayout).setVisibility(getCommon().canUseService() ? View.GONE : View.VISIBLE);
        // This row and ConsentManage are shown only while canUseService() is true; loginLayout
        // uses the opposite rule.
        findViewById(R.id.helpNewLayout).setVisibility(getCommon().canUseService() ? View.VISIBLE : View.GONE);
        findViewById(R.id.ConsentManage).setVisibility(getCommon().canUseService() ? View.VISIBLE : View.GONE);
        // The bound user comes from the same prefs that decide login state.
        binding.setUser(getCommon().getLoggedInUser());

        // 新着チェック
        int resource = 0;
        // The flag defaults to false when the preferences file or key does not exist yet, so no
        // icon is shown.
        if (getCommon().getContext().getSharedPreferences("NEW_ARRIVAL", MODE_PRIVATE).getBoolean("KEY_NEW_ARRIVAL", false)) {
            // A resource id of 0 in the call below means no end drawable, which clears any icon
            // left by a previous refresh.
            resource = R.drawable.icon_new_whats_new;
        }
        ((TextView)findViewById(R.id.layoutWhatsNew).findViewById(R.id.helpItemTextView))
                .setCompoundDrawablesWithIntrinsicBounds(0,0, resource ,0);
    }

}
