/*
 * Each fetch starts a fresh TrackFileLoader on its own thread. Its callback runs on that thread
 * and, on success, passes the list to the TrackManager singleton, replaces items and count, then
 * reports count to the CountListener.
 */
package com.pribelio.alglib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import track.TrackGroup;
import track.TrackManager;

public class TrackLoader {
    public int count;
    public CountListener listener;
    public String source;
    public List<TrackGroup> items = new ArrayList<>();

    public interface CountListener {
        void onCount(int count);
    }

    public TrackLoader(String source, CountListener listener) {
        this.source = source;
        this.listener = listener;
        // The listener is assigned first because the worker thread may call back as soon as fetch
        // starts it.
        fetch();
    }

    public void fetch() {
        // A new loader per call means its thread field is always null, so every fetch starts its
        // own load; overlapping fetches are not merged, and the last one to finish sets items and
        // count.
        TrackFileLoader loader = new TrackFileLoader();
        loader.start(this.source, new TrackFileLoader.LoadListener() {
            @Override
            public void onLoaded(int status, List<TrackGroup> list) {
                Log.i("alglib", "message: " + status);
                // With a null listener, even a successful load leaves TrackManager, items and
                // count untouched.
                if (TrackLoader.this.listener != null) {
                    // A failed load (status 2) keeps the groups, items and count of the last
                    // good load; the listener still hears the count.
                    if (status == 0) {
                        TrackManager.getInstance().updateGroups(list);
                        TrackManager.getInstance().loadGroups(list);
                        TrackLoader.this.items.clear();
                        TrackLoader.this.items.addAll(list);
                        TrackLoader.this.count = list.size();
                    }
                    if (TrackLoader.this.listener != null) {
                        TrackLoader.this.listener.onCount(TrackLoader.this.count);
                    }
                }
            }
        });
    }

    /**
     * Stays 0 until the first successful load.
     */
    public int getCount() {
        return this.count;
    }
}
