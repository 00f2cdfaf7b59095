package unnamed;

/**
 * @param <E> The type of element handled by this channel.
 */
public interface BufferedChannel<E> extends ResumableHandle<E>, ChannelReceiver<E> {
    Defaults DEFAULTS = Defaults.INSTANCE;

    final class Defaults {
        /** Default buffer size, overridable through a system property. */
        public static final int DEFAULT_BUFFER_SIZE;

        public static final Defaults INSTANCE = new Defaults();

        static {
            // Defaults to 64 when the property is absent. The bounds passed are 1 and 2147483646.
            DEFAULT_BUFFER_SIZE = (int) CoroutineUtils.readSystemProperty(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer");
        }
    }
}
