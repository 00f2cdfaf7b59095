/*
 * Handles a tap on a row of the plan-selection dialog. A tapped plan whose name differs from the
 * one shown when the dialog opened, and which is active, is applied. The listener records its
 * index on the activity and rewrites the plan, usage-time and extension labels. It resets the
 * e-ticket choice, asks the activity for a fee recalculation and updates the logo and the
 * parking-fee link. An inactive plan shows an error dialog instead, and the dialog is dismissed on
 * every path.
 */
package jp.co.velsalio.tcarapps.reserve;

import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;

import java.util.List;

import jp.co.velsalio.tcarapps.R;
import jp.co.velsalio.tcarapps.context.TcpAppsApplication;
import jp.co.velsalio.tcpapps.logic.json.impl.PlanPackDto;

public final class PlanItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Plan name shown on the button when the dialog opened; tapping a plan with this same name
     * changes nothing and only closes the dialog.
     */
    public final String selectedName;
    /**
     * The activity's plan list itself, in the same order as the dialog rows, so a row index is
     * also a plan index here.
     */
    public final List planList;
    public final Button planButton;
    public final TcpReserveConfirmInfoActivity activity;

    public PlanItemClickListener(TcpReserveConfirmInfoActivity activity, String selectedName, List planList, Button planButton) {
        this.activity = activity;
        this.selectedName = selectedName;
        this.planList = planList;
        this.planButton = planButton;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // 新しく選択したプランと現在選択されているプランが違い、且つアクティブプランの場合のみ処理
        if (!selectedName.equals(((PlanPackDto) planList.get(index)).getPackGoodsNm())) {
            if (((PlanPackDto) planList.get(index)).isActFlg()) {

                TcpAppsApplication.instance.send(new HitBuilders.EventBuilder()
                        .setCategory(activity.screenName)
                        .setAction("selectPlanName")
                        .setLabel(((PlanPackDto) planList.get(index)).getPackGoodsNm())
                        .build());

                // プランボタンセット
                activity.planPosition = index;

                String selectedPlan = ((PlanPackDto) planList.get(index)).getPackGoodsNm();
                planButton.setText(selectedPlan);

                //予約プランパック利用可能時間をセットする。
                final TextView tvUsePlanMinutesText = (TextView) activity.findViewById(R.id.tvUsePlanMinutes);
                tvUsePlanMinutesText.setText(((PlanPackDto) planList.get(index)).getPackUsePlanMinutes());

                //　パック延長時間テキストを変更
                final TextView extendFeeText = (TextView) activity.findViewById(R.id.tvExtendFee);
                extendFeeText.setText(((PlanPackDto) planList.get(index)).getFormattedPackExtendTime());

                // 選択したプランに対するチケットリストをセットする。
                TcpReserveConfirmInfoActivity.selectedPlan = (PlanPackDto) planList.get(activity.planPosition);
                // Both statics are read back through activity.planPosition, so the index must be
                // assigned first; the activity's render and ticket code read these same static
                // fields.
                TcpReserveConfirmInfoActivity.selectedTickets = TcpReserveConfirmInfoActivity.selectedPlan.getTpTicketList();

                // プラン変更後はeチケットを選択しないにする
                activity.ticketPosition = -1;

                // e-チケットのレイアウトを非表示にする。
                activity.findViewById(R.id.llETicket).setVisibility(View.GONE);

                // The e-ticket row was hidden just above and reappears only when the new plan has
                // at least one ticket; its label then goes back to the no-ticket text, matching
                // ticketPosition -1.
                if (TcpReserveConfirmInfoActivity.selectedTickets != null && TcpReserveConfirmInfoActivity.selectedTickets.size() > 0) {
                    // eチケットがある場合のみ表示
                    activity.findViewById(R.id.llETicket).setVisibility(View.VISIBLE);

                    // e-チケット利用しない
                    ((TextView) activity.findViewById(R.id.tvETicket)).setText(activity.getString(R.string.tcapp_status_text_31));
                }

                //　料金再計算を行う
                activity.requestFeeCalculation();

                // パックプランの場合はロゴを表示 packKbn=0:パック以外
                if (((PlanPackDto) planList.get(index)).getPackKbn().equals("0")) {
                    // packKbn "0" marks a non-pack plan and hides the logo; any other value shows
                    // the reserve logo.
                    activity.findViewById(R.id.ivReserveLogo).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.ivReserveLogo).setVisibility(View.VISIBLE);
                    ((ImageView) activity.findViewById(R.id.ivReserveLogo)).setImageResource(R.drawable.logo_reserve_park);
                }

                // 駐車場料金のリンクを表示する
                TextView tvParkingUrl = (TextView) activity.findViewById(R.id.tvParkingUrl);
                // For a plan that includes parking fees, the link text is the resource format
                // filled with the plan name, underlined, and bound to a new listener for this
                // index so the tap opens this plan's URL.
                if (((PlanPackDto) planList.get(index)).isContainParkingFeeFlg()) {
                    String packName = ((PlanPackDto) planList.get(index)).getPackGoodsNm();
                    String letterLinkMsg = activity.getString(R.string.tcapp_parking_fee_link_text);
                    String bodyLinkMsg = String.format(letterLinkMsg, packName);
                    tvParkingUrl.setText(bodyLinkMsg);
                    tvParkingUrl.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

                    tvParkingUrl.setVisibility(View.VISIBLE);

                    tvParkingUrl.setOnClickListener(new ParkingFeeLinkClickListener(this, index));
                } else {
                    tvParkingUrl.setVisibility(View.GONE);
                }
            } else {
                // An inactive plan is not applied: planPosition, the labels and the shared statics
                // keep the previous selection.
                activity.showExceptionDialog("CLIENT_E005");
            } // end else
        }
        // Reached on every path, including a tap on the plan already selected, so the dialog
        // always closes after one tap.
        activity.planDialog.dismiss();
    }
}
