/*
 * A conditional step for a linked-node operation that checks whether holder is still in the
 * expected state.
 */
package unnamed;

public final class SlotCheckFilter extends LinkedNode.ConditionalOp {
    public final StateNode expected;
    public final JobCore holder;

    public SlotCheckFilter(JobNode job, JobCore holder, StateNode expected) {
        super(job);
        this.holder = holder;
        this.expected = expected;
    }

    @Override
    public final PrepareResult prepare(Object cause) {
        // Returns null when holder's current state is the very object expected (compared with ==),
        // and Symbols.CONDITION_FALSE otherwise.
        return this.holder.getState() == this.expected ? null : Symbols.CONDITION_FALSE;
    }
}
