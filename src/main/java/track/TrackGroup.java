package track;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a track file: the group id, the point count the line claims, and its points.
 */
public class TrackGroup {
    public int id;
    public int count;
    public List<TrackPoint> points = new ArrayList<>();

    public TrackGroup(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
