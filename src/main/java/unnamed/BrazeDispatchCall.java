package unnamed;

import jp.co.velsalio.tcarapps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import jp.co.velsalio.tcarapps.reserve.confirm.base.ReserveConfirmBaseFragment;
import jp.co.velsalio.tcpapps.logic.json.impl.SpecialNotesMessageDto;

/**
 * Deferred call selected by caseId. firstArg and secondArg are cast to whatever that case expects,
 * so a mismatched pair throws ClassCastException only when invoke runs, not at construction.
 */
public final class BrazeDispatchCall implements Function0<Unit> {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    public BrazeDispatchCall(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Unit invoke() {
        // Only case 14 (a special note dialog of the reserve confirm screen) is built by the app;
        // the library's own cases of this merged class are gone.
        SpecialNotesMessageDto specialNotesMessageDto = (SpecialNotesMessageDto) this.secondArg;
        String title = specialNotesMessageDto.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String message = specialNotesMessageDto.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
        ReserveConfirmBaseFragment reserveConfirmBaseFragment = (ReserveConfirmBaseFragment) this.firstArg;
        // Title and message come from the DTO and must be non-null or the checks above
        // throw. Button labels come from the fragment's string resources.
        reserveConfirmBaseFragment.getCommonActivity().showTwoButtonDialog(title, message, reserveConfirmBaseFragment.getString(R.string.reserve_confirm_next), new ReserveConfirmDialogListener(reserveConfirmBaseFragment, 4), reserveConfirmBaseFragment.getString(R.string.dialog_button_cancel), new ReserveDialogClickListener(reserveConfirmBaseFragment, 5));
        // This case exists only for its side effect and always returns Unit.
        return Unit.INSTANCE;
    }
}
