/*
 * Binds a car's details to a card view and sends its two button clicks back to the hosting
 * fragment's view model. Setting carInfo or fragment records a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The name text, the reserve button's enabled state and the visibility of
 * both buttons come from carInfo; click listeners are attached only on a full invalidation. Clicks
 * read carInfo and fragment when they happen, so the latest values set are the ones used.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.common.view.timetable.TimetableView;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;
import jp.co.velsalio.tcarapps.timetableInfo.TimetableInfoActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.TimetableInfoDto;
import kotlin.jvm.internal.Intrinsics;

public final class CarInfoBinding extends ViewDataBindingBase implements ClickDispatcher.ClickHandler {
    /**
     * Slots 4 to 12 of the 13-element array built by mapBindings come from this table. The
     * constructor reads slots 0 to 3 as the root and the name, reserve and timetable views.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Dispatches with ID 1, which handleClick treats as the reserve button.
     */
    @Nullable
    public final ClickDispatcher reserveClickListener;
    /**
     * Bit set of pending changes: 2 is fragment, 4 is carInfo and 16 is a full invalidation.
     * executeBindings tests the mask 20 (4 or 16) to refresh the car views.
     */
    public long dirtyFlags;
    /**
     * Dispatches with ID 2, which handleClick treats as the timetable button.
     */
    @Nullable
    public final ClickDispatcher timetableClickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.car_info_header, 4);
        viewIds.put(R.id.car_info_mark, 5);
        viewIds.put(R.id.car_info_capacity, 6);
        viewIds.put(R.id.car_info_model_text, 7);
        viewIds.put(R.id.car_info_timetable_layout, 8);
        viewIds.put(R.id.car_info_timetable_label, 9);
        viewIds.put(R.id.car_info_timetable, 10);
        viewIds.put(R.id.car_info_space, 11);
        viewIds.put(R.id.car_info_divider, 12);
    }

    public CarInfoBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private CarInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (View) mapBindings[12], (TextView) mapBindings[7], (TextView) mapBindings[1], (View) mapBindings[5], (Button) mapBindings[2], (TimetableView) mapBindings[10], (ConstraintLayout) mapBindings[8], (TextView) mapBindings[9], (Button) mapBindings[3]);
        this.dirtyFlags = -1;
        this.carNameText.setTag((Object) null);
        this.reserveButton.setTag((Object) null);
        this.timetableButton.setTag((Object) null);
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        setRootTag(view);
        this.reserveClickListener = new ClickDispatcher(this, 1);
        this.timetableClickListener = new ClickDispatcher(this, 2);
        // invalidateAll overwrites the all-ones value with 16, so the first pass refreshes every
        // view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void handleClick(int i2) {
        // ID 1 is the reserve button and ID 2 the timetable button; any other ID does nothing, as
        // does a click with no fragment set.
        if (i2 != 1) {
            if (i2 == 2) {
                CarInfoDto carInfoDto = this.carInfo;
                CarInfoFragment carInfoFragment = this.fragment;
                if (carInfoFragment != null) {
                    // Throws if carInfo was never set, even when the fragment is present.
                    Intrinsics.checkNotNullParameter(carInfoDto, "carInfo");
                    Context context = carInfoFragment.getContext();
                    Intent intent = new Intent(context, TimetableInfoActivity.class);
                    PlotStationInfoDto value = carInfoFragment.getViewModel().selectedStation.getValue();
                    // Station fields are read null-safely. With no selected station, the code and
                    // name are null and the station flag is false, and the timetable screen still
                    // opens.
                    String stationCd = value != null ? value.getStationCd() : null;
                    PlotStationInfoDto value1 = carInfoFragment.getViewModel().selectedStation.getValue();
                    String stationNm = value1 != null ? value1.getStationNm() : null;
                    PlotStationInfoDto value2 = carInfoFragment.getViewModel().selectedStation.getValue();
                    boolean isTcarStation = value2 != null ? value2.isTcarStationFlg() : false;
                    Number carId = carInfoDto.getCarId();
                    // A null car ID throws here instead of reaching the model.
                    Intrinsics.checkNotNullExpressionValue(carId, "getCarId(...)");
                    long longValue = carId.longValue();
                    String carNm = carInfoDto.getCarNm();
                    String carModelCd = carInfoDto.getCarModelCd();
                    String dispCarModelNm = carInfoDto.getDispCarModelNm();
                    String carClassNm = carInfoDto.getCarClassNm();
                    int rideCapacity = carInfoDto.getRideCapacity();
                    String crDispRideCapacity = carInfoDto.getCrDispRideCapacity();
                    String tcarClassCd = carInfoDto.getTcarClassCd();
                    String carImageUrl = carInfoDto.getCarImageUrl();
                    // This one model extra carries everything the timetable screen gets; the
                    // launch goes through the view model with the fragment passed along.
                    intent.putExtra("keyTimetableInfoModel",
                            new TimetableInfoModel(stationCd, stationNm, isTcarStation, longValue, carNm, carModelCd, dispCarModelNm, carClassNm, rideCapacity,
                            crDispRideCapacity, tcarClassCd, carImageUrl));
                    carInfoFragment.getViewModel().launchActivity(carInfoFragment, intent);
                }
            }
        } else {
            CarInfoDto carInfoDto = this.carInfo;
            CarInfoFragment carInfoFragment = this.fragment;
            if (carInfoFragment != null) {
                Intrinsics.checkNotNullParameter(carInfoDto, "target");
                // The view model flag gates the request: the first click sets it before building
                // the parameters, and later clicks while it stays true are ignored.
                if (!carInfoFragment.getViewModel().isRequestCancelled) {
                    carInfoFragment.getViewModel().isRequestCancelled = true;
                    ReservePreConfirm preConfirm = new ReservePreConfirm();
                    PlotStationInfoDto value = carInfoFragment.getViewModel().selectedStation.getValue();
                    // Unlike the timetable branch, a missing selected station throws here.
                    Intrinsics.checkNotNull(value);
                    preConfirm.tcarStationFlg = value.isTcarStationFlg();
                    PlotStationInfoDto value1 = carInfoFragment.getViewModel().selectedStation.getValue();
                    Intrinsics.checkNotNull(value1);
                    String stationCd = value1.getStationCd();
                    Intrinsics.checkNotNullParameter(stationCd, "<set-?>");
                    preConfirm.stationCd = stationCd;
                    preConfirm.carInfo = carInfoDto;
                    // The parameters are stored on the view model before the event is sent, so
                    // whatever handles RequestPreConfirmMessage can read them.
                    carInfoFragment.getViewModel().preConfirmParams = preConfirm;
                    MapViewModel viewModel = carInfoFragment.getViewModel();
                    viewModel.sendEvent(MapViewModel.ErrorAction.RequestPreConfirmMessage, null);
                }
            }
        }
    }

    @Override
    public final void setCarInfo(@Nullable CarInfoDto carInfoDto) {
        this.carInfo = carInfoDto;
        // Locked because executeBindings reads and clears dirtyFlags under the same lock.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // 5 is the carInfo variable ID, the same one setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable CarInfoFragment carInfoFragment) {
        this.fragment = carInfoFragment;
        synchronized (this) {
            // executeBindings updates no view from the fragment, so this bit alone changes nothing
            // on screen; clicks read the field directly.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        boolean z;
        int i2;
        int i3;
        // Snapshot and clear in one locked step, so a setter called during the pass sets a fresh
        // bit and schedules another rebind instead of being lost.
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarInfoDto carInfoDto = this.carInfo;
        List<TimetableInfoDto> list = null;
        String str2 = null;
        if ((j2 & 20) != 0) {
            // With no carInfo, the name becomes null, the reserve button is disabled but visible,
            // and the timetable button is hidden.
            if (carInfoDto != null) {
                list = carInfoDto.getTimetableList();
                z = carInfoDto.isReservableFlg();
                str2 = carInfoDto.getCarNm();
            } else {
                z = false;
            }
            // A null list counts as zero entries.
            int size = list != null ? list.size() : 0;
            int i5 = z ? 1 : 0;
            boolean z2 = size >= 48;
            boolean z3 = !z;
            if ((j2 & 20) != 0) {
                j2 |= i5 != 0 ? 1024 : 512;
            }
            // Example: a non-reservable car with 48 or more timetable entries makes z4 true. That
            // hides the reserve button (8, View.GONE) and shows the timetable button (0,
            // View.VISIBLE); every other case does the reverse.
            boolean z4 = z3 & z2;
            if ((j2 & 20) != 0) {
                j2 |= z4 ? 320 : 160;
            }
            i2 = z4 ? 8 : 0;
            if (z4) {
                i3 = 0;
            } else {
                i3 = 8;
            }
        } else {
            // These defaults never reach the views, because the updates below run only under the
            // same mask 20.
            z = false;
            i2 = 0;
            i3 = 0;
        }
        if ((j2 & 20) != 0) {
            TextViewBindingAdapter.setText(this.carNameText, str2);
            this.reserveButton.setEnabled(z);
            this.reserveButton.setVisibility(i2);
            this.timetableButton.setVisibility(i3);
        }
        // Listeners are set only on a full invalidation (bit 16), which the constructor triggers,
        // not on each carInfo change.
        if ((j2 & 16) != 0) {
            this.reserveButton.setOnClickListener(this.reserveClickListener);
            this.timetableButton.setOnClickListener(this.timetableClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including a fragment-only change.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    /**
     * ID 11 goes to setFragment and ID 5 to setCarInfo; any ID not listed returns false so the
     * caller knows it was not taken.
     */
    @Override
    public final boolean setVariable(int i2, @Nullable Object obj) {
        // variables 24 and 37 are accepted but not bound
        if (24 == i2) {
            MapViewState model = (MapViewState) obj;
        } else if (11 == i2) {
            setFragment((CarInfoFragment) obj);
        } else if (5 == i2) {
            setCarInfo((CarInfoDto) obj);
        } else {
            if (37 != i2) {
                return false;
            }
            MapViewModel viewModel = (MapViewModel) obj;
        }
        return true;
    }
}
