/*
 * Runs one of five deferred actions as a Runnable, chosen by an integer, on three untyped objects
 * captured at construction. Kinds 0 to 2 forward the objects to static methods of a gauge manager,
 * an immersive in-app message view and a performance session manager. Kind 3 wraps a gauge reading
 * in a new MetricRecord builder, and any other kind wraps a network request metric. Each builder
 * is then sent through a MetricDispatcher together with a process state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

public final class DeferredTask2 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind sits between the second and third objects in the parameter list, so callers pass
     * (first, second, kind, third).
     */
    public DeferredTask2(Object obj, Object obj2, int i, Object obj3) {
        kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        // Each branch casts the objects to the types it expects, so a mismatched kind and object
        // set fails with ClassCastException when run, not when built.
        switch (kind) {
            case 0:
                String instrumentTraceName = (String) second;
                ProcessState state = (ProcessState) third;
                GaugeManager.e((GaugeManager) first, instrumentTraceName, state);
                return;
            case 1:
                InAppMessageImmersiveBaseView immersiveView = (InAppMessageImmersiveBaseView) second;
                ViewParent viewParent = (ViewParent) third;
                InAppMessageImmersiveBaseView.e((View) first, immersiveView, viewParent);
                return;
            case 2:
                Context context = (Context) second;
                PerfSession perfSession = (PerfSession) third;
                SessionManager.c((SessionManager) first, context, perfSession);
                return;
            case 3:
                MetricDispatcher dispatcher = (MetricDispatcher) first;
                MetricRecord.Builder builder = MetricRecord.newBuilder();
                builder.copyOnWrite();
                MetricRecord.setGauge(builder.instance, (GaugeReading) second);
                dispatcher.send(builder, (ProcessState) third);
                return;
            // Covers kind 4 and every other value outside 0 to 3.
            default:
                MetricDispatcher dispatcher2 = (MetricDispatcher) first;
                MetricRecord.Builder builder2 = MetricRecord.newBuilder();
                builder2.copyOnWrite();
                MetricRecord.setNetworkRequest(builder2.instance, (NetworkRequestMetric) second);
                dispatcher2.send(builder2, (ProcessState) third);
                return;
        }
    }
}
