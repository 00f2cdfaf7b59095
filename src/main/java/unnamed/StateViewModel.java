/*
 * Screen state held as LiveData: search text starts empty, and the loading and enabled flags both
 * start false; common stays null until assigned.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {
    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> loadingFlag;
    public final MutableLiveData<Boolean> enabledFlag;
    public ReservationPrefs common;

    public StateViewModel() {
        Boolean bool = Boolean.FALSE;
        this.loadingFlag = new MutableLiveData<>(bool);
        this.enabledFlag = new MutableLiveData<>(bool);
    }
}
