/*
 * Holds four short values with no behavior of its own.
 */
package unnamed;

final class Class_d
{
    short x;
    short y;
    short dist;
    short angle;
}
