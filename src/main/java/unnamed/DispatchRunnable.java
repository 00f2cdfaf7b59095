package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import java.util.ArrayList;
import java.util.List;

import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.stationInfo.CarInfoFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto;

/**
 * Runnable whose action is chosen by kind. The target is cast to a different type in each case.
 */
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
                    // Throws when the field was never assigned, and the same holds for the checks
                    // below.
                    if (dispCarList == null) {
                        KotlinChecks.throwUninitialized("dispCarList");
                        throw null;
                    }
                    // Works on a copy, then assigns it back, so the old list object is never
                    // modified.
                    ArrayList arrayList2 = new ArrayList<>(dispCarList);
                    MapViewModel viewModel = carInfoFragment.getViewModel();
                    CarClassDto carClassDto = carInfoFragment.carClassDto;
                    if (carClassDto == null) {
                        KotlinChecks.throwUninitialized("carClassDto");
                        throw null;
                    }
                    Iterable<CarInfoDto> cars = (Iterable) viewModel.findCarsByClass(carClassDto.getClassId());
                    // Presizes from the size of cars, or 10 when that size is unknown.
                    ArrayList modelCodes = new ArrayList<>(CollectionUtilsKt.sizeOrDefault(cars, 10));
                    for (CarInfoDto dto : cars) {
                        modelCodes.add(dto.getCarModelCd());
                    }
                    List distinctCodes = ListUtilsKt.toList(ListUtilsKt.toSet(modelCodes));
                    ArrayList arrayList4 = new ArrayList<>();
                    for (Object next : cars) {
                        if (distinctCodes.contains(((CarInfoDto) next).getCarModelCd())) {
                            arrayList4.add(next);
                        }
                    }
                    // Matching cars are appended after the existing entries rather than replacing
                    // them.
                    arrayList2.addAll(arrayList4);
                    carInfoFragment.dispCarList = arrayList2;
                    CarInfoAdapter carInfoAdapter = carInfoFragment.carInfoAdapter;
                    if (carInfoAdapter == null) {
                        KotlinChecks.throwUninitialized("carInfoAdapter");
                        throw null;
                    }
                    carInfoAdapter.setItems(arrayList2);
                    // Posts DelayedRunnable kind 1 to the main looper 100 ms later, after the
                    // adapter has its new items.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(carInfoFragment, 1), 100L);
                    return;
                }
            case 1:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 2:
                ComputableLiveData.b((ComputableLiveData) this.target);
                return;
            case 3:
                InAppMessageHtmlBaseView.f((WebView) this.target);
                return;
            case 4:
                InAppMessageImmersiveBaseView.f((View) this.target);
                return;
            case 5:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.target);
                return;
            case 6:
                {
                    StoredStringList storedList = (StoredStringList) this.target;
                    // Locks on items so the list cannot change while it is being written out.
                    synchronized (storedList.items) {
                        SharedPreferences.Editor editor = storedList.preferences.edit();
                        String key = storedList.key;
                        StringBuilder sb = new StringBuilder();
                        // Every item is followed by the separator, including the last one. For
                        // example, ["a","b"] with "," gives "a,b,", and an empty list gives "".
                        for (String item : storedList.items) {
                            sb.append(item);
                            sb.append(storedList.separator);
                        }
                        // commit() writes synchronously on the thread running this Runnable.
                        editor.putString(key, sb.toString()).commit();
                        return;
                    }
                }
            case 7:
                ((Toolbar) this.target).invalidateMenu();
                return;
            default:
                // The default case requires the target to be a ValueProducer.
                ViewKt.a((ValueProducer) this.target);
                return;
        }
    }
}
