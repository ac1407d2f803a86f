package unnamed;

final class Class_af {
}
