/*
 * Serializable holder of three final values, with value-based equality, hashing and a
 * parenthesised string form.
 */
package unnamed;

import java.io.Serializable;

public final class Triple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple other = (Triple) o;
        Object first = other.first;
        // Components are compared in order with null-safe equality, so two Triples with equal
        // components are equal whatever their type arguments.
        if (!Intrinsics.areEqual(this.first, first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, other.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        int i = 0;
        // Each component contributes its hashCode, or 0 for null, folded as (h1*31 + h2)*31 + h3.
        // For example, hashes 1, 2 and 3 give (31 + 2)*31 + 3 = 1026.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        int hashCode2 = (hashCode + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        if (c != null) {
            i = c.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        A a = this.first;
        B b = this.second;
        C c = this.third;
        // Null components print as null, for example (1, null, x).
        return "(" + a + ", " + b + ", " + c + ")";
    }
}
