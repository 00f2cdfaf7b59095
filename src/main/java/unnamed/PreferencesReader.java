/*
 * Binds a preferences key to an index, so that invoke() passes that key to one of three static
 * storage calls chosen by the index.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class PreferencesReader implements ValueProducer {
    public final Preferences.Key key;
    public final int index;

    public PreferencesReader(Preferences.Key key, int i) {
        this.index = i;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return com.braze.storage.c0.a(this.key);
            case 1:
                return com.braze.storage.c0.b(this.key);
            // Every index other than 0 and 1 reaches w.a.
            default:
                return com.braze.storage.w.a(this.key);
        }
    }
}
