/*
 * Binds the views of the track statistics layout to typed fields, so a screen reaches each one
 * without looking it up again. inflate inflates the layout and hands its root to bind, which casts
 * the root to ConstraintLayout and passes it to the constructor. The constructor then looks up
 * each child once, by its id, under that root. Afterwards the fields and getRoot give the same
 * views for as long as the binding lives.
 */
package com.dalterex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalterex.app.R;
import com.dalterex.app.core.map.MapView;

/**
 * View binding of activity_track_statistics_data.xml, written by hand in the generator's shape.
 */
public final class ActivityTrackStatisticsDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * findViewById is generic here, so the view with id mapview must be the app's MapView; a view
     * of another class in the layout throws ClassCastException in the constructor.
     */
    @NonNull
    public final MapView mapview;
    @NonNull
    public final ConstraintLayout clStatistics;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvAltitude;
    @NonNull
    public final TextView tvSpeedMax;
    @NonNull
    public final TextView tvSpeedAvg;
    @NonNull
    public final RecyclerView rvSplits;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final TextView ivMore;

    private ActivityTrackStatisticsDataBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // clRoot is the root itself and not a child found by id, so clRoot and getRoot return the
        // same layout.
        this.clRoot = rootView;
        this.mapview = rootView.findViewById(R.id.mapview);
        this.clStatistics = rootView.findViewById(R.id.cl_statistics);
        this.tvDate = rootView.findViewById(R.id.tv_date);
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvDistance = rootView.findViewById(R.id.tv_distance);
        this.tvDuration = rootView.findViewById(R.id.tv_duration);
        this.tvAltitude = rootView.findViewById(R.id.tv_altitude);
        this.tvSpeedMax = rootView.findViewById(R.id.tv_speed_max);
        this.tvSpeedAvg = rootView.findViewById(R.id.tv_speed_avg);
        this.rvSplits = rootView.findViewById(R.id.rv_splits);
        this.ivShare = rootView.findViewById(R.id.iv_share);
        this.ivMore = rootView.findViewById(R.id.iv_more);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackStatisticsDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent and left unattached, and the caller sets it as
        // content. AbsViewBindingActivity finds this exact one-argument static inflate by
        // reflection, so changing its signature breaks any subclass whose VB is this class.
        return bind(inflater.inflate(R.layout.activity_track_statistics_data, null, false));
    }

    @NonNull
    public static ActivityTrackStatisticsDataBinding bind(@NonNull View rootView) {
        // The cast holds only when rootView is the layout's root ConstraintLayout; any other view
        // throws ClassCastException.
        return new ActivityTrackStatisticsDataBinding((ConstraintLayout) rootView);
    }
}
