package unnamed;

final class Coord
{
    int x;
    int y;
    int z;
}
