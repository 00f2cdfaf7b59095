/*
 * Wraps a Java Class so that two wrappers compare equal and hash alike exactly when they wrap the
 * same Class, and prints the class followed by a note that Kotlin reflection is unavailable.
 */
package unnamed;

public final class ClassReference implements ClassContainer {

	/** クラス. */
	public final Class<?> jClass;

	/**
	 * クラス参照のコンストラクタ.
	 * 
	 * @param jClass クラス
	 */
	public ClassReference(Class jClass) {
		super();
		Intrinsics.checkNotNullParameter(jClass, "jClass");
		this.jClass = jClass;
	}

	@Override
	public Class<?> getJClass() {
		return this.jClass;
	}

	@Override
	public boolean equals(Object obj) {
		// Only another ClassReference can be equal; passing the raw Class returns false even when
		// it is the wrapped one.
		if (obj instanceof ClassReference) {
			Class<?> otherClass = ((ClassReference) obj).jClass;
			return Intrinsics.areEqual(this.jClass, otherClass);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.jClass.hashCode();
	}

	@Override
	public String toString() {
		return this.jClass + " (Kotlin reflection is not available)";
	}
}
