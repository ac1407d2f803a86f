/*
 * Plain holder of two int fields with no methods.
 */
package unnamed;

final class Class_aj {

    int var_5e;
    int var_66;

}
