/*
 * Routes a dialog button tap to one of nine actions chosen by kind, casting target and payload to
 * the types that action expects. Kinds 0 to 7 each have their own branch, and any other kind falls
 * to the default, which treats payload as a list of ranges. Several branches read an error code or
 * status from a result DTO to choose the next screen. Others start a request through a fragment's
 * view model after guarding against a repeated tap. A wrong pairing of kind and objects fails with
 * a ClassCastException at the first cast.
 */
package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarFragment;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcarapps.help.TcpHelpActivity;
import jp.co.velsalio.tcarapps.map.MapViewModel;
import jp.co.velsalio.tcarapps.reserve.list.ReserveInfoListFragment;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;
import jp.co.velsalio.tcarapps.stationInfo.StationInfoFragment;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.RangeDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacantInfoDto;

/**
 * Dialog button handler shared by several screens; {@code kind} selects which
 * action runs and how {@code target} and {@code payload} are interpreted.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Branch selector for onClick; values outside 0 to 7 run the range-selection default branch.
     */
    public final int kind;
    /**
     * Object the action works on, with a type that depends on kind: a fragment in most kinds, an
     * Activity in kind 2, and a result DTO in kinds 3 and 4.
     */
    public final Object target;
    /**
     * Data the action uses; in kinds 3 and 4 it holds the fragment instead, so target and payload
     * swap roles there.
     */
    public final Object payload;

    public DialogClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Shortcut for kind 1 that takes the payload first, unlike the general constructor.
     */
    public DialogClickHandler(CardlessUseRegistOutDto payload, CardlessUseSettingFragment target) {
        kind = 1;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((CardlessUseSettingFragment) target).showUnregisterUnavailableDialog((GetSettingInfoOutDto) payload);
                return;

            case 1:
                String errorCd2;
                // Missing error info leaves the code null, and areEqual compares with null without
                // throwing.
                ErrorInfoDto errorInfo = ((CardlessUseRegistOutDto) payload).getErrorInfoDto();
                if (errorInfo != null) {
                    errorCd2 = errorInfo.getErrorCd();
                } else {
                    errorCd2 = null;
                }
                boolean showHelp = Intrinsics.areEqual(errorCd2, TcpAppsDef.ErrCdCardless.W017.code());
                CardlessUseSettingFragment fragment = (CardlessUseSettingFragment) target;
                // Code W017 starts the help screen with clear-top; any other code finishes the
                // hosting activity.
                if (showHelp) {
                    fragment.getCommonActivity().startActivityClearTop(TcpHelpActivity.class);
                } else {
                    fragment.requireActivity().finish();
                }
                return;

            case 2:
                Activity activity = (Activity) target;

                // Logs the OK tap before opening the URL, so the event is recorded even when
                // opening fails.
                TcpAppsApplication.instance.logAnalyticsEvent(
                        new HitBuilders.EventBuilder()
                                .setCategory("LoginActivity")
                                .setAction("passwordTemporaryDialogBtn")
                                .setLabel("OK")
                                .build());
                try {
                    // Any exception while opening the contact URL is caught and reported through
                    // payload, which must be a CommonBaseActivity.
                    Messages.openUrl(activity, activity.getString(R.string.help_contact_url));
                } catch (Exception e) {
                    ((CommonBaseActivity) payload).showLoadFailedDialog();
                }
                return;
            case 3:
                String errorCd3;
                // Same W017 check as kind 1, but here target is the result and payload is the
                // fragment.
                ErrorInfoDto authErrorInfo = ((CardlessUseRegistOutDto) target).getErrorInfoDto();
                if (authErrorInfo != null) {
                    errorCd3 = authErrorInfo.getErrorCd();
                } else {
                    errorCd3 = null;
                }
                boolean showHelpFromAuthCode = Intrinsics.areEqual(errorCd3, TcpAppsDef.ErrCdCardless.W017.code());
                CommonBaseFragment fragment2 = (InputAuthCodeFragment) payload;
                if (showHelpFromAuthCode) {
                    fragment2.getCommonActivity().startActivityClearTop(TcpHelpActivity.class);
                } else {
                    // Unlike kind 1, the non-help path opens app settings instead of finishing the
                    // activity.
                    fragment2.getCommonActivity().startActivityClearTop(AppSettingsActivity.class);
                }
                return;
            case 4:
                String unlockedCode = TcpAppsDef.LostItemStatus.UNLOCKED.code();
                // Only the unlocked status refreshes the actuator box and allows closing; any
                // other status leaves the screen unchanged.
                if (Intrinsics.areEqual(((LostItemUnlockingOutDto) target).getLostItemStatus(), unlockedCode)) {
                    LostItemFragment fragment3 = (LostItemFragment) payload;
                    fragment3.getViewModel().updateActuatorBoxVisible();
                    fragment3.setCanClose(true);
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialog, "<unused var>");
                ReserveInfoListFragment fragment4 = (ReserveInfoListFragment) target;
                // The loading flag makes repeated taps a no-op while a delete is pending; it is
                // set before progress is shown and the request starts.
                if (fragment4.getLoading()) {
                    return;
                }
                fragment4.setLoading(true);
                CommonBaseFragment.showProgress(fragment4);
                ReserveInfoListViewModel viewModel = fragment4.getViewModel();
                VacantInfoDto vacantInfoDto = (VacantInfoDto) payload;
                Intrinsics.checkNotNullParameter(vacantInfoDto, "<set-?>");
                viewModel.targetVacantInfo = vacantInfoDto;
                fragment4.getViewModel().deleteWaitingVacant(null, false);
                return;
            case 6:
                StationInfoFragment fragment5 = (StationInfoFragment) target;
                MapViewModel viewModel2 = fragment5.getViewModel();
                // Payload is the error code string; a null code throws before the view model is
                // reached.
                String errorCode = (String) payload;
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
                viewModel2.handleErrorAction(MapViewModel.ErrorAction.ErrorActionForStationInfo, errorCode);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialog, "<unused var>");
                UsingCarFragment fragment6 = (UsingCarFragment) target;
                // Same guard as kind 5: a second tap while a cancel is pending returns without
                // sending a second request.
                if (fragment6.isBusy()) {
                    return;
                }
                fragment6.setBusy(true);
                CommonBaseFragment.showProgress(fragment6);
                // Old messages are cleared before the reservation is stored and the cancel request
                // is made.
                fragment6.getViewModel().resetMessages();
                UsingCarViewModel viewModel3 = fragment6.getViewModel();
                ReserveInfoDto reserveInfoDto = (ReserveInfoDto) payload;
                Intrinsics.checkNotNullParameter(reserveInfoDto, "<set-?>");
                viewModel3.reserveInfo = reserveInfoDto;
                fragment6.getViewModel().callReserveCancel(null, false);
                return;
            default:
                AuthCodeViewModel viewModel4 = ((VacancySelectConditionFragment) target).getViewModel();
                // which is the tapped item's position, so tapping the third entry gives which = 2
                // and selects payload.get(2).
                RangeDto rangeDto = ((List<RangeDto>) payload).get(which);
                viewModel4.selectedRange = rangeDto;
                MutableLiveData<String> mutableRangeInformationText = viewModel4.rangeInformationText;
                // Reads back the range just stored, so it is null only when the list entry itself
                // was null.
                RangeDto rangeDto2 = viewModel4.selectedRange;
                String rangeText = null;
                if (rangeDto2 != null) {
                    rangeText = rangeDto2.getRangeAlias();
                }
                // Fall back to the default caption when no range alias is available
                if (rangeText == null) {
                    rangeText = viewModel4.getPrefs().getStringRes(R.string.range_not_specified);
                }
                // Example: an entry whose alias is null shows the range_not_specified text, as
                // does a null entry.
                mutableRangeInformationText.setValue(rangeText);
        }
    }
}
