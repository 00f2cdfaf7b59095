package unnamed;

/**
 * Key for the context element of type [E].
 *
 * @param baseKey A key which is used for lookups.
 * @param safeCast A safe cast function.
 */
public abstract class TypeKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

	/** 基本キー. */
	public final CoroutineContext.Key<?> baseKey;

	/** 安全のキャスト. */
	public final LambdaBase safeCast;

	/**
	 * タイプキーのコンストラクタ.
	 * 
	 * @param baseKey 基本キー
	 * @param safeCast 安全のキャスト
	 */
	public TypeKey(CoroutineContext.Key<B> baseKey, Transformer<? super CoroutineContext.Element, ? extends E> safeCast) {
		super();
		Intrinsics.checkNotNullParameter(baseKey, "baseKey");
		Intrinsics.checkNotNullParameter(safeCast, "safeCast");
		this.safeCast = (LambdaBase) safeCast;
		// A nested TypeKey is unwrapped, so baseKey always holds the root key. For example, a
		// TypeKey built over TypeKey(K) stores K.
		this.baseKey = baseKey instanceof TypeKey<?, ?> ? ((TypeKey<?, ?>) baseKey).baseKey : baseKey;
	}
}
