package unnamed;

final class StageInfo
{
    int id;
    int groupIndex;
    int settingsIndex;
    int timingIndex;
    int limitsIndex;
    int tableIndex;
    int speed;
    int defaultParam;
    int scale;
}
