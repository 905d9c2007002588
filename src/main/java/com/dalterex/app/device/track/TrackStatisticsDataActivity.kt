/*
 * Shows the statistics of one recorded device track: a map with the route, summary figures and a
 * list of splits. parseIntent must put a DevTrack into the view model, otherwise it returns false.
 * initView then wires the clicks and LiveData observers, and map readiness is passed on to
 * viewModel.onMapReady. The view model sends track info, splits, loading state and exported files,
 * and the activity renders them. The more menu leads to GPX/KML export or deletion, and the share
 * button builds one image from the map and the statistics panel.
 */
package com.dalterex.app.device.track

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import split.TrackSplitItem
import camera.MapBoundsBuilder
import tools.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalterex.app.R
import com.dalterex.app.core.libs.maps.modle.VLatlng
import com.dalterex.app.core.map.MapView
import com.dalterex.app.core.modules.netdev.model.DevTrack
import com.dalterex.app.databinding.ActivityTrackStatisticsDataBinding
import com.dalterex.base.ui.activity.AbsViewBindingActivity
import overlay.MarkerOptions
import overlay.TrackPolyline
import factory.DialogFactory
import share.ShareManager
import dialog.ConfirmDialog
import popup.BubblePopup
import utils.FilePathUtils
import utils.ImageUtils
import utils.IntentUtils
import utils.TimeFormatUtils
import viewmodel.TrackStatisticsViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class TrackStatisticsDataActivity : AbsViewBindingActivity<ActivityTrackStatisticsDataBinding>() {
    /**
     * The English locale keeps dates and times in ASCII digits whatever the device language.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    private val adapter by lazy{ TrackSplitAdapter() }
    private val viewModel by viewModels<TrackStatisticsViewModel>()
    /**
     * Created once and reused for every share. It is never attached to the window, so
     * shareSnapshot has to measure and lay it out by hand.
     */
    private val snapshotView: TrackDetailSnapshotView by lazy { TrackDetailSnapshotView(context) }

    /**
     * Anchored to the same button as the more menu, which onExportClick dismisses before this
     * opens.
     */
    private fun showExportPopup() {
        val exportPopup = BubblePopup.Builder(context)
            .anchor(binding.ivMore)
            .layout(R.layout.layout_bubble_export_spedal)
            .offset(10)
            .build()
        exportPopup.contentView.findViewById<View>(R.id.cl_gpx).setOnClickListener { onExportGpxClick(exportPopup, it) }
        exportPopup.contentView.findViewById<View>(R.id.cl_kml).setOnClickListener {onExportKmlClick(exportPopup, it) }
        exportPopup.show(BubblePopup.Direction.BOTTOM, BubblePopup.Align.END)
    }

    private fun showMorePopup() {
        val morePopup = BubblePopup.Builder(context)
            .anchor(binding.ivMore)
            .layout(R.layout.layout_bubble_linear_spedal)
            .offset(10)
            .build()
        morePopup.contentView.findViewById<View>(R.id.tv_export).setOnClickListener { onExportClick(morePopup, it) }
        morePopup.contentView.findViewById<View>(R.id.tv_delete).setOnClickListener { onDeleteClick(morePopup, it) }
        morePopup.show(BubblePopup.Direction.BOTTOM, BubblePopup.Align.END)
    }

    private fun onEmptyClick(it: View) {

    }

    private fun onMoreClick(it: View) {
        showMorePopup()
    }

    private fun onSnapshotClick(it: View) {
        binding.mapview.snapshot { bitmap->
            shareSnapshot(bitmap)
        }
    }

    /**
     * The width is fixed to the root's width and the height is left unspecified, so the view takes
     * its natural height. Layout at the origin must happen before loadBitmapFromView draws it. The
     * image is shared only if the save reports success.
     */
    private fun shareSnapshot(bitmap: Bitmap){
        snapshotView.setMapBitmap(bitmap)
        snapshotView.setContentBitmap(ImageUtils.loadBitmapFromView(binding.clStatistics))
        snapshotView.measure(
            View.MeasureSpec.makeMeasureSpec(binding.clRoot.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        snapshotView.layout(0, 0, snapshotView.measuredWidth, snapshotView.measuredHeight)
        val filePath = FilePathUtils.createImagePath()
        if(ImageUtils.saveBitmap(ImageUtils.loadBitmapFromView(snapshotView), filePath)){
            ShareManager.getInstance().shareFile(this, filePath, ShareManager.SHARE_TYPE_IMG)
        }
    }

    private fun onExportClick(popup: BubblePopup, it: View?) {
        popup.dismiss()
        showExportPopup()
    }

    private fun onDeleteClick(popup: BubblePopup, it:View?) {
        popup.dismiss()
        val confirm = DialogFactory.createConfirm(this, getString(R.string.comm_confirm_delete), "con_confirm_delete_camera")
        confirm.setButtonColor(R.color.color_front_warn)
        confirm.setOnConfirmListener { confirmDelete(confirm, it) }
        confirm.show(this)
    }

    /**
     * With no track the dialog just closes and the activity stays. Otherwise it deletes the local
     * file, sets id to 0 on the same DevTrack object held by the view model, and closes the
     * screen.
     */
    private fun confirmDelete(confirm: ConfirmDialog, it: View?) {
        confirm.dismiss()
        if(viewModel.track == null) return
        FileUtils.deleteFile(viewModel.track?.localTrackPath)
        viewModel.track?.id = 0
        finish()
    }

    private fun onExportKmlClick(popup: BubblePopup, it: View?) {
        popup.dismiss()
        viewModel.exportKml()
    }

    private fun onExportGpxClick(popup: BubblePopup, it: View?) {
        popup.dismiss()
        viewModel.exportGpx()
    }

    /**
     * The list is modified in place. A single fix [A] becomes [A, A] so the polyline has two
     * points, and the start marker is placed at the first point.
     */
    private fun drawTrack(view: MapView, latlngs: MutableList<VLatlng>) {
        // a polyline needs at least two points
        if (latlngs.size == 1) {
            latlngs.add(latlngs[0])
        }
        val polylineOptions = TrackPolyline().apply {
            setPoints(latlngs)
            width = 8
            color = ContextCompat.getColor(context, R.color.color_theme)
        }

        val markerOptions = MarkerOptions().apply {
            setIcon(R.drawable.gps_icon_point_01)
            position = latlngs[0]
        }
        view.addPolyline(polylineOptions)
        view.addMarker(markerOptions)
    }

    /**
     * Returns true only when the intent carries a DevTrack, which is then stored in the view
     * model.
     */
    override fun parseIntent(intent: Bundle?): Boolean {
        val track = IntentUtils.getExtra<DevTrack>(this)
        return track?.also {
            viewModel.track = it
        } != null
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        binding.rvSplits.layoutManager = LinearLayoutManager(this)
        binding.rvSplits.adapter = adapter
        binding.clStatistics.setOnClickListener { onEmptyClick(it) }
        binding.ivShare.setOnClickListener { onSnapshotClick(it) }
        binding.ivMore.setOnClickListener { onMoreClick(it) }
        viewModel.shareFileData.observe(this){
            ShareManager.getInstance().shareFile(this, it.absolutePath, ShareManager.SHARE_TYPE_TEXT)
        }
        viewModel.loading.observe(this) {
            if(it){
                showLoading(10)
            }else{
                hideLoading()
            }
        }
        viewModel.trackInfo.observe(this){ devTrack ->
            binding.tvDate.text = dateFormat.format(devTrack.startTime)
            binding.tvTime.text = "${timeFormat.format(devTrack.startTime)} - ${timeFormat.format(devTrack.endTime)}"
            // Metres to kilometres shown with two decimals, so 12345 becomes "12.35".
            val distance = devTrack.distance / 1000F
            binding.tvDistance.text = String.format(Locale.ENGLISH, "%.2f", distance)
            val duration = devTrack.endTime - devTrack.startTime
            val durationStr = TimeFormatUtils.formatDuration(duration)
            binding.tvDuration.text = durationStr
            binding.tvAltitude.text = "${String.format(Locale.ENGLISH, "%.1f", devTrack.altitude)}m"
            // Multiplying by 3600/1000 turns metres per second into km/h, so 5 becomes "18.0km/h";
            // the average speed uses the same conversion.
            binding.tvSpeedMax.text = "${String.format(Locale.ENGLISH, "%.1f", (devTrack.speedMax * 3600 / 1000))}km/h"
            binding.tvSpeedAvg.text = "${String.format(Locale.ENGLISH, "%.1f", (devTrack.speedAvg * 3600 / 1000))}km/h"

            val cacheList = devTrack.gnrmcCacheList
            // With no cached points the figures are still shown but no route is drawn.
            if(cacheList.isNullOrEmpty()) return@observe
            val latLngList = cacheList.map {
                it.latLng
            }.toMutableList()
            drawTrack(binding.mapview, latLngList)
        }
        // Each time new splits arrive, the camera moves to the bounds the view model computes for
        // this map, then the list is replaced.
        viewModel.splits.observe(this){
            val boundsBuilder = MapBoundsBuilder.create()
                .include(viewModel.boundsHelper().boundsFor(binding.mapview))
                .padding(viewModel.boundsHelper().padding())
            binding.mapview.moveCamera(boundsBuilder, 100)
            adapter.setList(it)
        }
        // Ties the map to the activity lifecycle; onMapReady runs once the map can accept calls.
        binding.mapview.bindLifecycle(lifecycle) {
            onMapReady()
        }
    }

    /**
     * Turns off the map's built-in controls before the view model is told the map is ready.
     */
    private fun onMapReady(){
        binding.mapview.setZoomControlsEnabled(false)
        binding.mapview.setScaleControlEnabled(false)
        binding.mapview.setCompassEnabled(false)
        viewModel.onMapReady()
    }

    /**
     * Each split's fields are put into the row as they are; any formatting happens before the
     * items reach the adapter.
     */
    class TrackSplitAdapter: BaseQuickAdapter<TrackSplitItem, BaseViewHolder>(R.layout.item_track_split_child_layout){
        override fun convert(holder: BaseViewHolder, item: TrackSplitItem) {
            holder.setText(R.id.tv_id, item.id)
            holder.setText(R.id.tv_distance, item.distance)
            holder.setText(R.id.tv_duration, item.duration)
            holder.setText(R.id.tv_acc_duration, item.accDuration)
            holder.setText(R.id.tv_speed_avg, item.speedAvg)
        }

    }
}
