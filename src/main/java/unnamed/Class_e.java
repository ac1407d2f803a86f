/*
 * Plain holder of nine int fields with no behavior of its own.
 */
package unnamed;

final class Class_e
{
    int var_75;
    int var_7d;
    int var_85;
    int var_8d;
    int var_95;
    int var_9d;
    int var_a5;
    int var_ad;
    int var_b5;
}
