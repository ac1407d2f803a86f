package unnamed;

public final class Values {
   int first;
   int second;
   int third;
   int fourth;
   int fifth;
   int sixth;
}
