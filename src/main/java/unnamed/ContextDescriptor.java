/*
 * Implements ElementDescriptor with fixed answers for the members that do not depend on any
 * element: it is neither inline nor nullable, and it has no serial name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ContextDescriptor implements ElementDescriptor {
    /**
     * Any argument that is not a ContextDescriptor, null included, leaves other null, so the
     * method returns false.
     */
    public final boolean equals(Object obj) {
        ContextDescriptor other = obj instanceof ContextDescriptor ? (ContextDescriptor) obj : null;
        if (other != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final List<Annotation> getAnnotations() {
        throw null;
    }

    @Override
    public final int getElementCount() {
        throw null;
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int index) {
        throw null;
    }

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.f(name, "name");
        throw null;
    }

    @Override
    public final List<Annotation> getElementAnnotations(int index) {
        throw null;
    }

    @Override
    public final String getElementName(int index) {
        throw null;
    }

    @Override
    public final ValueBase getKind() {
        throw null;
    }

    @Override
    public final String getSerialName() {
        return null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean isElementOptional(int index) {
        throw null;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    public final String toString() {
        // Both inserted values are null, so the result is always the literal text
        // "ContextDescriptor(kClass: null, original: null)".
        return "ContextDescriptor(kClass: " + null + ", original: " + null + ')';
    }
}
