/*
 * Focus listener for an InputAuthCodeFragment. When the watched view gains focus, it stores three
 * EditTexts from the fragment's binding into et1, et2 and et3; when focus is lost, it sets all
 * three to null. Kind 0 stores the first, second and third inputs, kind 1 the third, fourth and
 * fifth. The View argument is never consulted, so the trio depends only on kind, and the fields
 * reflect whichever focus event ran last.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;


import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class covering two behaviours chosen by kind. target is an InputAuthCodeFragment;
 * a mismatched type throws ClassCastException on the first focus change.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {

    /**
     * Only 0 and 1 select a trio; any other value makes onFocusChange do nothing.
     */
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
                // The binding is read on each gain. If it is still unset,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                if (hasFocus) {
                    ActivityFormBinding binding = firstFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    startInput = binding.firstEditText;
                } else {
                    // A focus loss clears all three fields, not only the one for this view, so it
                    // also wipes a trio stored by another listener.
                    startInput = null;
                }
                firstFragment.et1 = startInput;
                EditText middleInput;
                if (hasFocus) {
                    ActivityFormBinding binding = firstFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    middleInput = binding.secondEditText;
                } else {
                    middleInput = null;
                }
                firstFragment.et2 = middleInput;
                EditText endInput = null;
                if (hasFocus) {
                    ActivityFormBinding binding = firstFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endInput = binding.thirdEditText;
                }
                // The three fields are always written together, so they hold either a complete
                // trio or three nulls.
                firstFragment.et3 = endInput;
                return;
            }
            case 1: {
                InputAuthCodeFragment secondFragment = (InputAuthCodeFragment) target;
                EditText startInput;
                if (hasFocus) {
                    ActivityFormBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Kind 1 starts at thirdEditText, so the third input belongs to both trios.
                    startInput = binding.thirdEditText;
                } else {
                    startInput = null;
                }
                secondFragment.et1 = startInput;
                EditText middleInput;
                if (hasFocus) {
                    ActivityFormBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    middleInput = binding.fourthEditText;
                } else {
                    middleInput = null;
                }
                secondFragment.et2 = middleInput;
                EditText endInput = null;
                if (hasFocus) {
                    ActivityFormBinding binding = secondFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endInput = binding.fifthEditText;
                }
                secondFragment.et3 = endInput;
                return;
            }
        }
    }
}
