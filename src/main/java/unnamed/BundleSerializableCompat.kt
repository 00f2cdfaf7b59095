/*
 * Reads the "DISP_CAR_LIST" car list from a bundle, using the class-checked getSerializable on API
 * 33 and later and the untyped call before that.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import jp.co.velsalio.tcpapps.logic.json.impl.CarInfoDto

object BundleSerializableCompat {
    /** The car list a car page was given ("DISP_CAR_LIST"). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun getCarInfoList(bundle: Bundle): ArrayList<CarInfoDto>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only the ArrayList class is checked here; the element type is not.
            bundle.getSerializable("DISP_CAR_LIST", ArrayList::class.java) as ArrayList<CarInfoDto>?
        } else {
            bundle.getSerializable("DISP_CAR_LIST") as ArrayList<CarInfoDto>?
        }
}
