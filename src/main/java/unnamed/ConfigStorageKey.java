/*
 * Pairs an Android Context with a string key; the static instances map is annotated so that it is
 * touched only while holding the ConfigStorageClient class lock.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;

@AnyThread
public final class ConfigStorageKey {

    @GuardedBy("ConfigStorageClient.class")
    public static final HashMap instances = new HashMap();

    public final Context context;
    public final String key;

    public ConfigStorageKey(Context context, String str) {
        this.context = context;
        this.key = str;
    }
}
