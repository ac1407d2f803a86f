/*
 * Plain holder of seven int fields and a byte array, with no behavior.
 */
package unnamed;

final class Class_bn {
    int var_77;
    byte[] var_7f;
    int var_87;
    int var_8f;
    int var_97;
    int var_9f;
    int var_a7;
    int var_af;
}
