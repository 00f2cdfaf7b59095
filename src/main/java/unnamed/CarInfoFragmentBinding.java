/*
 * Binds the car-info fragment layout, showing or hiding the container from the map view state and
 * routing the info link and confirm button to handleClick through two ClickDispatcher instances.
 * Setters record what changed as bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and touches only the views each bit affects.
 * Clicks read the fragment and its MapViewModel when they arrive.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto;
import kotlin.jvm.internal.Intrinsics;

public final class CarInfoFragmentBinding extends CarInfoBindingBase implements ClickDispatcher.ClickHandler {


    /**
     * Built with id 2, so its clicks reach handleClick's confirm branch; infoListener uses id 1
     * for the info branch.
     */
    @Nullable
    public final ClickDispatcher confirmListener;

    @Nullable
    public final ClickDispatcher infoListener;


    /**
     * Layout ids for views that carry no binding tag, mapped to slots 4 to 7 of the mapBindings
     * array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means viewModel changed, 2 means fragment changed, 4 means a full rebind; the
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.recommend_title_area, 4);
        viewIdMap.put(R.id.recommend_icon, 5);
        viewIdMap.put(R.id.recommend_message, 6);
        viewIdMap.put(R.id.recommend_container, 7);
    }

    public CarInfoFragmentBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 8 is the slot count: root at 0, tagged views at 1 to 3 and the id-mapped views at 4 to
        // 7.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    // Receives the views mapped once from the layout.
    private CarInfoFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view,
            (TextView) mapBindings[1],
            (ConstraintLayout) mapBindings[7],
            (TextView) mapBindings[2],
            (Button) mapBindings[3],
            (TextView) mapBindings[6]
        );
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.containerLayout.setTag(null);
        this.infoText.setTag(null);
        this.confirmButton.setTag(null);
        
        setRootTag(view);
        this.confirmListener = new ClickDispatcher(this, 2);
        this.infoListener = new ClickDispatcher(this, 1);
        // Sets dirtyFlags to 4 and requests a rebind, so the first executeBindings both wires the
        // listeners and sets the container visibility.
        invalidateAll(); 

    }

    /**
     * Called by the two ClickDispatcher instances with their ids; any id other than 1 or 2 does
     * nothing, as does a null fragment.
     */
    @Override
    public final void handleClick(int clickPositionId) {
        if (clickPositionId == 1) {
            
            CarInfoFragment carInfoFragment2 = this.fragment;
            if (carInfoFragment2 != null) {
                List<CarInfoDto> carList2 = carInfoFragment2.getViewModel().currentCarInfoList();
                CarInfoDto carInfoDtoScreen = null;
                if (carList2 != null) {
                    Iterator it = carList2.iterator();
                    // Takes the first car whose class id equals showSelectedCarClassId; a null
                    // selected id matches nothing, leaving carInfoDtoScreen null.
                    while (it.hasNext()) {
                        Object next = it.next();
                        int carClassId = ((CarInfoDto) next).getCarClassId();
                        Integer selectedCarClassId = carInfoFragment2.getViewModel().showSelectedCarClassId;
                        if (selectedCarClassId != null && carClassId == selectedCarClassId.intValue()) {
                            carInfoDtoScreen = (CarInfoDto) next;
                            break;
                        }
                    }
                }

                String tcarClassCdScreen = carInfoDtoScreen != null ? carInfoDtoScreen.getTcarClassCd() : null;
                Object stationInfoValue = carInfoFragment2.getViewModel().selectedStation.getValue();
                // Throws NullPointerException if no station is selected; the start date below is
                // checked the same way.
                Intrinsics.checkNotNull(stationInfoValue);
                String stationCdScreen = ((PlotStationInfoDto) stationInfoValue).getStationCd();
                Date startDate = carInfoFragment2.getCommon().getReserveStartDate();
                Intrinsics.checkNotNull(startDate);

                String formatStartDate = ReservationPrefs.Companion.formatDate("yyyyMMddHHmm", startDate);
                Date endDate = carInfoFragment2.getCommon().getReserveEndDate();
                String formatEndDate;
                // A missing end date becomes an empty string in the message instead of failing.
                if (endDate != null) {
                        formatEndDate = ReservationPrefs.Companion.formatDate("yyyyMMddHHmm", endDate);
                } else {
                    formatEndDate = "";
                }
                CarInfoDto selectedCar = carInfoFragment2.getViewModel().selectedCar;
                String selectedCarFlag;
                String carModelCd;
                // The flag is "true" only when a selected car with a non-null model code exists;
                // otherwise the model code slot is empty.
                if (selectedCar != null && (carModelCd = selectedCar.getCarModelCd()) != null) {
                    selectedCarFlag = "true";
                } else {
                    carModelCd = "";
                    selectedCarFlag = "false";
                }
                String msg3 = carInfoFragment2.getString(R.string.station_info_message, stationCdScreen, formatStartDate, formatEndDate, tcarClassCdScreen, selectedCarFlag, carModelCd);
                Intrinsics.checkNotNullExpressionValue(msg3, "getString(...)");

                carInfoFragment2.getViewModel().messageShown = true;
                carInfoFragment2.showStationMessage(msg3);
            }
            return;
        }
        if (clickPositionId == 2) {
            
            CarInfoFragment carInfoFragment3 = this.fragment;
            // isRequestCancelled is set true before the request is built, so once it is set,
            // further confirm taps do nothing here.
            if (carInfoFragment3 != null && !carInfoFragment3.getViewModel().isRequestCancelled) {
                carInfoFragment3.getViewModel().isRequestCancelled = true;
                ReservationRequest reservationRequest = new ReservationRequest();
                reservationRequest.packPlan = carInfoFragment3.getViewModel().hasSelectedCar();
                Object stationInfoValue2 = carInfoFragment3.getViewModel().selectedStation.getValue();
                Intrinsics.checkNotNull(stationInfoValue2);
                String stationCd = ((PlotStationInfoDto) stationInfoValue2).getStationCd();
                Intrinsics.checkNotNullParameter(stationCd, "<set-?>");
                reservationRequest.stationCode = stationCd;
                if (carInfoFragment3.getViewModel().hasSelectedCar()) {
                    reservationRequest.selectedCar = carInfoFragment3.getViewModel().selectedCar;
                } else {
                    // With no selected car, the first car whose reservable flag is set is used. An
                    // empty list, or one with no reservable car, throws NoSuchElementException,
                    // while a null list leaves selectedCar null.
                    Iterable carList3 = carInfoFragment3.getViewModel().currentCarInfoList();
                    CarInfoDto reservableCar;
                    if (carList3 != null) {
                        // First reservable car; none at all is an error.
                        Iterator it = carList3.iterator();
                        do {
                            if (!it.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            reservableCar = (CarInfoDto) it.next();
                        } while (!reservableCar.isReservableFlg());
                    } else {
                        reservableCar = null;
                    }
                    reservationRequest.selectedCar = reservableCar;
                }
                // Stored before sendEvent so whatever handles RequestPreConfirmMessage can read
                // the finished request.
                carInfoFragment3.getViewModel().preConfirmData = reservationRequest;
                MapViewModel viewModel = carInfoFragment3.getViewModel();
                viewModel.getClass();
                viewModel.sendEvent(MapViewModel.ErrorAction.RequestPreConfirmMessage, null);
            }
        }
    }


    /**
     * Sets bit 2, which executeBindings never tests; the fragment is read only when a click
     * arrives.
     */
    @Override
    public final void setFragment(@Nullable CarInfoFragment carInfoFragment) {
        this.fragment = carInfoFragment;

        synchronized (this) {
            this.dirtyFlags = 2 | this.dirtyFlags; //2L
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets bit 1, so the next executeBindings updates only the container visibility.
     */
    @Override
    public final void setViewModel(@Nullable MapViewState mapViewState) {
        this.viewModel = mapViewState;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        // Snapshot and clear under the lock; bits set by setters after this point stay for the
        // next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapViewState mapViewState = this.viewModel;
        // Bits 1 or 4: after invalidateAll j is 4, 4 & 5 is 4, and the visibility is recomputed.
        if ((j & 5) != 0) {
            boolean z = false;
            if (mapViewState != null) {
                z = mapViewState.isOfflineMode;
            }

            long j2 = j & 5;
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                    
                } else {
                    j |= 8;
                }
                
            }
            // 0 is View.VISIBLE and 8 is View.GONE; a null view state counts as not offline,
            // hiding the container.
            i = z ? 0: 8;
        } else {
            i = 0;
        }
        if ((j & 5) != 0) {
            this.containerLayout.setVisibility(i);
        }
        // Only a full rebind (bit 4) wires the click listeners and underlines infoText, so this
        // happens after construction and on each invalidateAll.
        if ((j & 4) != 0) {
            CommonBindingUtils.setOnSingleClickListener(this.infoListener, this.infoText);
            CommonBindingUtils.setUnderLine(this.infoText, true);
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4; //4L
        }
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Id 24 routes to setViewModel and 11 to setFragment, where a value of the wrong type throws
     * ClassCastException; other ids return false.
     */
    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        if (24 != i) {
            if (11 != i) {
                return false;
            }
            setFragment((CarInfoFragment) obj);
            return true;
        }
        setViewModel((MapViewState) obj);
        return true;
    }
}
