/*
 * Map screen activity that binds activity_map_base to a lazily created MapViewModel and applies
 * launch parameters passed as a JSON string extra. The parameters set the usage time, start date,
 * optional coordinates and class name, and may clear a stored in-use car while showing a notice
 * dialog. Each of the three open methods first stops while the keystore error flag is set. The
 * using-car and reservation-list screens then open directly when the user is logged in, and are
 * otherwise handed to launchLogin as deferred actions.
 */
package jp.co.velsalio.tcpquickapps.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;

import jp.co.velsalio.tcpquickapps.R;
import jp.co.velsalio.tcpquickapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcpquickapps.common.AppFlags;
import jp.co.velsalio.tcpquickapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpquickapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcpquickapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpquickapps.help.TcpHelpActivity;
import jp.co.velsalio.tcpquickapps.reserve.list.ReserveInfoListActivity;

import kotlin.Lazy;
import kotlin.Unit;

import net.arnx.jsonic.JSON;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.MapBaseBinding;
import unnamed.Reflection;

/**
 *    地図画面
 */
public final class MapBaseActivity extends CommonBaseActivity {
    /**
     * Built in the constructor, but its store and factory providers run only on the first
     * getViewModel call, which happens in onCreate after super.onCreate.
     */
    private final Lazy viewModel$delegate;
    private MapBaseBinding binding;

    public MapBaseActivity() {
        final Function0 factoryProducer = (Function0)(new MapBaseActivity$ViewModelFactoryProvider(this));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MapViewModel.class), (Function0)(new MapBaseActivity$ViewModelStoreProvider(this)), factoryProducer);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ViewDataBinding itemStartBinding = DataBindingUtil.setContentView((Activity)this, R.layout.activity_map_base);
        this.binding = (MapBaseBinding)itemStartBinding;
        // The binding gets both the activity and the view model so layout expressions can reach
        // either; the lifecycle owner lets bound observable values refresh the views.
        this.binding.setActivity(this);
        this.binding.setViewModel(this.getViewModel());
        this.binding.setLifecycleOwner((LifecycleOwner)this);
        String urlParam = this.getIntent().getStringExtra("urlParam");
        if (urlParam != null) {
            applyParameters((MapParameterDto) JSON.decode(urlParam, MapParameterDto.class));
            // Removing the extra after use keeps the same parameters from being applied again when
            // the activity is recreated with the same intent.
            this.getIntent().removeExtra("urlParam");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // backEnabled is set false after the default back handling has already run.
        this.getViewModel().getBackEnabled().setValue(false);
    }

    /**
     * 外部からのパラメータの受け取り
     * @param param 外部からのパラメータ
     */
    private final void applyParameters(MapParameterDto param) {
        if (param == null) {
            return;
        }

        String useTime = param.getUseTime();

        // Example: useTime "30" passes 30 to setTimeRounded, while a null or non-numeric value
        // throws and saveTimeSetting(0, 0) is stored instead.
        try {
            TcpAppsApplication
                            .getInstance()
                            .setTimeRounded
                (Integer.parseInt(useTime));
        } catch (Exception e) {
            TcpAppsApplication.getInstance().saveTimeSetting(0, 0);
        }


        String startDate = param.getStartDate();
        this.getViewModel().setStartDate(startDate);
        // 緯度
        double lat = -1.0D;
        // 経度
        double lon = -1.0D;

        // Both values share one try, so if the latitude fails to parse, the longitude is never
        // read and stays -1.
        try {
            // 緯度
            String coordinate = param.getLat();
            lat = this.parseCoordinate(coordinate);

            // 経度
            coordinate = param.getLon();
            lon = this.parseCoordinate(coordinate);
        } catch (Exception e) {
            // 座標が取得できない場合は地点を設定しない
        }
        // 地点検索
        if (0 < lat && 0 < lon) {
            // The position is set only when both values are above zero; for example, lat 35.6 with
            // lon -1 or 0 leaves the view model's position unchanged.
            this.getViewModel().setLatitude(lat);
            this.getViewModel().setLongitude(lon);
        }

        // A stored in-use car is cleared and a notice dialog is shown with the app_close text on
        // its button.
        if (((CommonBaseActivity) this).getCommonPrefs().hasUsingCar()) {
            ((CommonBaseActivity) this).getCommonPrefs().clearUsingCar();
            showDialog(this, this.getString(R.string.timezone_change_title), this.getString(R.string.timezone_change_message), this.getString(R.string.app_close), (String)null, 8, (Object)null);
        }

        // 車名
        String className = param.getClassNm();
        ((CommonBaseActivity) this).getCommonPrefs().setClassName(className);
    }

    /**
     * Check Keystore status
     * check Keystore Status which is UUID.
     */
    private final boolean checkKeystoreAddFlag() {
        // Returns false and shows the keystore error dialog while UuidKeystoreAddFlag is set, so
        // the calling open method stops there.
        if (AppFlags.UuidKeystoreAddFlag.isSet()) {
            showDialog(this, this.getString(R.string.alert_title_keystore_error), this.getString(R.string.keystore_error_label), this.getString(R.string.app_close), (String)null, 8, (Object)null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * press method of using car button tapped
     * launch car usage screen
     */
    public final void openUsingCar() {
        if (!this.checkKeystoreAddFlag()) {
            return;
        }
        // Launching is wrapped in a callable so it can either run now or be passed to launchLogin.
        final class UsingCarLaunchAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.launch();
                return Unit.INSTANCE;
            }

            public final void launch() {
                MapBaseActivity.this.startActivity(new Intent((Context)MapBaseActivity.this.getApplication(), UsingCarActivity.class));
            }

            UsingCarLaunchAction() {
                super(0);
            }
        }
        Function0 launchAction = (Function0)(new UsingCarLaunchAction());
        // When the user is not logged in, the launch is handed to launchLogin instead of starting
        // the screen now.
        if (!((CommonBaseActivity) this).getCommonPrefs().isLoggedIn()) {
            ((CommonBaseActivity) this).launchLogin(launchAction);
        } else {
            launchAction.invoke();
        }
    }

    /**
     * press method of reservation list button tapped
     * launch reservation list screen
     */
    public final void openReserveList() {
        if (!this.checkKeystoreAddFlag()) {
            return;
        }
        final class ReserveListLaunchAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.launch();
                return Unit.INSTANCE;
            }

            public final void launch() {
                MapBaseActivity.this.startActivity(new Intent((Context)MapBaseActivity.this.getApplication(), ReserveInfoListActivity.class));
            }

            ReserveListLaunchAction() {
                super(0);
            }
        }
        Function0 launchAction = (Function0)(new ReserveListLaunchAction());
        if (!((CommonBaseActivity) this).getCommonPrefs().isLoggedIn()) {
            ((CommonBaseActivity) this).launchLogin(launchAction);
        } else {
            launchAction.invoke();
        }
    }

    /**
     * press method of help button tapped
     * launch help screen
     */
    public final void openHelp() {
        // Help needs no login, only the keystore check.
        if (!this.checkKeystoreAddFlag()) {
            return;
        }
        this.startActivity(new Intent((Context)this.getApplication(), TcpHelpActivity.class));
    }

    public final MapViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        // The first call creates or fetches the view model through the activity's store, and later
        // calls return the same instance.
        return (MapViewModel)delegate.getValue();
    }
}
