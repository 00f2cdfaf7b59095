/*
 * A single click listener that runs one of 24 numbered actions or a default, chosen by kind, on
 * the screen object held in target. Each case casts target to the activity or fragment type it
 * expects, so the kind and target given to the constructor must match, or the click fails with a
 * ClassCastException. The actions close screens, go back, open help URLs, push a fragment, start
 * API or location requests behind a busy flag, and show a choice dialog. Nothing is kept between
 * clicks except the two fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.R;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.velsalio.tcarapps.carControl.endUsing.EndUsingActivity;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemActivity;
import jp.co.velsalio.tcarapps.carControl.lostItem.LostItemFragment;
import jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingActivity;
import jp.co.velsalio.tcarapps.carControl.startUsing.StartUsingFragment;
import jp.co.velsalio.tcarapps.carControl.usingCar.UsingCarActivity;
import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingActivity;
import jp.co.velsalio.tcarapps.cardlessUse.setting.CardlessUseSettingFragment;
import jp.co.velsalio.tcarapps.cardlessUse.settingComp.CardlessUseSettingCompFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.login.BiometricGuidanceFragment;
import jp.co.velsalio.tcarapps.login.BiometricLoginFragment;
import jp.co.velsalio.tcarapps.login.LoginActivity;
import jp.co.velsalio.tcarapps.reserve.detail.ReserveDetailFragment;
import jp.co.velsalio.tcarapps.reserve.preMessage.PreMessageActivity;
import jp.co.velsalio.tcarapps.selectCondition.SelectConditionActivity;
import jp.co.velsalio.tcarapps.setting.AppSettingsActivity;
import jp.co.velsalio.tcarapps.setting.RegistBioAuthDeviceFragment;
import jp.co.velsalio.tcarapps.setting.RegistCardlessUseDeviceFragment;
import jp.co.velsalio.tcarapps.stationServiceGuide.StationServiceGuideFragment;
import jp.co.velsalio.tcarapps.timetableUsageGuide.TimetableUsageGuideFragment;
import jp.co.velsalio.tcarapps.vacancy.complete.VacancyCompleteFragment;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionActivity;
import jp.co.velsalio.tcarapps.vacancy.selectCondition.VacancySelectConditionFragment;
import jp.co.velsalio.tcarapps.vacancy.tutorial.VacancyTutorialFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.CarClassDto;
import jp.co.velsalio.tcpapps.logic.json.impl.VacancyConditionDto;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick. Any value outside 0 to 23 falls through to the default, the
     * tutorial switch toggle.
     */
    public final int kind;
    /**
     * The screen the chosen action operates on. Its runtime type must match the case selected by
     * kind.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppSettingsActivity this$0 = (AppSettingsActivity) obj;
                int i2 = AppSettingsActivity.DEFAULT_ID;
                // Case 0 closes the app settings activity.
                this$0.finish();
                return;
            case 1:
                BiometricGuidanceFragment biometricGuidanceFragment = (BiometricGuidanceFragment) obj;
                // Case 1 opens the biometric help URL through the hosting common activity.
                CommonBaseActivity navigator$app_common_release = biometricGuidanceFragment.getCommonActivity();
                String string = biometricGuidanceFragment.getString(R.string.help_biometric_guidance_url);
                navigator$app_common_release.openUrl(string);
                return;
            case 2:
                BiometricLoginFragment this$02 = (BiometricLoginFragment) obj;
                // The clicked view is forwarded, so it must be non-null; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(view);
                this$02.selectRegistration(view);
                return;
            case 3:
                // Case 3 closes the cardless-use settings activity.
                int i3 = CardlessUseSettingActivity.FLAG_NONE;
                ((CardlessUseSettingActivity) obj).finish();
                return;
            case 4:
                CardlessUseSettingCompFragment cardlessUseSettingCompFragment = (CardlessUseSettingCompFragment) obj;
                // Case 4 returns to app settings through startActivityClearTop.
                cardlessUseSettingCompFragment.getCommonActivity().startActivityClearTop(AppSettingsActivity.class);
                return;
            case 5:
                CardlessUseSettingFragment cardlessUseSettingFragment = (CardlessUseSettingFragment) obj;
                // The processing flag blocks repeated taps. Only a tap made while it is false
                // shows progress and calls the registration API, and later taps do nothing.
                // Nothing here resets the flag, so it stays true until other code clears it.
                if (!cardlessUseSettingFragment.processing) {
                    cardlessUseSettingFragment.processing = true;
                    CommonBaseFragment.showProgress(cardlessUseSettingFragment);
                    cardlessUseSettingFragment.getViewModel().callApiRegistCardlessUseDevice(null, false);
                    return;
                }
                return;
            case 6:
                CommonBaseActivity this$03 = (CommonBaseActivity) obj;
                boolean z = CommonBaseActivity.DEFAULT_FLAG;
                // Case 6 opens the settings help URL from the common activity.
                this$03.openUrl(this$03.getString(R.string.help_settings_url));
                return;
            case 7:
                // Case 7 closes the end-using activity.
                int i4 = EndUsingActivity.NONE;
                ((EndUsingActivity) obj).finish();
                return;
            case 8:
                InputAuthCodeFragment inputAuthCodeFragment = (InputAuthCodeFragment) obj;
                // Same double-tap guard as case 5. The keyboard is hidden and the loading flag and buffer
                // are cleared before the registration request goes out.
                if (!inputAuthCodeFragment.isRequesting) {
                    inputAuthCodeFragment.isRequesting = true;
                    CommonBaseFragment.showProgress(inputAuthCodeFragment);
                    inputAuthCodeFragment.hideKeyboard(inputAuthCodeFragment.et2);
                    InputAuthCodeViewModel viewModel = inputAuthCodeFragment.getViewModel();
                    viewModel.loading.setValue(Boolean.FALSE);
                    viewModel.inputBuffer.setValue("");
                    inputAuthCodeFragment.getViewModel().registCardlessUseDevice(null, false);
                    return;
                }
                return;
            case 9:
                LoginActivity this$04 = (LoginActivity) obj;
                int i5 = LoginActivity.DEFAULT_VALUE;
                // The keyboard is hidden first. The guidance fragment is then added over
                // fragment_container with a fade and put on the back stack, so pressing Back
                // removes it and shows the login screen again.
                this$04.hideKeyboard();
                BiometricGuidanceFragment biometricGuidanceFragment2 = new BiometricGuidanceFragment();
                FragmentTransaction addToBackStack = this$04.getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).add(R.id.fragment_container, biometricGuidanceFragment2).addToBackStack(null);
                addToBackStack.commit();
                return;
            case 10:
                LostItemFragment lostItemFragment = ((LostItemActivity) obj).getFragment();
                // The fragment is a late-initialized property, and a click before it is set throws
                // UninitializedPropertyAccessException.
                if (lostItemFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                // Case 10 sets the unlocking and pending-retry flags on the lost-item fragment,
                // then asks it to fetch its status with false.
                lostItemFragment.setUnlocking(true);
                lostItemFragment.setPendingRetry(true);
                lostItemFragment.fetchStatus(false);
                return;
            case 11:
                // Case 11 closes the pre-message activity.
                int r = PreMessageActivity.DEFAULT_INDEX;
                ((PreMessageActivity) obj).finish();
                return;
            case 12:
                RegistBioAuthDeviceFragment registBioAuthDeviceFragment = (RegistBioAuthDeviceFragment) obj;
                // Case 12 opens the same biometric help URL as case 1, from the registration
                // screen.
                CommonBaseActivity navigator$app_common_release2 = registBioAuthDeviceFragment.getCommonActivity();
                String string2 = registBioAuthDeviceFragment.getString(R.string.help_biometric_guidance_url);
                navigator$app_common_release2.openUrl(string2);
                return;
            case 13:
                RegistCardlessUseDeviceFragment registCardlessUseDeviceFragment = (RegistCardlessUseDeviceFragment) obj;
                Activity activity = registCardlessUseDeviceFragment.activity;
                // The fragment's activity must be set. Its application context starts the
                // cardless-use settings activity; otherwise the click throws, naming
                // commonActivity.
                if (activity != null) {
                    Application application = activity.getApplication();
                    registCardlessUseDeviceFragment.startActivity(new Intent(application, CardlessUseSettingActivity.class));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("commonActivity");
                throw null;
            // Cases 14, 18 and 19 each ask their fragment to close itself.
            case 14:
                ((ReserveDetailFragment) obj).closeFragment();
                return;
            case 15:
                SelectConditionActivity this$05 = (SelectConditionActivity) obj;
                int i6 = SelectConditionActivity.DEFAULT_ID;
                // Cases 15, 20 and 22 go through the back-press dispatcher rather than finish(),
                // so registered back callbacks get to handle the press first.
                this$05.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 16:
                // Case 16 closes the start-using activity.
                int i7 = StartUsingActivity.DEFAULT_VALUE;
                ((StartUsingActivity) obj).finish();
                return;
            case 17:
                StartUsingFragment startUsingFragment = (StartUsingFragment) obj;
                // The same busy-flag guard as case 5: loading is set and progress shown, then the
                // current location is requested, followed by a location request with two callbacks
                // bound to this fragment.
                if (!startUsingFragment.loading) {
                    startUsingFragment.loading = true;
                    CommonBaseFragment.showProgress(startUsingFragment);
                    startUsingFragment.getHelper().requestCurrentLocation();
                    startUsingFragment.getHelper().requestLocation(new StartUsingCallback(startUsingFragment, 7), new DeferredAction(startUsingFragment, 26));
                    return;
                }
                return;
            case 18:
                ((StationServiceGuideFragment) obj).closeFragment();
                return;
            case 19:
                ((TimetableUsageGuideFragment) obj).closeFragment();
                return;
            case 20:
                UsingCarActivity this$06 = (UsingCarActivity) obj;
                int i8 = UsingCarActivity.DEFAULT_VALUE;
                this$06.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Case 21 finishes the activity that hosts the completion fragment.
            case 21:
                ((VacancyCompleteFragment) obj).requireActivity().finish();
                return;
            case 22:
                VacancySelectConditionActivity this$07 = (VacancySelectConditionActivity) obj;
                int i9 = VacancySelectConditionActivity.DEFAULT_CODE;
                this$07.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 23:
                VacancySelectConditionFragment vacancySelectConditionFragment = (VacancySelectConditionFragment) obj;
                // The dialog appears only when the view model has a condition with a non-empty car
                // class list; otherwise the click does nothing.
                List<CarClassDto> list = null;
                VacancyConditionDto vacancyConditionDto = vacancySelectConditionFragment.getViewModel().conditionDto;
                if (vacancyConditionDto != null) {
                    list = vacancyConditionDto.getCarClassList();
                }
                if (list != null && !list.isEmpty()) {
                    // Names are collected in list order, presized to the list's size.
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<CarClassDto> it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(it.next().getClassNm());
                    }
                    ArrayList arrayList2 = new ArrayList(arrayList);
                    String string3 = vacancySelectConditionFragment.getCommon().getStringRes(R.string.condition_not_specified);
                    // Inserting "not specified" at index 0 shifts the options by one, so dialog
                    // option i holds the name of car class i-1. With classes A and B, the options
                    // are [not specified, A, B].
                    arrayList2.add(0, string3);
                    CommonBaseActivity.showDialogWithOptions(vacancySelectConditionFragment.getCommonActivity(), (String[]) arrayList2.toArray(new String[0]), new ChoiceListener(vacancySelectConditionFragment, list, arrayList2));
                    return;
                }
                return;
            default:
                // The default case flips the tutorial switch. The binding must already be set, or
                // the click throws, naming binding.
                VacancyTutorialFragment vacancyTutorialFragment = (VacancyTutorialFragment) obj;
                SwitchItemBindingBase switchItemBindingBase = vacancyTutorialFragment.binding;
                if (switchItemBindingBase != null) {
                    CompoundButton compoundButton = switchItemBindingBase.button;
                    compoundButton.setChecked(!compoundButton.isChecked());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
