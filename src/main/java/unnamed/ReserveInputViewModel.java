/*
 * Observable state for a reservation input screen, pairing an action handler and host activity
 * with a ReserveInfoDto and the form's text and flag fields.
 */
package unnamed;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.co.velsalio.tcarapps.common.CommonBaseActivity;
import jp.co.velsalio.tcpapps.logic.json.impl.ReserveInfoDto;

public class ReserveInputViewModel extends BaseObservable {
    public final ReserveActionHandler dataSource;
    public final CommonBaseActivity activity;
    public ReserveInfoDto reserveInfo;
    public boolean isCancelable;
    public final boolean isEnabled;
    public String title;
    public boolean isValid;
    public String subtitle;
    public boolean isFirstVisible;
    public boolean isEditable;
    public String memo;
    public String name;
    public String phone;
    public String email;
    public String address;
    public boolean hasChanges;
    public boolean showNextButton;
    @Bindable
    public boolean showNotice;
    @Bindable
    public boolean showDialog;
    @Bindable
    public boolean hasCancelled;
    public boolean showProgress;

    /**
     * Text fields start as empty strings, not null. isCancelable, isEnabled, isValid,
     * isFirstVisible and isEditable start true, while the other flags keep Java's default of
     * false. isEnabled is final, so it stays true, and each model starts with a fresh
     * ReserveInfoDto.
     */
    public ReserveInputViewModel(ReserveActionHandler reserveActionHandler, CommonBaseActivity commonBaseActivity) {
        this.reserveInfo = new ReserveInfoDto();
        this.isCancelable = true;
        this.isEnabled = true;
        this.title = "";
        this.isValid = true;
        this.subtitle = "";
        this.isFirstVisible = true;
        this.isEditable = true;
        this.memo = "";
        this.name = "";
        this.phone = "";
        this.email = "";
        this.address = "";
        this.dataSource = reserveActionHandler;
        this.activity = commonBaseActivity;
    }
}
