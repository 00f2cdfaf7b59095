package jp.co.velsalio.tcpapps.logic;

import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LostItemUnlockingOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ReUnlockingOutDto;

/**
 * 車両操作系Logicインターフェース
 *
 */
public interface CarControlLogic {

    /**
     * 再解錠
     * @param dto 再解錠入力ビーンズ
     */
    ReUnlockingOutDto reUnlocking(@Key("dto") ReUnlockingInDto dto);

    /**
     * カードレス利用開始
     * @param dto カードレス利用入力ビーンズ
     */
    CardlessUseOutDto startUsing(@Key("dto") CardlessUseInDto dto);

    /**
     * カードレス利用終了
     * @param dto カードレス利用入力ビーンズ
     */
    CardlessUseOutDto endUsing(@Key("dto") CardlessUseInDto dto);

    /**
     * 忘れ物対応解錠
     * @param dto 忘れ物対応解錠入力ビーンズ
     */
    LostItemUnlockingOutDto lostItemUnlocking(@Key("dto") LostItemUnlockingInDto dto);
}
