/*
 * An EditText that runs an optional callback when the back key is released before the input method
 * sees it, then passes the event on to the standard pre-IME handling unchanged.
 */
package jp.co.velsalio.tcarapps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomEditText extends EditText {

    public Function0<?> onBackKeyAction;

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release (ACTION_UP) triggers the callback, so one back press runs it once
        // rather than on both down and up; a null event is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            Function0<?> onBackKeyAction = this.onBackKeyAction;
            if (onBackKeyAction != null) {
                onBackKeyAction.invoke();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

	public final Function0<?> getOnBackKeyAction() {
		return this.onBackKeyAction;
	}

	public final void setOnBackKeyAction(Function0<?> valueProducer) {
		this.onBackKeyAction = valueProducer;
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
	}
}
