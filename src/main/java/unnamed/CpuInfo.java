/*
 * Holds the processor count the runtime reported once, when the class was first initialized.
 */
package unnamed;

public final class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
