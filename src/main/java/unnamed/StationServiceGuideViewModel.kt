package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The partnerships the station service guide lists. */
class StationServiceGuideViewModel : ViewModel() {
    @JvmField
    val partnershipPreferentialInfoList = MutableLiveData<List<PartnershipInfoHolder>>(emptyList())
}
