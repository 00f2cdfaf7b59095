/*
 * Immutable record of one reading: a timestamp, a coded level, two boolean flags, two ratios and a
 * count, all set once in the constructor with no checks or derived values.
 */
package unnamed;

public final class Measurement2 {
	
	public final long timestamp;
	public final Level level;
	public static final class Level {
	  /**
	   * Level wraps a bare int code, and no range is enforced on it.
	   */
	  public final int code;

	  public Level(int code) {
	    this.code = code;
	  }


	}
	public final Flags flags;

  public static final class Flags {

		public final boolean primary;
		public final boolean secondary;

		public Flags(boolean primary, boolean secondary) {
			this.primary = primary;
			this.secondary = secondary;
		}
	}
	public final double ratioX;
	public final double ratioY;
	public final int count;

	public Measurement2(long timestamp, Level level, Flags flags, double ratioX, double ratioY,
      int count) {
		this.timestamp = timestamp;
		this.level = level;
		this.flags = flags;
		this.ratioX = ratioX;
		this.ratioY = ratioY;
		this.count = count;
	}

}
