package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Reservation complete screen: the reservation number, the title (corporate or personal) and
 * whether the new booking is the nearest one (then the screen offers the using-car screen).
 */
public final class ReserveCompleteViewModel extends ViewModel {

    public ReservationPrefs common;
    public int reserveNo;
    public String corpFlg;
    public boolean nearestReserveFlg;

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> nearestReserveLiveData = new MutableLiveData<>(false);
}
