/*
 * Runs one biometric-registration API call. The constructor keeps the request DTO and hands the
 * activity to the ApiCall base, and load passes that DTO to SettingLogic from LogicProvider and
 * stores the returned output DTO as the call's result.
 */
package jp.co.velsalio.tcarapps.setting;

import androidx.fragment.app.FragmentActivity;

import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;

import unnamed.ApiCall;
import unnamed.LogicProvider;

public final class BioAuthRegistTask extends ApiCall<BioAuthRegistOutDto> {
    public final BioAuthRegistInDto inDto;

    public BioAuthRegistTask(final BioAuthRegistInDto inDto, final FragmentActivity activity) {
        super(activity);
        this.inDto = inDto;
    }

    @Override
    public void load() {
        // Stores the result, which the fragment reads in onComplete.
        setResult(LogicProvider.INSTANCE.getLogic(SettingLogic.class).registBiometricAuth(inDto));
    }
}
