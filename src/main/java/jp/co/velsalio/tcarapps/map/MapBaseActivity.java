/*
 * Hosts the map screen: it binds the layout to a MapViewModel obtained lazily from the activity's
 * own ViewModelStore, then reads launch parameters from the "urlParam" extra into that view model.
 * The navigation helpers first pass canContinue, and the reservation list and car-in-use screens
 * go through login when the service can't yet be used. Whenever the view model's selected station
 * changes to a non-null value, refreshStationInfo resets the station sheet's view model and
 * chooses between a full reload of stations and news and a lighter station update, depending on
 * whether the station's cars carry timetables.
 */
package jp.co.velsalio.tcarapps.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.dto.MapParameterDto;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;

import net.arnx.jsonic.JSON;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import unnamed.ActivityMapBaseBinding;
import unnamed.CoroutineLaunch;
import unnamed.DeferredAction;
import unnamed.DispatchingFunction;
import unnamed.LocalKeyType;

public final class MapBaseActivity extends CommonBaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ActivityMapBaseBinding binding;
    /**
     * Set up in the constructor, but the view model is only built on the first viewModel() call,
     * by which point the activity's store and factory are available.
     */
    public final ViewModelLazy viewModelLazy;

    public MapBaseActivity() {
        // Store, factory and creation extras are all the activity's defaults, so the view model is
        // scoped to this activity and survives configuration changes.
        ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MapViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = MapBaseActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = MapBaseActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                CreationExtras defaultViewModelCreationExtras = MapBaseActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        });
        this.viewModelLazy = viewModelLazy;
    }

    /**
     * After the first call the lazy holder returns the same instance every time.
     */
    public final MapViewModel viewModel() {
        return (MapViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and makes it the content view; the checks after it throw an
        // uninitialized-property error if the binding is absent.
        ActivityMapBaseBinding mapActivityBinding = (ActivityMapBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_map_base);
        this.binding = mapActivityBinding;
        if (mapActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mapActivityBinding.setActivity(this);
        ActivityMapBaseBinding mapActivityBinding2 = this.binding;
        if (mapActivityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mapActivityBinding2.setViewModel(viewModel());
        ActivityMapBaseBinding mapActivityBinding3 = this.binding;
        if (mapActivityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mapActivityBinding3.setLifecycleOwner(this);
        // The station sheet follows the station selected on the map.
        viewModel().selectedStation.observe(this, station -> {
            // A null selection leaves the sheet as it is.
            if (station != null) {
                refreshStationInfo();
            }
        });
        // The extra holds JSON decoded into MapParameterDto; it is removed once handled, whether
        // or not decoding produced a value.
        String stringExtra = getIntent().getStringExtra("urlParam");
        if (stringExtra != null) {
            // 指定パラメータを取得します
            MapParameterDto mapParameterDto = (MapParameterDto) JSON.decode(stringExtra, MapParameterDto.class);
            if (mapParameterDto != null) {
                String startDate = mapParameterDto.getStartDate();
                // Copied even when null, which clears any earlier reserve date.
                viewModel().reserveDate = startDate;
                try {
                    String useTime = mapParameterDto.getUseTime();
                    if (useTime != null) {
                        // The duration is applied only when a start date exists; a non-numeric
                        // value is ignored and the duration keeps its previous value. For example,
                        // useTime "90" with a start date sets reserveDuration to 90.
                        int parseInt = Integer.parseInt(useTime);
                        if (mapParameterDto.getStartDate() != null) {
                            viewModel().reserveDuration = parseInt;
                        }
                    }
                } catch (NumberFormatException unused) {
                }
                double d;
                double d2;
                try {
                    String lat = mapParameterDto.getLat();
                    // A missing lat or lon throws here and lands in the catch, as does a parse
                    // failure, giving -1 for both.
                    Intrinsics.checkNotNull(lat);
                    d = CommonBaseActivity.parseCoordinate(lat);
                    String lon = mapParameterDto.getLon();
                    Intrinsics.checkNotNull(lon);
                    d2 = CommonBaseActivity.parseCoordinate(lon);
                } catch (Exception e) {
                    d = -1.0;
                    d2 = -1.0;
                }
                // Only strictly positive coordinates move the centre, so the -1 fallback and any
                // zero or negative value leave the view model's centre unchanged; for example lat
                // 35.68 with lon -0.1 is rejected.
                if (d > 0.0d && d2 > 0.0d) {
                    viewModel().centerLat = d;
                    viewModel().centerLng = d2;
                }
                // When quick prefs exist, the "tcp_quick_pref" file is emptied (written
                // asynchronously by apply) and a login notice is shown.
                if (getCommon().hasQuickPrefs()) {
                    SharedPreferences.Editor edit = getCommon().getContext().getSharedPreferences("tcp_quick_pref", Context.MODE_PRIVATE).edit();
                    edit.clear();
                    edit.apply();
                    CommonBaseActivity.showAlert(this, getString(R.string.dialog_message_title_login_true), getString(R.string.dialog_message_login_true), getString(R.string.dialog_positive));
                }
                String classId = mapParameterDto.getClassId();
                // The class ID is saved even when null.
                getCommon().saveCarClassId(classId);
            }
            getIntent().removeExtra("urlParam");
            // Set whenever a urlParam extra was present, even if it decoded to nothing.
            CoroutineLaunch.selectionReset = true;
        }
    }

    // 検索中でなければ続行可能と判定します
    public final boolean canContinue() {
        // A stored UuidKeystoreAddFlag blocks every navigation helper and shows an alert.
        if (LocalKeyType.UuidKeystoreAddFlag.isStored()) {
            CommonBaseActivity.showAlert(this, getString(R.string.dialog_message_title_initialserver), getString(R.string.dialog_message_initialserver_credit), getString(R.string.dialog_positive));
            return false;
        }
        // searchState 1 blocks silently; any other value, or none, lets the call through.
        Integer value = viewModel().searchState.getValue();
        if (value != null) {
            if (value.intValue() == 1) {
                return false;
            }
        }
        // Passing the check also clears a pending update-required flag as a side effect.
        if (viewModel().isUpdateRequired()) {
            viewModel().setUpdateRequired(false);
        }
        return true;
    }

    // 利用中の車両画面を開きます(未ログインならログイン後)
    public final void openUsingCar() {
        openLoggedIn(new DeferredAction(this, 18)::invoke);
    }

    // 予約一覧画面を開きます(未ログインならログイン後)
    public final void openReserveList() {
        openLoggedIn(new DispatchingFunction(this, 16)::invoke);
    }

    /**
     * Nothing runs if canContinue refuses; when the service is usable, launch runs at once,
     * otherwise it is handed to launchLogin as its follow-up, wrapped to return Unit.
     */
    private void openLoggedIn(Runnable launch) {
        if (!canContinue()) {
            return;
        }
        if (!getCommon().canUseService()) {
            launchLogin(() -> {
                launch.run();
                return kotlin.Unit.INSTANCE;
            });
        } else {
            launch.run();
        }
    }

    // ヘルプ画面を開きます
    public final void openHelp() {
        if (!canContinue()) {
            return;
        }
        // The application is used as the package context for the explicit Intent.
        startActivity(new android.content.Intent(getApplication(), jp.co.velsalio.tcarapps.help.TcpHelpActivity.class));
    }

    // ステーションの情報を更新します。
    public final void refreshStationInfo() {
        ActivityMapBaseBinding mapActivityBinding = this.binding;
        if (mapActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Expects the container to hold a StationInfoFragment; any other fragment makes this cast
        // fail.
        StationInfoFragment fragment = (StationInfoFragment) mapActivityBinding.fragmentContainer.getFragment();
        // The reset runs only when the selected station code differs from the key the fragment
        // last handled, so re-selecting the same station does nothing; the key is updated straight
        // away.
        if (!Intrinsics.areEqual(fragment.getViewModel().selectedStationCd.getValue(), fragment.selectedStationKey)) {
            fragment.getViewModel().clearStationData();
            fragment.selectedStationKey = fragment.getViewModel().selectedStationCd.getValue();
            MapViewModel viewModel = fragment.getViewModel();
            // Clears the loading, error and navigation state so nothing from the previous station
            // remains visible.
            viewModel.loading.setValue(Boolean.FALSE);
            viewModel.noCarAvailable.setValue(Boolean.FALSE);
            viewModel.errorMessage.setValue("");
            viewModel.showErrorDialog.setValue(Boolean.FALSE);
            viewModel.isErrorVisible.setValue(Boolean.FALSE);
            viewModel.pendingDialog = null;
            viewModel.canNavigate.setValue(Boolean.FALSE);
            viewModel.isCarClassSelected.setValue(Boolean.FALSE);
            ViewDataBinding viewDataBinding = fragment.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Flushes pending bindings so the cleared values reach the views before loading
            // starts.
            viewDataBinding.executePendingBindings();
            PlotStationInfoDto selectedStation = fragment.getViewModel().currentStation();
            // A closed station, or a non-null unmanned one, skips loading and only shows the
            // sheet.
            if (!Intrinsics.areEqual(fragment.getViewModel().isStationClosed.getValue(), Boolean.TRUE)) {
                boolean canReload = true;
                if (selectedStation == null || !selectedStation.isUnmannedFlg()) {
                    fragment.getViewModel().loading.setValue(Boolean.TRUE);
                    // Non-Tcar stations reload only if the car list exists and no car lacks a
                    // timetable; a null list counts as one missing timetable. For example, three
                    // cars with one null timetable give a count of 1 and fall back to
                    // updateStations. A null station takes the other branch.
                    if (selectedStation != null && !selectedStation.isTcarStationFlg()) {
                        List<CarInfoDto> list = fragment.getViewModel().currentCarInfoList();
                        // 時刻表のない車両の数を数えます
                        int nullTimetableCount;
                        if (list != null) {
                            Iterable<CarInfoDto> iterable = list;
                            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                                nullTimetableCount = 0;
                            } else {
                                nullTimetableCount = 0;
                                for (CarInfoDto carInfoDto : iterable) {
                                    // Counting up with ++count < 0 only guards against int
                                    // wraparound, as Kotlin's count does.
                                    if (carInfoDto.getTimetableList() == null && ++nullTimetableCount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            nullTimetableCount = 1;
                        }
                        if (nullTimetableCount != 0) {
                            canReload = false;
                        }
                    } else {
                        // For Tcar stations and a null station only cars with a carId count: with
                        // none of them, or with any of them lacking a timetable, no full reload
                        // happens. For example, one car with an ID and a timetable plus one car
                        // without an ID keeps one car, the count is 0, and the full reload runs.
                        List<CarInfoDto> list2 = fragment.getViewModel().currentCarInfoList();
                        ArrayList<CarInfoDto> list3;
                        if (list2 != null) {
                            Iterable<CarInfoDto> iterable2 = list2;
                            list3 = new ArrayList<>();
                            for (CarInfoDto carInfoDto2 : iterable2) {
                                if (carInfoDto2.getCarId() != null) {
                                    list3.add(carInfoDto2);
                                }
                            }
                        } else {
                            list3 = null;
                        }
                        if ((list3 != null ? list3.size() : 0) != 0) {
                            int nullTimetableCount;
                            if (list3 != null) {
                                if (list3.isEmpty()) {
                                    nullTimetableCount = 0;
                                } else {
                                    Iterator<CarInfoDto> it = list3.iterator();
                                    nullTimetableCount = 0;
                                    while (it.hasNext()) {
                                        if (it.next().getTimetableList() == null && ++nullTimetableCount < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            } else {
                                nullTimetableCount = 1;
                            }
                            if (nullTimetableCount != 0) {
                                canReload = false;
                            }
                        } else {
                            canReload = false;
                        }
                    }
                    // Full reload: clears the chosen car class, reloads stations and news, then
                    // shows the sheet.
                    if (canReload) {
                        fragment.getViewModel().clearSelectedCarClass();
                        fragment.getViewModel().reloadStations();
                        fragment.getViewModel().reloadNews();
                        fragment.showStationInfo(false);
                        return;
                    }
                    // Otherwise only updateStations(false) runs, and the sheet is not shown from
                    // here.
                    fragment.getViewModel().updateStations(false);
                    return;
                }
            }
            fragment.showStationInfo(false);
        }
    }
}
