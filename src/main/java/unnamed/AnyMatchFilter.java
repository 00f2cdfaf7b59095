/*
 * Fold step that reports whether any element seen so far is a TargetElement; once the result is
 * true, it stays true.
 */
package unnamed;

public final class AnyMatchFilter extends LambdaBase implements Function2 {
    public AnyMatchFilter(int i) {
        super(i);
    }

    public static final AnyMatchFilter instance = new AnyMatchFilter(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        ElementContext.Element element = (ElementContext.Element) obj2;
        return Boolean.valueOf(bool.booleanValue() || (element instanceof TargetElement));
    }
}
