/*
 * Defers one of three static Braze calls until invoke runs, and kind picks the call. All three
 * take the same Braze instance and two strings.
 */
package unnamed;

import com.braze.Braze;

public final class BrazeTask implements ValueProducer {
    public final int kind;

    public final Braze braze;

    public final String s1;
    public final String s2;

    /**
     * Always kind 1, so invoke calls Braze.l0.
     */
    public BrazeTask(Braze braze, String str, String str2) {
        this.kind = 1;
        this.braze = braze;
        this.s1 = str;
        this.s2 = str2;
    }

    public BrazeTask(String str, Braze braze, String str2, int i) {
        this.kind = i;
        this.s1 = str;
        this.braze = braze;
        this.s2 = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Braze braze = this.braze;
                String str = this.s1;
                String str2 = this.s2;
                return Braze.W0(braze, str, str2);
            case 1:
                return Braze.l0(this.braze, this.s1, this.s2);
            // Every kind other than 0 and 1 lands here, so the four-argument constructor accepts
            // any int without failing.
            default:
                Braze braze2 = this.braze;
                String str3 = this.s1;
                String str4 = this.s2;
                return Braze.T1(braze2, str3, str4);
        }
    }
}
