package unnamed;

final class Link
{
    Owner owner;
    Unit unit;
}
