package com.dalterex.base.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The app's base screen: shows the view binding VB as its content, reads its intent, then sets up
 * its views.
 */
abstract class AbsViewBindingActivity<VB : ViewBinding> : ComponentActivity() {
    lateinit var binding: VB
        private set

    val context: Context
        get() = this

    private val handler = Handler(Looper.getMainLooper())
    private var loadingView: ProgressBar? = null
    private val hideLoadingTask = Runnable { hideLoading() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        if (!parseIntent(intent.extras)) {
            finish()
            return
        }
        initView()
    }

    /**
     * Inflates VB through the static inflate(LayoutInflater) that each view binding class has.
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /**
     * Returns false when the screen can't show what it was opened with; the screen then closes.
     */
    open fun parseIntent(intent: Bundle?): Boolean = true

    open fun initView() {
    }

    /**
     * Shows a loading indicator over the content until hideLoading, or until the timeout passes.
     */
    fun showLoading(timeoutSeconds: Int) {
        if (loadingView == null) {
            loadingView = ProgressBar(this).also {
                findViewById<ViewGroup>(android.R.id.content).addView(
                    it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                )
            }
        }
        handler.removeCallbacks(hideLoadingTask)
        handler.postDelayed(hideLoadingTask, timeoutSeconds * 1000L)
    }

    fun hideLoading() {
        handler.removeCallbacks(hideLoadingTask)
        loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        loadingView = null
    }
}
