/*
 * Plain holder of four int fields, with no behavior.
 */
package unnamed;

final class Class_bo {
    int var_66;
    int var_6e;
    int var_76;
    int var_7e;
}
