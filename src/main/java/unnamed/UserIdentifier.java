/*
 * Holds the user identifier for a report section and compares equal to any
 * ReportModel.Section.User with an equal identifier, whatever that object's class.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class UserIdentifier extends ReportModel.Section.User {

    public final String identifier;

    public UserIdentifier(String str) {
        this.identifier = str;
    }

    @Override
    @NonNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) return true;
        if(obj instanceof ReportModel.Section.User) {
            return this.identifier.equals(((ReportModel.Section.User) obj).getIdentifier());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // With a null identifier, hashCode throws NullPointerException, and so does equals unless
        // the object is compared with itself.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return CommonHelper.appendTwo(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
