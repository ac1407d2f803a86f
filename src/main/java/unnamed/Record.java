package unnamed;

final class Record {
    int left;
    int top;
    int right;
    int bottom;
    byte[] data;
}
