package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.DateSelector;

import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;

/**
 * One listener class covering three behaviours chosen by kind. target is an InputAuthCodeFragment
 * for kinds 0 and 1 and an EditText array otherwise. A mismatched type throws ClassCastException
 * on the first focus change.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                InputAuthCodeFragment firstFragment = (InputAuthCodeFragment) target;
                EditText startInput;
                // On gaining focus, the first, second and third inputs become the current group.
                // On losing focus, all three group fields are set to null.
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = firstFragment.binding;
                    // Reading binding before it is set throws
                    // UninitializedPropertyAccessException; the throw null after it is never
                    // reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    startInput = binding.firstCodeInput;
                } else {
                    startInput = null;
                }
                firstFragment.groupStartInput = startInput;
                EditText middleInput;
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = firstFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    middleInput = binding.secondCodeInput;
                } else {
                    middleInput = null;
                }
                firstFragment.groupMiddleInput = middleInput;
                EditText endInput = null;
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = firstFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endInput = binding.thirdCodeInput;
                }
                firstFragment.groupEndInput = endInput;
                return;
            }
            case 1: {
                InputAuthCodeFragment secondFragment = (InputAuthCodeFragment) target;
                EditText startInput;
                // Kind 1 groups the third, fourth and fifth inputs, so the third input is the end
                // of one group and the start of the other.
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    startInput = binding.thirdCodeInput;
                } else {
                    startInput = null;
                }
                secondFragment.groupStartInput = startInput;
                EditText middleInput;
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    middleInput = binding.fourthCodeInput;
                } else {
                    middleInput = null;
                }
                secondFragment.groupMiddleInput = middleInput;
                EditText endInput = null;
                if (hasFocus) {
                    InputAuthCodeFragmentBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endInput = binding.fifthCodeInput;
                }
                secondFragment.groupEndInput = endInput;
                return;
            }
            default:
                // Any other kind passes the array, the view and the focus flag on unchanged.
                DateSelector.b((EditText[]) target, v, hasFocus);
                return;
        }
    }
}
