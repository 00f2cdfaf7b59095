/*
 * Dispatches shared-preference changes to callbacks keyed by preference name, looked up in the map
 * given at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final HashMap listeners;

    public PreferenceChangeListener(HashMap hashMap) {
        this.listeners = hashMap;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        Function0 valueProducer = (Function0) this.listeners.get(str);
        // Keys without a registered callback are ignored.
        if (valueProducer != null) {
            valueProducer.invoke();
        }
    }
}
