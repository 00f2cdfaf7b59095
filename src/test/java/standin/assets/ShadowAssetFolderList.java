/*
 * Test-side fix of the host's assets: a device's AssetManager.list(folder) gives the folder's own entries (its files
 * and the names of its sub-folders); Robolectric's gives the files of sub-folders as "sub/file" (it only knows
 * folders from zip folder entries, which aapt doesn't write). This lists as the device does.
 */
package standin.assets;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetFolderList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        LinkedHashSet<String> own = new LinkedHashSet<>();
        for (String name : names) {
            own.add(name.contains("/") ? name.substring(0, name.indexOf('/')) : name);
        }
        return own.toArray(new String[0]);
    }
}
