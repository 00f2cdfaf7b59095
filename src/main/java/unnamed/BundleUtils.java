package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import jp.co.velsalio.tcpapps.logic.json.impl.ReserveConfirmInfoOutDto;

/**
 * Typed reads of saved-state bundles (API 33 and later).
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    /** The confirm info saved by ReserveConfirmBaseFragment.onSaveInstanceState, or null. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    public static ReserveConfirmInfoOutDto getReserveConfirmInfo(Bundle savedInstanceState) {
        return savedInstanceState.getSerializable("KEY_RESERVE_CONFIRM_INFO", ReserveConfirmInfoOutDto.class);
    }
}
