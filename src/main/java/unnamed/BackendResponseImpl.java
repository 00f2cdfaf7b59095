/*
 * Immutable value holding a backend status and the wait before the next request. Equality and
 * hashing use both fields, so it compares equal to any BackendResponse that reports the same pair.
 */
package unnamed;

public final class BackendResponseImpl extends BackendResponse {
    public final long nextRequestWaitMillis;
    public final BackendResponse.Status status;

    public BackendResponseImpl(BackendResponse.Status backendStatus, long j) {
        this.status = backendStatus;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final BackendResponse.Status getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            // Compares through the getters, so another BackendResponse subclass with the same
            // status and wait counts as equal; a null status here throws NullPointerException.
            if (!this.status.equals(backendResponse.getStatus()) || this.nextRequestWaitMillis != backendResponse.getNextRequestWaitMillis()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the status hash with the constant 1000003, then XORs in the folded wait: for a
        // wait of 4294967301 (2^32 + 5), the fold (2^32 + 5) ^ 1 keeps the low int 4.
        int hashCode = (this.status.hashCode() ^ 1000003) * 1000003;
        long j = this.nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
