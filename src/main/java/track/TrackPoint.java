package track;

/**
 * One GPS point of a track group, with its five fields kept as the line gives them.
 */
public class TrackPoint {
    public String time;
    public int latitude;
    public int longitude;
    public int speed;
    public int direction;

    public TrackPoint(String time, int latitude, int longitude, int speed, int direction) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.direction = direction;
    }
}
