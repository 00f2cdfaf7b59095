/*
 * JSON codec base holding an xj configuration, a Yq serializers module and its own ub, with
 * DEFAULT as a shared instance. Decoding parses the whole string and rejects trailing input.
 * Encoding writes into an X6 whose char buffer is borrowed from the pool W6.d when one is
 * available.
 */
package unnamed;

public abstract class JsonCodec {

    public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(new xj(), ar.a);
    public final xj config;
    public final Yq serializersModule;
    public final ub bufferPool;

    public JsonCodec(xj xjVar, Yq module) {
        this.config = xjVar;
        this.serializersModule = module;
        this.bufferPool = new ub();
    }

    public final Object decodeFromString(vk deserializer, String string) {
        fi.f(deserializer, "deserializer");
        fi.f(string, "string");
        ds lexer = xh.b(this, string);
        Object obj = new as(this, Sv.OBJ, lexer, deserializer.getDescriptor(), null).d(deserializer);
        // Decoding succeeds only when lexer.e() reports 10 afterwards; otherwise ds.n raises the
        // "Expected EOF" error naming the character before lexer.a.
        if (lexer.e() == 10) {
            return obj;
        }
        ds.n(lexer, "Expected EOF after parsing, but had " + lexer.e.charAt(lexer.a - 1) + " instead", 0, null, 6);
        throw null;
    }

    public final String encodeToString(h serializer, Object value) {
        X6 byteArrayOutput = new X6(1);
        X6 pool = W6.d;
        char[] buffer;
        // Taking the pool's last array and lowering pool.b by its length happen together under the
        // pool's lock.
        synchronized (pool) {
            j1 arrays = (j1) pool.c;
            boolean empty = arrays.isEmpty();
            buffer = null;
            char[] pooled = (char[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.b -= pooled.length;
                buffer = pooled;
            }
        }
        // An empty pool falls back to a new 128-char array.
        byteArrayOutput.c = buffer == null ? new char[128] : buffer;
        try {
            Yj.a(this, byteArrayOutput, serializer, value);
            return byteArrayOutput.toString();
        } finally {
            // Runs after toString has built the result, and also when encoding throws.
            byteArrayOutput.b();
        }
    }

    public static final class DefaultJsonCodec extends JsonCodec {
        public DefaultJsonCodec(xj xjVar, Yq module) {
            super(xjVar, module);
        }
    }
}
