/*
 * Holds a zero log level and looks up the okio.Okio logger when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

public final class OkioConstants
{
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        Logger.getLogger("okio.Okio");
    }
}
