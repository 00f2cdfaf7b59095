/*
 * Defers one of thirty static Braze SDK calls behind the ValueProducer interface. The constructor
 * fixes an index, and each invoke runs the call that index selects and returns its result
 * unchanged. Nothing is computed at construction and nothing is cached, so every invoke repeats
 * the call.
 */
package unnamed;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeBootReceiver;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class BrazeGetterSupplier implements ValueProducer {
    /**
     * Selects the call in invoke. Values 0 to 28 each hit their own case; any other value,
     * negative or above 28, takes the fallback after the switch.
     */
    public final int index;

    public BrazeGetterSupplier(int value){
        this.index = value;
    }

    @Override
    public final Object invoke() {
        // Each case returns directly, so there is no fall-through. For example, index 22 yields
        // BrazeConfig.Builder.b() and index 25 yields BrazeConfigurationProvider.p().
        switch(this.index) {
            case 0:
                return Braze.Companion.C();
            case 1:
                return Braze.Companion.F();
            case 2:
                return Braze.Companion.Q();
            case 3:
                return Braze.Companion.M();
            case 4:
                return Braze.Companion.H();
            case 5:
                return Braze.Companion.N();
            case 6:
                return Braze.Companion.q();
            case 7:
                return Braze.Companion.K();
            case 8:
                return Braze.Companion.n();
            case 9:
                return Braze.Companion.D();
            case 10:
                return Braze.Companion.a();
            case 11:
                return Braze.Companion.A();
            case 12:
                return Braze.Companion.e();
            case 13:
                return Braze.Companion.g();
            case 14:
                return Braze.Companion.x();
            case 15:
                return Braze.Companion.G();
            case 16:
                return Braze.Companion.l();
            case 17:
                return Braze.Companion.J();
            case 18:
                return BrazeActionParser.e();
            case 19:
                return BrazeActivityLifecycleCallbackListener.c();
            case 20:
                return BrazeActivityLifecycleCallbackListener.b();
            case 21:
                return BrazeBootReceiver.d();
            case 22:
                return BrazeConfig.Builder.b();
            case 23:
                return BrazeConfig.Builder.d();
            case 24:
                return BrazeConfig.Builder.e();
            case 25:
                return BrazeConfigurationProvider.p();
            case 26:
                return BrazeConfigurationProvider.j();
            case 27:
                return BrazeConfigurationProvider.q();
            case 28:
                return BrazeConfigurationProvider.m();
        }
        // Fallback for every index outside 0 to 28, such as 29 or -1. A bad index is never
        // rejected; it silently returns this value.
        return BrazeConfigurationProvider.k();
    }
}
