/*
 * Reads the station info stored under one fixed bundle key. It uses the typed getSerializable on
 * API 33 and later and the deprecated untyped call otherwise.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto

object SerializableBundleReader {
    /** The station a service guide was opened for ("PLOT_STATION_INFO_DTO"). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getSerializable(bundle: Bundle): PlotStationInfoDto? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("PLOT_STATION_INFO_DTO", PlotStationInfoDto::class.java)
        } else {
            // A missing key gives null.
            bundle.getSerializable("PLOT_STATION_INFO_DTO") as PlotStationInfoDto?
        }
}
