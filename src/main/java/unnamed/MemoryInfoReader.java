/*
 * Takes one snapshot of memory state when an instance is built. It keeps the process Runtime and
 * the system ActivityManager, and the constructor fills a single MemoryInfo object once.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoReader {

   public final Runtime runtime;
   public final ActivityManager activityManager;
   public final ActivityManager.MemoryInfo memoryInfo;


   static {
      // Runs once when the class loads, before any instance exists.
      NativeLoader.ensureLoaded();
   }

   public MemoryInfoReader(Context context) {
      Runtime runtime = Runtime.getRuntime();
      this.runtime = runtime;
      // Looked up by the "activity" service name; the cast assumes that service is an
      // ActivityManager.
      this.activityManager = (ActivityManager)context.getSystemService("activity");
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      this.memoryInfo = memoryInfo;
      this.activityManager.getMemoryInfo(memoryInfo);
   }
}
