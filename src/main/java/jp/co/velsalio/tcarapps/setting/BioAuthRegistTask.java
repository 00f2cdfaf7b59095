package jp.co.velsalio.tcarapps.setting;

import androidx.fragment.app.FragmentActivity;

import jp.co.velsalio.tcpapps.logic.SettingLogic;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;

import unnamed.ApiTask;
import unnamed.LogicProvider;

public final class BioAuthRegistTask extends ApiTask<BioAuthRegistOutDto> {
    public final BioAuthRegistInDto inDto;

    public BioAuthRegistTask(final BioAuthRegistInDto inDto, final FragmentActivity activity) {
        super(activity);
        this.inDto = inDto;
    }

    @Override
    public void doRequest() {
        // Stores the result as outDto, which the fragment reads in onSuccess.
        setOutDto(LogicProvider.INSTANCE.getLogic(SettingLogic.class).registBiometricAuth(inDto));
    }
}
