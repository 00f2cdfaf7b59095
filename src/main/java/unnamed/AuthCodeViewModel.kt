package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.velsalio.tcarapps.R
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the vacancy-wait condition screen: the ranges and car classes the server offers,
 * and the range and class chosen from them.
 */
class AuthCodeViewModel : ViewModel() {
    lateinit var prefs: ReservationPrefs

    /** The conditions the server offers. */
    @JvmField
    var conditionDto: VacancyConditionDto? = null

    @JvmField
    var selectedRange: RangeDto? = null

    /** Text of the range row. */
    @JvmField
    val rangeInformationText = MutableLiveData<String>()

    @JvmField
    var selectedCarClass: CarClassDto? = null

    /** Text of the car class row. */
    @JvmField
    val carClassText = MutableLiveData<String>()

    /** The conditions have been loaded, so the screen shows. */
    @JvmField
    val loaded = MutableLiveData(false)

    @JvmField
    val conditionFlow = MutableStateFlow(ResponseState())

    @JvmField
    val errorFlow = MutableStateFlow(ResponseState())

    /** Chooses a car class; null means every class. */
    fun selectCarClass(carClass: CarClassDto?) {
        selectedCarClass = carClass
        carClassText.value = carClass?.classNm ?: prefs.getStringRes(R.string.condition_not_specified)
    }

    /** Loads the ranges and car classes a vacancy wait can be registered with. */
    fun loadCondition() {
        val task = VacancyConditionTask()
        task.setCallback(object : BaseTask() {
            override fun onComplete() {
                viewModelScope.launch { conditionFlow.emit(ResponseState(task.result)) }
            }

            override fun onError(message: String) {
                viewModelScope.launch { errorFlow.emit(ResponseState(null, message)) }
            }
        })
    }
}
