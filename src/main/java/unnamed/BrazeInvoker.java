/*
 * Hf whose invoke() runs one no-argument Braze call, chosen by the type fixed at construction, and
 * returns that call's result. Types 0 to 12 call static Braze methods and 13 to 28 call
 * Braze.Companion methods.
 */
package unnamed;

import com.braze.Braze;

public final class BrazeInvoker implements Hf {

    /**
     * Selects the branch in invoke(); it is not checked against the 0 to 28 range at construction.
     */
    public final int type;

    public BrazeInvoker(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Braze.i2();
            case 1:
                return Braze.F1();
            case 2:
                return Braze.A();
            case 3:
                return Braze.o();
            case 4:
                return Braze.a2();
            case 5:
                return Braze.Z();
            case 6:
                return Braze.B0();
            case 7:
                return Braze.P();
            case 8:
                return Braze.q0();
            case 9:
                return Braze.X0();
            case 10:
                return Braze.z0();
            case 11:
                return Braze.l2();
            case 12:
                return Braze.k2();
            case 13:
                return Braze.Companion.c();
            case 14:
                return Braze.Companion.t();
            case 15:
                return Braze.Companion.f();
            case 16:
                return Braze.Companion.O();
            case 17:
                return Braze.Companion.p();
            case 18:
                return Braze.Companion.i();
            case 19:
                return Braze.Companion.j();
            case 20:
                return Braze.Companion.u();
            case 21:
                return Braze.Companion.m();
            case 22:
                return Braze.Companion.z();
            case 23:
                return Braze.Companion.b();
            case 24:
                return Braze.Companion.y();
            case 25:
                return Braze.Companion.E();
            case 26:
                return Braze.Companion.B();
            case 27:
                return Braze.Companion.w();
            case 28:
                return Braze.Companion.P();
            // Any type outside 0 to 28, including 29 and negative values, lands here and calls
            // Braze.Companion.s().
            default:
                return Braze.Companion.s();
        }
    }
}
