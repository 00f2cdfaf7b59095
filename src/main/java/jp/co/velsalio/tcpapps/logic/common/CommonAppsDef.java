/*
 * String constants shared by the app logic: app type codes "1" to "5", and three JSON error keys
 * whose values equal those of ErrCdApps E001_1, E001_2 and E005 in TcpAppsDef.
 */
package jp.co.velsalio.tcpapps.logic.common;

public interface CommonAppsDef {
	/** タイムズアプリ */
	String APP_TYPE_TIMES		= "1";
	/** TCポイントアプリ */
	String APP_TYPE_POINT		= "2";
	/** iPhone用タイムズアプリ */
	String APP_TYPE_IPHONE_TIMES	= "3";
	/** Android用TCP-Quickアプリ */
	String APP_TYPE_ANDROID_TCP_QUICK		= "4";
	/** iPhone用TCP-Quickアプリ */
	String APP_TYPE_IPHONE__TCP_QUICK	= "5";
	
	// jsonエラーコード
	String APPS_E_001_1 = "apps.E001-1";
	String APPS_E_001_2 = "apps.E001-2";
	String APPS_E_005 = "apps.E005";

}
