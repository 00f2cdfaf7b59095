/*
 * ViewModel holding an externally assigned ReservationPrefs and a loading flag that starts false.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {

    public ReservationPrefs repository;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

}
