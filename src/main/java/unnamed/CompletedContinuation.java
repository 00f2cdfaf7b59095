/*
 * Immutable value object holding a continuation's result together with its cancel handler,
 * cancellation callback, an idempotent-resume token and the cancellation cause. A mask-based
 * constructor and copy$default build instances from a few arguments, using bits of an int to
 * choose which fields are dropped or kept. equals, hashCode and toString are defined over all five
 * fields.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final UnaryFunction<Throwable, UnitResult> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, UnaryFunction<? super Throwable, UnitResult> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The wildcard callback type is narrowed by an unchecked cast so the field holds a single
        // concrete type.
        this.onCancellation = (UnaryFunction<Throwable, UnitResult>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, UnaryFunction onCancellation, CancellationException cancellationException, int mask) {
        // Mask bits 2, 4 and 16 null out the cancel handler, the callback and the cause
        // respectively, and idempotentResume is always null here; for example mask 6 keeps only
        // the result and the cause.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (Object) null, (mask & 16) != 0 ? null : cancellationException);
    }

    /**
     * Result, callback and idempotentResume are always copied from the source; bit 2 keeps the old
     * cancel handler instead of the argument and bit 16 keeps the old cause, so copy$default(c, h,
     * e, 2) takes c's handler and e as the cause.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler cancelHandler, CancellationException cancellationException, int mask) {
        Object result = completedContinuation.result;
        if ((mask & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        UnaryFunction<Throwable, UnitResult> onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cancelCause = (mask & 16) != 0 ? completedContinuation.cancelCause : cancellationException;
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompletedContinuation) {
            CompletedContinuation completedContinuation = (CompletedContinuation) obj;
            // Two instances are equal only when each of the five fields compares equal through
            // EqualityUtils.areEqual.
            return EqualityUtils.areEqual(this.result, completedContinuation.result) && EqualityUtils.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && EqualityUtils.areEqual(this.onCancellation, completedContinuation.onCancellation) && EqualityUtils.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && EqualityUtils.areEqual(this.cancelCause, completedContinuation.cancelCause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        // Each step adds the next field's hash (0 for null) and multiplies by 31, so an instance
        // with all fields null hashes to 0; the last field is added without a final multiply.
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        UnaryFunction<Throwable, UnitResult> onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hashCode4 + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletedContinuation(result=");
        sb.append(this.result);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(", idempotentResume=");
        sb.append(this.idempotentResume);
        sb.append(", cancelCause=");
        sb.append(this.cancelCause);
        sb.append(')');
        return sb.toString();
    }
}
