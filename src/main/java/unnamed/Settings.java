package unnamed;

/**
 * Holds seven package-private int fields, each zero until something assigns it.
 */
public final class Settings
{
    int top;
    int upper;
    int upperMid;
    int mid;
    int lowerMid;
    int lower;
    int bottom;
}
