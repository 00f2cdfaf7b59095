package unnamed

import com.google.android.gms.maps.model.Marker
import jp.co.velsalio.tcpapps.logic.json.impl.PlotStationInfoDto

/** A station's marker on the map with the state its icon shows. */
class StationMarker {
    lateinit var station: PlotStationInfoDto

    @JvmField
    var marker: Marker? = null

    @JvmField
    var selected = false

    @JvmField
    var dimmed = false

    @JvmField
    var available = false
}
