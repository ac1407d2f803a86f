package unnamed;

final class Box
{
    short x;
    short y;
    short w;
    short h;
}
