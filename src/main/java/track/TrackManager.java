package track;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the track groups loaded last, for the whole app.
 */
public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    private final List<TrackGroup> groups = new ArrayList<>();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces each held group that has the id of a given one, and adds the others.
     */
    public synchronized void updateGroups(List<TrackGroup> list) {
        for (TrackGroup group : list) {
            groups.removeIf(held -> held.id == group.id);
            groups.add(group);
        }
    }

    /**
     * Holds exactly the given groups.
     */
    public synchronized void loadGroups(List<TrackGroup> list) {
        groups.clear();
        groups.addAll(list);
    }

    public synchronized List<TrackGroup> getGroups() {
        return new ArrayList<>(groups);
    }
}
