/*
 * Declares one call that registers an Android ID under the key "androidId".
 */
package jp.co.velsalio.tcpapps.logic;

/**
 * アンドロイド情報Logic
 *
 */
public interface AndroidInfoLogic {

    public void addAndroidId(@Key("androidId") String androidId);

}
