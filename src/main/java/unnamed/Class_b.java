/*
 * Ring node with two links and a Class_bv payload.
 */
package unnamed;

final class Class_b {
   public Class_b var_62;
   public Class_b var_6a;
   public Class_bv var_72;
}
