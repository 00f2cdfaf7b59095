package jp.co.velsalio.tcpapps.logic.json.impl;

import java.io.Serializable;

import jp.co.velsalio.tcpapps.logic.json.JsonDto;

/**
 * 車両クラス情報DTOです。
 */
public class CarClassDto implements JsonDto, Serializable {
    /** シリアルID */
    private static final long serialVersionUID = 1L;
    /** クラスID */
    private int classId;
    /** クラス名称 */
    private String classNm;

    /**
     * クラスIDを取得します。
     *
     * @return classId クラスID
     */
    public int getClassId() {
        // Primitive, so a missing key decodes as 0, the value callers use for "no class".
        return classId;
    }

    /**
     * クラス名称を取得します。
     *
     * @return classNm クラス名称
     */
    public String getClassNm() {
        return classNm;
    }

    /**
     * クラスIDを設定します。
     *
     * @param classId クラスID
     */
    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * クラス名称を設定します。
     *
     * @param classNm クラス名称
     */
    public void setClassNm(String classNm) {
        this.classNm = classNm;
    }
}
