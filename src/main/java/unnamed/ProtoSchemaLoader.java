package unnamed;

/**
 * Holds the lite extension schema and, when it is on the classpath, the full one.
 */
public final class ProtoSchemaLoader {
    public static final com.google.protobuf.g extensionRegistry = new com.google.protobuf.g();
    /**
     * Set once at class load. It is null when the full runtime cannot be created, so readers must
     * handle null.
     */
    public static final com.google.protobuf.f<?> extensionSchema = loadSchemaForFullRuntime();

    // Returns null when the full runtime class cannot be loaded.
    private static com.google.protobuf.f<?> loadSchemaForFullRuntime() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (com.google.protobuf.f) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
