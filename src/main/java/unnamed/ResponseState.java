/*
 * Immutable result holder that pairs an optional response DTO with an error code and its creation
 * time. In the three-argument constructor, mask bit 1 forces outDto to null and bit 2 forces
 * errorCd to "". The other constructors choose their defaults through that mask, so errorCd is
 * never null afterwards.
 */
package unnamed;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseState {

    public final Object outDto;
    public final String errorCd;
    public final Date date;

    public ResponseState(Object outDto, String inErrorCd, int mask) {
        if ((mask & 1) != 0) {
            outDto = null;
        }

        if ((mask & 2) != 0) {
            inErrorCd = "";
        }

        // The timestamp is taken at construction and takes part in equals and hashCode. Two states
        // with the same DTO and code made in different milliseconds are therefore unequal.
        Date now = new Date();
        Intrinsics.checkNotNullParameter(inErrorCd, "errorCd");
        this.outDto = outDto;
        this.errorCd = inErrorCd;
        this.date = now;
    }

    /** A state carrying a response (no error: errorCd ""). */
    public ResponseState(Object outDto) {
        this(outDto, null, 2);
    }

    /** A state carrying a response and/or an error code (a null code stands for none: ""). */
    public ResponseState(Object outDto, String errorCd) {
        this(outDto, errorCd, errorCd == null ? 2 : 0);
    }

    public ResponseState() {
        // Mask 7 sets bits 1 and 2 (bit 4 has no effect), giving a null DTO and an errorCd of "".
        this(null, null, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (!(obj instanceof ResponseState)) {
            result = false;
        } else {
            ResponseState other = (ResponseState) obj;
            if (!Intrinsics.areEqual(this.outDto, other.outDto)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.errorCd, other.errorCd)) {
                result = false;
            } else if (!Intrinsics.areEqual(this.date, other.date)) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        Object dto = this.outDto;
        int dtoHash;
        if (dto == null) {
            dtoHash = 0;
        } else {
            dtoHash = dto.hashCode();
        }

        // The hash combines as (dtoHash*31 + errorCd hash)*31 + date hash, with a null DTO counted
        // as 0.
        int partial = dtoHash * 31;
        int errorHash = (this.errorCd.hashCode() + partial) * 31;
        return this.date.hashCode() + errorHash;
    }

    @Override
    public final String toString() {
        return "ResponseState(outDto=" + this.outDto + ", errorCd=" + this.errorCd + ", date=" + this.date + ")";
    }
}
