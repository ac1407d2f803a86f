/*
 * Plain holder of four int fields and a byte array, with no methods.
 */
package unnamed;

final class Class_k {
    int var_6a;
    int var_72;
    int var_7a;
    int var_82;
    byte[] var_8a;
}
