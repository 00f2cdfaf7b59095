/*
 * Immutable value holding an auth token, its expiration timestamp and a response code, with
 * equality defined against any AuthToken through its getters. TokenResultBuilder collects the
 * three values, and build requires only the timestamp, so the token and response code may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TokenResult extends AuthToken {
    public final AuthToken.ResponseCode responseCode;
    public final String token;
    public final long tokenExpirationTimestamp;

    @Override // unnamed.AuthToken
    @Nullable
    public final AuthToken.ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override // unnamed.AuthToken
    @Nullable
    public final String getToken() {
        return this.token;
    }

    @Override // unnamed.AuthToken
    @NonNull
    public final long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AuthToken with the same token, timestamp and code compares equal, not only a
        // TokenResult. A null field matches only a null field.
        if (obj instanceof AuthToken) {
            AuthToken authToken = (AuthToken) obj;
            if ((this.token == null ? authToken.getToken() == null : this.token.equals(authToken.getToken())) && this.tokenExpirationTimestamp == authToken.getTokenExpirationTimestamp() && (this.responseCode == null ? authToken.getResponseCode() == null : this.responseCode.equals(authToken.getResponseCode()))) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.tokenExpirationTimestamp;
        // Each field's hash is XORed in and then multiplied by 1000003. The long timestamp is
        // folded to an int as j ^ (j >>> 32), and a null token or code counts as 0.
        return (((((this.token == null ? 0 : this.token.hashCode()) ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ (this.responseCode == null ? 0 : this.responseCode.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }

    public TokenResult(String str, long j, AuthToken.ResponseCode responseCode) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = responseCode;
    }

    public static final class TokenResultBuilder extends AuthToken.AuthTokenBuilder {
        public String token;
        /**
         * Boxed Long, so an unset value (null) can be told apart from 0.
         */
        public Long tokenExpirationTimestamp;
        public AuthToken.ResponseCode responseCode;

        public final TokenResult build() {
            String str;
            // A missing timestamp throws IllegalStateException "Missing required properties:
            // tokenExpirationTimestamp"; the leading space in the name supplies the gap after the
            // colon.
            if (this.tokenExpirationTimestamp == null) {
                str = " tokenExpirationTimestamp";
            } else {
                str = "";
            }
            if (str.isEmpty()) {
                return new TokenResult(this.token, this.tokenExpirationTimestamp.longValue(), this.responseCode);
            }
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
    }
}
