/*
 * Deferred producer that keeps a step index and StepData and, on invoke, passes both to one of two
 * static StepData helpers picked by mode.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.StepData;

public final class StepDataInvoker implements ValueProducer {
    public final int mode;
    public final int stepIndex;
    public final StepData stepData;

    public StepDataInvoker(int stepIndex, StepData data, int mode) {
        this.mode = mode;
        this.stepIndex = stepIndex;
        this.stepData = data;
    }

    @Override
    public final Object invoke() {
        // Mode 0 selects one helper; every other mode value selects the other.
        switch (this.mode) {
            case 0:
                return StepData.f(this.stepIndex, this.stepData);
            default:
                return StepData.b(this.stepIndex, this.stepData);
        }
    }
}
