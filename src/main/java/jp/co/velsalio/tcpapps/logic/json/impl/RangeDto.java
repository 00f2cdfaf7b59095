package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 範囲の情報を持つDTO<br>
 * rangeCd, rangeAliasの2つで範囲の情報を構成する
 */
public class RangeDto implements JsonDto, Serializable {

    /**
     * デフォルトシリアルID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 範囲コード
     */
    private int rangeCd;

    /**
     * 範囲別名<br>
     * rangeCdと対応する別名。
     */
    private String rangeAlias;

    /**
     * 範囲コードを返します。
     * @return 範囲コード
     */
    public int getRangeCd() {
        // Primitive int, so a code that was never set and a code of 0 look the same.
        return rangeCd;
    }

    /**
     * 範囲別名を返します。
     * @return 範囲別名
     */
    public String getRangeAlias() {
        return rangeAlias;
    }

    /**
     * 範囲コードをセットする
     * @param rangeCd 範囲コード
     */
    public void setRangeCd(int rangeCd) {
        this.rangeCd = rangeCd;
    }

    /**
     * 範囲別名をセットする
     * @param rangeAlias 範囲別名
     */
    public void setRangeAlias(String rangeAlias) {
        // Nothing here makes the alias match rangeCd, because the two setters are independent.
        this.rangeAlias = rangeAlias;
    }
}
