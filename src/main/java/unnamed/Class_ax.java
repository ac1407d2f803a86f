/*
 * Shared helpers: a time-seeded random range, a binary search on sorted int arrays, and a sleep
 * that ignores interruption.
 */
package unnamed;

import java.util.Random;

public final class Class_ax {
   private static Random random = new Random(System.currentTimeMillis());

   /**
    * The result lies in [min, max); max must exceed min, since equal values divide by zero.
    */
   public static int sub_1d7(int min, int max) {
      return min + Math.abs(random.nextInt()) % (max - min);
   }

   /**
    * values must be sorted ascending. A negative high searches the whole array, the third argument
    * is not read, and -1 means not found.
    */
   public static int binarySearch(int[] values, int key, int unused, int high) {
      if (high < 0) {
         high = values.length - 1;
      }
      int low = 0;

      while(low <= high) {
         int mid;
         int midValue;
         if ((midValue = values[mid = low + high >> 1]) == key) {
            return mid;
         }

         if (key < midValue) {
            high = mid - 1;
         } else if (key > midValue) {
            low = mid + 1;
         }
      }

      return -1;
   }

   public static void sub_2b2(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException e) {
      }

   }
}
