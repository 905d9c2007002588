/*
 * Binds the playback track layout: the sport watermark, the track map and the note on
 * phone-sourced GPS, each looked up by id under a ConstraintLayout root. inflate always inflates
 * without attaching and adds the root to parent by hand only when asked. It then goes through
 * bind, whose cast and constructor lookups work the same way as in the other binding.
 */
package com.dalterex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalterex.app.R;
import com.dalterex.app.core.map.MapView;
import com.dalterex.app.device.playback.view.SportWatermarkView;

/**
 * View binding of layout_playback_track.xml, written by hand in the generator's shape.
 */
public final class LayoutPlaybackTrackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SportWatermarkView sportWatermark;
    @NonNull
    public final MapView sportMap;
    @NonNull
    public final TextView tvGpsSourceFromPhone;

    private LayoutPlaybackTrackBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.sportWatermark = rootView.findViewById(R.id.sport_watermark);
        this.sportMap = rootView.findViewById(R.id.sport_map);
        this.tvGpsSourceFromPhone = rootView.findViewById(R.id.tv_gps_source_from_phone);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaybackTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params of the parent's type without
        // adding it; adding is left to the next step.
        View root = inflater.inflate(R.layout.layout_playback_track, parent, false);
        if (attachToParent) {
            // With attachToParent true the caller must pass a non-null parent; a null one throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaybackTrackBinding bind(@NonNull View rootView) {
        return new LayoutPlaybackTrackBinding((ConstraintLayout) rootView);
    }
}
