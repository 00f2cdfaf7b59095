/*
 * Key listener shared by two fragments; kind chooses the behaviour and decides how fragment is
 * cast. Kind 0 drives the middle box of an auth code entry: delete in an empty box moves focus
 * back, and adding a character moves it forward. Any other kind runs an address search from the
 * map header when Enter is released. Passing the wrong fragment type for a kind fails with
 * ClassCastException on the first key.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import jp.co.velsalio.tcarapps.cardlessUse.inputAuthCode.InputAuthCodeFragment;
import jp.co.velsalio.tcarapps.common.CommonBaseFragment;
import jp.co.velsalio.tcarapps.map.GeocodeSearchTask;
import jp.co.velsalio.tcarapps.map.MapBaseFragment;
import jp.co.velsalio.tcarapps.map.MapHeaderAreaFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FragmentKeyListener implements View.OnKeyListener {
    public final int kind;
    public final CommonBaseFragment fragment;

    public FragmentKeyListener(CommonBaseFragment commonBaseFragment, int i) {
        this.kind = i;
        this.fragment = commonBaseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                InputAuthCodeFragment inputAuthCodeFragment = (InputAuthCodeFragment) this.fragment;
                // The down event records et2's text so that the up event can tell whether this key
                // added a character.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Delete in an already empty box clears et1 and moves focus there, so
                    // backspace carries over into the previous box.
                    if (i == KeyEvent.KEYCODE_DEL) {
                        EditText editText = inputAuthCodeFragment.et2;
                        Intrinsics.checkNotNull(editText);
                        CharSequence text = editText.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        if (text.length() == 0) {
                            EditText view2 = inputAuthCodeFragment.et1;
                            if (view2 != null) {
                                view2.getText().clear();
                                View view3 = inputAuthCodeFragment.et1;
                                Intrinsics.checkNotNull(view3);
                                view3.requestFocus();
                            }
                        }
                    }
                    EditText editText2 = inputAuthCodeFragment.et2;
                    Intrinsics.checkNotNull(editText2);
                    inputAuthCodeFragment.authCode = editText2.getText().toString();
                } else if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    int length = inputAuthCodeFragment.authCode.length();
                    EditText editText3 = inputAuthCodeFragment.et2;
                    Intrinsics.checkNotNull(editText3);
                    // Example: authCode was "" on key down and et2 holds "7" on key up, so 0 < 1
                    // and focus moves to et3. A delete leaves the length equal or shorter, so
                    // focus stays.
                    if (length < editText3.getText().toString().length()) {
                        View view4 = inputAuthCodeFragment.et3;
                        if (view4 != null) {
                            view4.requestFocus();
                        }
                    }
                }
                // Returning false lets the EditText still handle the key, so the typed character
                // or the deletion takes effect.
                return false;
            default:
                // Only the release of Enter triggers a search; the press and all other keys fall
                // through and return false.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_ENTER) {
                    MapHeaderAreaFragment mapHeaderAreaFragment = (MapHeaderAreaFragment) this.fragment;
                    MapHeaderAreaBinding mapHeaderAreaBinding = mapHeaderAreaFragment.binding;
                    if (mapHeaderAreaBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Focus leaves the search box before the search starts.
                    mapHeaderAreaBinding.searchInput.clearFocus();
                    MapHeaderAreaBinding mapHeaderAreaBinding2 = mapHeaderAreaFragment.binding;
                    if (mapHeaderAreaBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String obj = mapHeaderAreaBinding2.searchInput.getText().toString();
                    MapBaseFragment mapBaseFragment = mapHeaderAreaFragment.mapBaseFragment;
                    if (mapBaseFragment != null) {
                        Context requireContext = mapHeaderAreaFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        Intrinsics.checkNotNullParameter(obj, "word");
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // The search runs as a coroutine in a new main-dispatcher scope and is
                        // given the context, the typed word and the map fragment.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GeocodeSearchTask(null, requireContext, obj, mapBaseFragment));
                    } else {
                        // A missing map fragment, like a missing binding above, throws instead of
                        // quietly skipping the search.
                        Intrinsics.throwUninitializedPropertyAccessException("mapBaseFragment");
                        throw null;
                    }
                    // Returning true consumes the Enter so the field does not handle it further.
                    return true;
                }
                return false;
        }
    }
}
