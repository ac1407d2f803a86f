/*
 * Holds one Class_b list node and one Class_x reference, with no behaviour.
 */
package unnamed;

final class Class_bz
{
    Class_b var_62;
    Class_x var_6a;
}
