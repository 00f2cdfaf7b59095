/*
 * Edit text that lets its owner react to the back key through an optional onBackKeyAction
 * callback, which is checked in onKeyPreIme before the input method sees the key.
 */
package jp.co.velsalio.tcpquickapps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import kotlin.Unit;

import unnamed.Function0;

public final class CustomEditText extends EditText {
    private Function0<Unit> onBackKeyAction;

    /**
     * EditText
     * @constructor コンストラクタメソット
     * @param context
     */
    public CustomEditText(Context context) {
        super(context);
    }

    /**
     * EditText
     * @constructor コンストラクタメソット
     * @param context
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * EditText
     * @constructor コンストラクタメソット
     * @param context
     */
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final Function0<Unit> getOnBackKeyAction() {
        return this.onBackKeyAction;
    }

    public final void setOnBackKeyAction(final Function0<Unit> onBackKeyAction) {
        this.onBackKeyAction = onBackKeyAction;
    }

    /**
     * Key Event
     * 戻るボタンがタップ時動き
     * @param keyCode イベントコード
     * @param event キーイベント
     */
    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // onKeyPreIme receives the key before the soft keyboard consumes it, so this check works
        // even while the keyboard is open; only the up event runs the action, so one press
        // triggers it once, and a null action is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (this.onBackKeyAction != null) {
                    Unit result = this.onBackKeyAction.invoke();
                }
            }
        }

        // The default handling always runs afterwards, so the keyboard still closes; the action's
        // return value is discarded.
        return super.onKeyPreIme(keyCode, event);
    }
}
