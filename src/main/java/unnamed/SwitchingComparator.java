/*
 * A comparator whose rule depends on mode. Mode 0 orders File objects by name in descending order;
 * any other mode orders EntryGroup entries by ascending sortKey.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class SwitchingComparator implements Comparator {

   public final int mode;


   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch(this.mode) {
      case 0:
         // newest-named file first
         result = ((File)second).getName().compareTo(((File)first).getName());
         break;
      default:
         // Uses the natural order of the sort keys; a non-Entry argument throws
         // ClassCastException.
         result = ((EntryGroup.Entry)first).sortKey().compareTo(((EntryGroup.Entry)second).sortKey());
      }

      return result;
   }

   public SwitchingComparator(int mode) {
      this.mode = mode;
   }
}
