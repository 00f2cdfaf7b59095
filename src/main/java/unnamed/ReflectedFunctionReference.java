/*
 * Function reference that reports itself as its own reflected form and, when invoked, yields the
 * simple class name of its bound receiver.
 */
package unnamed;

public class ReflectedFunctionReference extends FunctionReferenceBase implements ValueProducer {
    @Override
    public final ReflectedCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // The cast requires this object to be a BoundCallableReference at run time.
        BoundCallableReference reference = (BoundCallableReference) this;
        return reference.receiver.getClass().getSimpleName();
    }

    public ReflectedFunctionReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
