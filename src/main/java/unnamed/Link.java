package unnamed;

final class Link {
   public Link next;
   public Link prev;
   public Class_bv body;
}
