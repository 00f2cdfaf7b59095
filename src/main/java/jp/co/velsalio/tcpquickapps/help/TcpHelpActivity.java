/*
 * Help and menu screen whose rows depend on login state, where each tap goes to an in-app screen,
 * an external link, a dialog or the login flow. onCreate binds the layout and wires the listeners.
 * onResume calls onSsoRequired, which reads commonPrefs again to switch the logged-in and
 * logged-out sections, the guidance binding value and the news badge. My page and settings need a
 * login: when logged out, LoginActivity is started through a result launcher, and if the user is
 * logged in once it returns, the target opens after a delay set in resources. Confirming logout
 * clears commonPrefs and calls onSsoRequired so the rows update at once.
 */
package jp.co.velsalio.tcpquickapps.help;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.login.LoginActivity;
import jp.co.velsalio.tcpquickapps.news.TcpNewsActivity;
import jp.co.velsalio.tcpquickapps.setting.AppSettingsActivity;

import unnamed.DialogHelper;
import unnamed.TcpHelpBinding;
import unnamed.UrlOpener;

/**
 * その他
 */
public class TcpHelpActivity extends CommonBaseActivity implements CommonBaseActivity.CommonSsoInterface {
    private TcpHelpBinding binding;
    /**
     * Both launchers are registered as field initializers, so registration happens while the
     * activity is being constructed; registerForActivityResult must be called before the activity
     * reaches the started state.
     */
    ActivityResultLauncher<Intent> mypageLoginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onMyPageLoginResult);
    ActivityResultLauncher<Intent> settingsLoginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onSettingsLoginResult);

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is kept because onSsoRequired sets the guidance display value through it on
        // every resume.
        binding = DataBindingUtil.setContentView(this, R.layout.tcp_help);

        setupHeader();
        setupMenuItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means that coming back from login, settings or the news screen
        // always shows the current login state and badge.
        onSsoRequired();
    }

    @Override
    public void onSsoRequired() {
        // All three toggles use the same isLoggedIn value: the logged-out layout shows only when
        // logged out, and the logout row and logged-in layout show only when logged in.
        findViewById(R.id.layout_logged_out).setVisibility(commonPrefs.isLoggedIn() ? View.GONE: View.VISIBLE);
        findViewById(R.id.item_logout).setVisibility(commonPrefs.isLoggedIn() ? View.VISIBLE: View.GONE);
        findViewById(R.id.layout_logged_in).setVisibility(commonPrefs.isLoggedIn() ? View.VISIBLE: View.GONE);
        binding.setGuidanceDispKbn(commonPrefs.getGuidanceDispKbn());
        // A drawable id of 0 means no icon, so the news badge is removed when nothing is notified.
        int iconId = commonPrefs.isNotified() ? R.drawable.icon_notice_has : 0;
        findTextView(R.id.item_news).setCompoundDrawablesWithIntrinsicBounds(0, 0, iconId, 0);
    }
    private void setupHeader() {
        findViewById(R.id.close_button).setOnClickListener(this::onCloseClicked);
        ((TextView)findViewById(R.id.title_text)).setText(R.string.menu_can);
    }
    private void onCloseClicked(View view) {
        finish();
    }

    private void setupMenuItems() {
        findViewById(R.id.item_login).setOnClickListener(this::onLoginClicked);
        findViewById(R.id.item_join).setOnClickListener(this::onJoinClicked);
        findViewById(R.id.item_settings).setOnClickListener(this::onSettingsClicked);
        // findButton attaches the listener to the item_icon child inside each row, whereas the
        // three rows above get their listener on the row view itself.
        findButton(R.id.item_mypage).setOnClickListener(this::onMyPageClicked);
        findButton(R.id.item_news).setOnClickListener(this::onNewsClicked);
        findButton(R.id.item_guide).setOnClickListener(this::onGuideClicked);
        findButton(R.id.item_policy).setOnClickListener(this::onTermsClicked);
        findButton(R.id.item_privacy_policy).setOnClickListener(this::onPrivacyClicked);
        findButton(R.id.item_contract).setOnClickListener(this::onContractClicked);
        findButton(R.id.item_inquiry).setOnClickListener(this::onInquiryClicked);
        findButton(R.id.item_license).setOnClickListener(this::onLicenseClicked);
        findButton(R.id.item_link_ts).setOnClickListener(this::onContactClicked);
        findButton(R.id.item_member_club).setOnClickListener(this::onMemberClubClicked);
        findButton(R.id.item_business_site).setOnClickListener(this::onBusinessSiteClicked);
        findButton(R.id.item_logout).setOnClickListener(this::onLogoutClicked);

        ((TextView)findViewById(R.id.item_disp_ver)).setText(TcpAppsApplication.getVersionName());
    }

    private void onLoginClicked(View view) {
        openLogin();
    }

    private void onJoinClicked(View view) {
        final String JOIN_URL = "https://carshare.example/sp/tcp_guide/join.html?i=sp39686&utm_source=app&utm_medium=app&utm_campaign=newcomer";
        openExternalLink(JOIN_URL);
    }

    private void onSettingsClicked(View view) {
        openSettingsOrLogin();
    }

    private void onMyPageClicked(View view) {
        openMyPageOrLogin();
    }

    private void onNewsClicked(View view) {
        Intent intent = new Intent(this.getApplication(), TcpNewsActivity.class);
        startActivity(intent);
    }

    private void onGuideClicked(View view) {
        final String GUIDE_URL = "https://carshare.example/guide/?utm_source=app&utm_medium=app&utm_campaign=guide";
        openExternalLink(GUIDE_URL);
    }

    private void onTermsClicked(View view) {
        final String TERMS_URL = "https://carshare.example/sp/sp_app/terms.html?utm_source=app&utm_medium=app&utm_campaign=app_kiyaku";
        openExternalLink(TERMS_URL);
    }

    private void onPrivacyClicked(View view) {
        final String PRIVACY_URL = "https://carshare.example/sp_app-policy.html?utm_source=app&utm_medium=app&utm_campaign=app_privacy_policy";
        openExternalLink(PRIVACY_URL);
    }

    private void onContractClicked(View view) {
        final String CONTRACT_URL = "https://carshare.example/contract.html?utm_source=app&utm_medium=app&utm_campaign=contract";
        openExternalLink(CONTRACT_URL);
    }

    private void onInquiryClicked(View view) {
        final String INQUIRY_URL = "https://ivr-support.example/carshare_ivr/cont109.php?utm_source=app&utm_medium=app&utm_campaign=inquiry";
        openExternalLink(INQUIRY_URL);
    }

    private void onLicenseClicked(View view) {
        Intent intent = new Intent(this.getApplication(), TcpLicenseActivity.class);
        startActivity(intent);
    }

    private void onContactClicked(View view) {
        showContactDialog();
    }

    private void onMemberClubClicked(View view) {
        final String MEMBER_CLUB_URL = "https://www.members-club.example/about/";
        openExternalLink(MEMBER_CLUB_URL);
    }

    private void onBusinessSiteClicked(View view) {
        final String BUSINESS_SITE_URL = "https://business.example/";
        openExternalLink(BUSINESS_SITE_URL);
    }
    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    /**
     * リンク付きTextViewを取得する
     * @param resName リソースID
     * @return TextView
     */
    private TextView findTextView(int resName) {
        // Looks up the item_title child inside the row view with the given id; every row passed in
        // must contain that child, or the result is null.
        return findViewById(resName).findViewById(R.id.item_title);
    }

    /**
     * リンク付きButtonを取得する
     * @param resName リソースID
     * @return Button
     */
    private Button findButton(int resName) {
        return findViewById(resName).findViewById(R.id.item_icon);
    }

    /**
     * Logged in: the relative my-page path is opened straight away through openWebUrl. Otherwise
     * the login screen slides up and is started for a result, and onMyPageLoginResult decides
     * whether to continue.
     */
    private void openMyPageOrLogin() {
        if (commonPrefs.isLoggedIn()) {
            final String MY_PAGE_URL = "/view/sp/member/mypage.jsp?utm_source=app&utm_medium=app&utm_campaign=mypage";
            openWebUrl(MY_PAGE_URL);
        } else {
            Intent intent = new Intent(this.getApplication(), LoginActivity.class);
            mypageLoginLauncher.launch(intent);
            overridePendingTransition(R.anim.enter_down_to_up,
                    R.anim.no_anim);
        }
    }

    /**
     * The result code is ignored; only the login state saved in commonPrefs decides whether my
     * page opens, so cancelling the login does nothing.
     */
    private void onMyPageLoginResult(ActivityResult result) {
        if (commonPrefs.isLoggedIn()) {
            runAfterDelay(this::openMyPageWeb);
        }
    }

    private void openMyPageWeb() {
        // The session token is fetched first and passed with the path to UrlOpener; an exception
        // from either call shows the system error instead of opening anything.
        try {
            final String MY_PAGE_URL = "/view/sp/member/mypage.jsp?utm_source=app&utm_medium=app&utm_campaign=mypage";
            String sessionToken = apiClient.getSessionToken(this);
            UrlOpener.open(this, MY_PAGE_URL, sessionToken);
        } catch (final Exception e) {
            showSystemError();
        }
    }

    /**
     * Same gate as openMyPageOrLogin: settings open directly when logged in, and otherwise only
     * after a successful login handled by onSettingsLoginResult.
     */
    private void openSettingsOrLogin() {
        if (commonPrefs.isLoggedIn()) {
            Intent intent = new Intent(this.getApplication(), AppSettingsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this.getApplication(), LoginActivity.class);
            settingsLoginLauncher.launch(intent);
            overridePendingTransition(R.anim.enter_down_to_up,
                    R.anim.no_anim);
        }
    }

    private void onSettingsLoginResult(ActivityResult result) {
        if (commonPrefs.isLoggedIn()) {
            runAfterDelay(this::openSettings);
        }
    }
    private void openSettings() {
        Intent intent = new Intent(this.getApplication(), AppSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Started without a result launcher, so this screen picks up the new login state only through
     * onResume.
     */
    private void openLogin() {
        Intent intent = new Intent(this.getApplication(), LoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_down_to_up,
                R.anim.no_anim);
    }

    private void showContactDialog() {
        CharSequence[] contacts = {getString(R.string.help_item_contact_ts_app),
                getString(R.string.help_item_contact_ts)};
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The array order matters: onContactOptionSelected treats index 0 as the app entry and
        // every other index as the web contact page.
        dialog.setItems(contacts, this::onContactOptionSelected);
        dialog.show();
    }

    private void onContactOptionSelected(DialogInterface dialog, int which) {
        // First tries the companion app's splash activity by explicit class name. If starting it
        // throws (for example when the app is not installed), the store page for that package
        // opens instead, and if that also fails an error dialog appears.
        if (which == 0) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.setClassName("jp.co.velsalio.timesapps", "jp.co.velsalio.timesapps.splash.SplashActivity");
                startActivity(intent);
            } catch (Exception e) {
                try {
                    // 連携アプリのダウンロードサイトへ行く
                    Intent intentMarket = new Intent(Intent.ACTION_VIEW);
                    intentMarket.setData(Uri.parse("market://details?id=jp.co.velsalio.timesapps"));
                    startActivity(intentMarket);
                } catch (Exception e2) {
                    // 意図しない例外に対するエラーダイアログ
                    showErrorDialog();
                }
            }
        } else {
            // Every index other than 0 opens the web contact page.
            final String CONTACT_URL = "http://parking-info.example/sp";
            openExternalLink(CONTACT_URL);
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.logout));
        builder.setMessage(getString(R.string.logout_msg));
        builder.setPositiveButton(getString(R.string.OK), this::onLogoutConfirmed);
        // A null listener on the negative button only dismisses the dialog.
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Prefs are cleared first so that onSsoRequired, called straight after, sees the
        // logged-out state; closing the dialog triggers no onResume to do this.
        commonPrefs.clear();
        onSsoRequired();
    }

    private void runAfterDelay(final Runnable runnable) {
        // A no-argument Handler posts to the looper of the calling thread, which here is the main
        // thread that delivers activity results. The delay in milliseconds comes from the
        // login_result_delay integer resource.
        Handler handler = new Handler();
        handler.postDelayed(runnable, getResources().getInteger(R.integer.login_result_delay));
    }

    private void showErrorDialog() {
        // Shows the error dialog for code CLIENT_E006 with no click listener.
        DialogHelper.showErrorDialog(this, "CLIENT_E006", null);
    }

}
