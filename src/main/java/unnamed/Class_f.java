/*
 * Holds three int values with no behavior of its own.
 */
package unnamed;

final class Class_f
{
    int var_61;
    int var_69;
    int var_71;
}
