package com.cyratix.fishing.widget.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.CustomEchartWebBinding
import com.torravik.common.ext.dp2px
import com.torravik.common.ext.show
import org.json.JSONObject

/**
 * Draws an ECharts chart in a WebView from an option given as JSON text. The page loads
 * echarts.min.js from the app's assets.
 */
class EchartsWebContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomEchartWebBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_echart_web, this, true)
        mBinding = CustomEchartWebBinding.bind(this)
        initWeb()
        mBinding.customTxt.text = "暂无数据"
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        mBinding.customWebView.apply {
            minimumHeight = context.dp2px(240f)
            settings.javaScriptEnabled = true
            setBackgroundColor(0)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    /**
     * option is an ECharts option object as JSON text; blank shows the empty text instead.
     */
    fun setData(option: String?) {
        val empty = option.isNullOrBlank()
        mBinding.customTxt.show(empty)
        mBinding.customWebView.show(!empty)
        if (empty) return
        // quote() turns the option into a JS string literal, parsed again inside the page.
        val html = """
            <html><head><meta name="viewport" content="width=device-width,initial-scale=1,user-scalable=no">
            <script src="echarts.min.js"></script></head>
            <body style="margin:0"><div id="chart" style="width:100%;height:100%"></div>
            <script>
            var chart = echarts.init(document.getElementById('chart'));
            chart.setOption(JSON.parse(${JSONObject.quote(option)}));
            </script></body></html>
        """.trimIndent()
        mBinding.customWebView.loadDataWithBaseURL(ASSET_BASE, html, "text/html", "utf-8", null)
    }

    /**
     * Frees the WebView; call when the screen goes away.
     */
    fun remove() {
        mBinding.customWebView.run {
            stopLoading()
            (parent as? android.view.ViewGroup)?.removeView(this)
            destroy()
        }
    }

    companion object {
        private const val ASSET_BASE = "file:///android_asset/"
    }
}
