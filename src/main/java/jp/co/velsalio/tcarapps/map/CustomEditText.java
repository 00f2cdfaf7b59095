package jp.co.velsalio.tcarapps.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import unnamed.Intrinsics;
import unnamed.UnitValue;
import unnamed.ValueProducer;

public final class CustomEditText extends EditText {

    public ValueProducer<UnitValue> onBackKeyAction;

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Fires only when the back key (KEYCODE_BACK) is released (ACTION_UP), so one press runs
        // the action once; the event still goes on to the default handling afterwards.
        if (keyCode == 4 && event != null && event.getAction() == 1) {
            ValueProducer<UnitValue> onBackKeyAction = this.onBackKeyAction;
            if (onBackKeyAction != null) {
                onBackKeyAction.invoke();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

	public final ValueProducer<UnitValue> getOnBackKeyAction() {
		return this.onBackKeyAction;
	}

	/**
	 * Passing null removes the back-key action.
	 */
	public final void setOnBackKeyAction(ValueProducer<UnitValue> valueProducer) {
		this.onBackKeyAction = valueProducer;
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
	}
}
