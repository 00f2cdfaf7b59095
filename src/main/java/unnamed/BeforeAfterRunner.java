/*
 * Wraps a test statement so that before() runs first and after() runs once the statement finishes,
 * even if it throws, and then rethrows whatever failed. Subclasses override the empty hooks, and
 * apply returns the wrapping statement.
 */
package unnamed;

import java.util.ArrayList;

import org.junit.runners.model.MultipleFailureException;

public abstract class BeforeAfterRunner {
    public void after() {
    }

    public void before() {
    }

    private TestStatement statement(final TestStatement statement) {
        return new TestStatement() {
            @Override
            public void evaluate() {
                // If before() throws, neither the statement nor after() runs, and the throwable
                // goes straight to the outer catch.
                try {
                    BeforeAfterRunner runner = BeforeAfterRunner.this;
                    runner.before();
                    ArrayList arrayList = new ArrayList();
                    try {
                        statement.evaluate();
                    } catch (Throwable th) {
                        arrayList.add(th);
                    } finally {
                        // after() always runs; its failure is collected with the others
                        try {
                            runner.after();
                        } catch (Throwable th2) {
                            arrayList.add(th2);
                        }
                    }
                    int multipleFailureMarker = MultipleFailureException.b;
                    if (arrayList.isEmpty()) {
                        return;
                    }
                    // A single failure is rethrown unchanged. Two failures, from the statement and
                    // from after(), are wrapped together in one MultipleFailureException.
                    if (arrayList.size() == 1) {
                        Throwable th = (Throwable) arrayList.get(0);
                        int throwableMarker = ThrowableHelper.LOADED;
                        throw th;
                    }
                    throw new org.junit.internal.runners.model.MultipleFailureException(arrayList);
                } catch (Throwable thrown) {
                    // Rethrows any throwable, checked or not, because evaluate declares no
                    // exceptions.
                    throw sneakyThrow(thrown);
                }
            }

            // The unchecked cast to T lets a checked exception pass the compiler. The return type
            // exists only so callers can write throw sneakyThrow(...).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public TestStatement apply(TestStatement statement, TestDescription description) {
        return statement(statement);
    }
}
