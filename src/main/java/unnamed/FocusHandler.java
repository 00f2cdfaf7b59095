package unnamed;

import android.view.View;
import android.widget.EditText;

import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;

/**
 * Focus listener of the auth-code inputs that FocusChangeHandler does not serve: on gaining focus
 * the fragment's et1, et2 and et3 become the previous, focused and next input; on losing focus all
 * three are cleared. kind 1 is the first input, 2 the third, 3 the fifth and 0 the sixth.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final InputAuthCodeFragment fragment;
    public final int kind;

    public FocusHandler(InputAuthCodeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ActivityFormBinding binding = fragment.binding;
        EditText previous = null;
        EditText current = null;
        EditText next = null;
        if (hasFocus) {
            switch (kind) {
                case 1:
                    current = binding.firstEditText;
                    next = binding.secondEditText;
                    break;
                case 2:
                    previous = binding.secondEditText;
                    current = binding.thirdEditText;
                    next = binding.fourthEditText;
                    break;
                case 3:
                    previous = binding.fourthEditText;
                    current = binding.fifthEditText;
                    next = binding.sixthEditText;
                    break;
                default:
                    previous = binding.fifthEditText;
                    current = binding.sixthEditText;
                    break;
            }
        }
        fragment.et1 = previous;
        fragment.et2 = current;
        fragment.et3 = next;
    }
}
