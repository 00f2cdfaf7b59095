/*
 * Runnable carrying a kind code and a target; only kind 0 does anything, and it grows a
 * CarInfoFragment's displayed car list. The list is copied and the cars the view model holds for
 * the fragment's car class are appended. The result is stored back on the fragment and given to
 * its adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    CarInfoFragment carInfoFragment = (CarInfoFragment) this.target;
                    ArrayList dispCarList = carInfoFragment.dispCarList;
                    // An unset field throws UninitializedPropertyAccessException, as Kotlin
                    // lateinit properties do; the throw null after it is never reached.
                    if (dispCarList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dispCarList");
                        throw null;
                    }
                    // Works on a copy, so the fragment and the adapter end up with a new list
                    // object.
                    ArrayList arrayList2 = new ArrayList<>(dispCarList);
                    MapViewModel viewModel = carInfoFragment.getViewModel();
                    CarClassDto carClassDto = carInfoFragment.carClassDto;
                    if (carClassDto == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carClassDto");
                        throw null;
                    }
                    Iterable<CarInfoDto> cars = (Iterable) viewModel.getCarInfoList(carClassDto.getClassId());
                    // Initial capacity is the cars' size when they form a Collection, otherwise
                    // 10.
                    ArrayList modelCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cars, 10));
                    for (CarInfoDto dto : cars) {
                        modelCodes.add(dto.getCarModelCd());
                    }
                    // Passing through a set drops repeated model codes before the matching pass
                    // below.
                    List distinctCodes = CollectionsKt.toList(CollectionsKt.toSet(modelCodes));
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Object next : cars) {
                        if (distinctCodes.contains(((CarInfoDto) next).getCarModelCd())) {
                            arrayList4.add(next);
                        }
                    }
                    arrayList2.addAll(arrayList4);
                    carInfoFragment.dispCarList = arrayList2;
                    CarInfoAdapter carInfoAdapter = carInfoFragment.carInfoAdapter;
                    if (carInfoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carInfoAdapter");
                        throw null;
                    }
                    carInfoAdapter.setItems(arrayList2);
                    // 100 ms later, after the adapter has its new items, more cars may be loaded.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> viewModel.canLoadMore = true, 100L);
                    return;
                }
            // Any kind other than 0 returns without doing anything.
            default:
                return;
        }
    }
}
