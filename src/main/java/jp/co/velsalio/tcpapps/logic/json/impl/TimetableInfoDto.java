package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;
import java.util.Date;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 時間別空車情報
 */
public class TimetableInfoDto implements JsonDto, Serializable {

    /** シリアルバージョンID */
    private static final long serialVersionUID = 1L;

    /** 空車状況 */
    private boolean df;
    /** 空車台数 */
    private String st;
    /** 時刻 */
    private Date tm;

    /**
     * コンストラクタ
     */
    public TimetableInfoDto() {
        // df is a primitive boolean and reads false until set. st and tm start as null.
        super();
    }

    /**
     * @return 取得する st
     */
    public String getSt() {
        return st;
    }

    /**
     * @return 取得する tm
     */
    public Date getTm() {
        return tm;
    }

    /**
     * @return 取得する df
     */
    public boolean isDf() {
        // The is-prefix is used because df is a primitive boolean, which the JavaBeans naming rule
        // allows.
        return df;
    }

    /**
     * @param df セットする df
     */
    public void setDf(boolean df) {
        this.df = df;
    }

    /**
     * @param st セットする st
     */
    public void setSt(String st) {
        this.st = st;
    }

    /**
     * @param tm セットする tm
     */
    public void setTm(Date tm) {
        this.tm = tm;
    }
}
