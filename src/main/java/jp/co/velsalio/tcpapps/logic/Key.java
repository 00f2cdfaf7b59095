/*
 * Parameter annotation kept at runtime, so reflection can read a name given to each logic-method
 * argument.
 */
package jp.co.velsalio.tcpapps.logic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keyアノテーション
 *
 * 引数に実行時に参照できる名前を付ける
 *
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Key {

    String value();
}
