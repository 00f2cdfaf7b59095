/*
 * Deferred producer that records which of two helpers invoke should call with the stored key and
 * value; the order of the constructor's arguments, key first or value first, makes the choice.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

public final class PreferenceFetcher implements ValueProducer {
    public final int type;
    public final Preferences.Key key;
    public final Object value;

    public PreferenceFetcher(Preferences.Key key, Object obj) {
        this.type = 0;
        this.key = key;
        this.value = obj;
    }

    public PreferenceFetcher(Object obj, Preferences.Key key) {
        this.type = 1;
        this.value = obj;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Type 0 comes only from the key-first constructor; any other type takes the default
        // branch.
        switch (this.type) {
            case 0:
                return com.braze.storage.g0.a(this.key, this.value);
            default:
                return com.braze.storage.o0.b(this.value, this.key);
        }
    }
}
