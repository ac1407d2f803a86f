package unnamed;

final class Chunk {
    int offset;
    byte[] data;
    int start;
    int end;
    int width;
    int height;
    int left;
    int top;
}
