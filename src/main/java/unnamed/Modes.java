/*
 * Stores the mode on the object and resets var_1be for modes 1 and 0.
 */
package unnamed;

final class Modes {
   public static void setMode(Class_bv var0, int var1) {
      var0.var_1c6 = var1;
      switch(var0.var_1c6) {
      case 1:
         var0.var_1be = 25000;
         break;
      // Other modes leave var_1be unchanged.
      default:
         break;
      case 0:
         var0.var_1be = 0;
      }

   }
}
