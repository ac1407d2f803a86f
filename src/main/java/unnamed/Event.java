package unnamed;

final class Event {
   int time;
   int delay;
   int count;
   Class_x unit;
}
