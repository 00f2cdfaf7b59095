/*
 * Immutable value holding an execution, two optional jh collections, an optional background flag
 * and an int orientation, read back through the single-letter overrides of ka.e.d.a. f() copies
 * every field into a mutable Builder so a changed copy can be assembled. equals accepts any
 * ka.e.d.a and reads the other object only through those accessors, while hashCode mixes the same
 * five fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ApplicationData extends ka.e.d.a {

    public final ka.e.d.a.b execution;
    public final jh<ka.c> customAttributes;
    public final jh<ka.c> internalKeys;
    public final Boolean background;
    public final int uiOrientation;

    /**
     * uiOrientation is a nullable Integer here but an int in the value, so it can be null on a
     * Builder; f() always fills it by boxing the stored int.
     */
    public static final class Builder extends ka.e.d.a.a_2 {
        public ka.e.d.a.b execution;
        public jh<ka.c> customAttributes;
        public jh<ka.c> internalKeys;
        public Boolean background;
        public Integer uiOrientation;
    }

    public ApplicationData(ka.e.d.a.b execution, jh customAttributes, jh internalKeys, Boolean background, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public final Builder f() {
        Builder builder = new Builder();
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.uiOrientation = this.uiOrientation;
        return builder;
    }

    @Override
    @NonNull
    public final ka.e.d.a.b c() {
        return this.execution;
    }

    @Override
    @Nullable
    public final Boolean a() {
        return this.background;
    }

    @Override
    @Nullable
    public final jh<ka.c> b() {
        return this.customAttributes;
    }

    @Override
    @Nullable
    public final jh<ka.c> d() {
        return this.internalKeys;
    }

    @Override
    public final int e() {
        return this.uiOrientation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ka.e.d.a)) {
            return false;
        }

        ka.e.d.a application = (ka.e.d.a) obj;
        // execution is compared without a null check, so it must be non-null. For each jh field,
        // the other side's accessor result is compared with this side's inner a, and a null field
        // matches only a null result.
        if (this.execution.equals(application.c()) && (this.customAttributes == null ? application.b() == null : this.customAttributes.a.equals(application.b())) && (this.internalKeys == null ? application.d() == null : this.internalKeys.a.equals(application.d())) && (this.background == null ? application.a() == null : this.background.equals(application.a())) && this.uiOrientation == application.e()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field hash (0 for null) and multiplies by 1000003 with int
        // wraparound. For example, with all nullable fields null the result is (h ^ 1000003)
        // multiplied by 1000003 four times, then XORed with uiOrientation, where h is execution's
        // hash.
        int hashCode = (this.execution.hashCode() ^ 1000003) * 1000003;
        jh<ka.c> attributes = this.customAttributes;
        int hashCode2 = 0;
        int hashCode3 = (hashCode ^ (attributes == null ? 0 : attributes.a.hashCode())) * 1000003;
        jh<ka.c> keys = this.internalKeys;
        int hashCode4 = (hashCode3 ^ (keys == null ? 0 : keys.a.hashCode())) * 1000003;
        Boolean bool = this.background;
        if (bool != null) {
            hashCode2 = bool.hashCode();
        }
        return ((hashCode4 ^ hashCode2) * 1000003) ^ this.uiOrientation;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("Application{execution=");
        b.append(this.execution);
        b.append(", customAttributes=");
        b.append(this.customAttributes);
        b.append(", internalKeys=");
        b.append(this.internalKeys);
        b.append(", background=");
        b.append(this.background);
        b.append(", uiOrientation=");
        return CommonHelper.appendIntAndString(b, "}", this.uiOrientation);
    }
}
