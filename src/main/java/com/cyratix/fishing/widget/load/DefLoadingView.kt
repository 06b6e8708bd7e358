package com.cyratix.fishing.widget.load

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ViewEmptyContainerBinding
import com.torravik.common.ext.show

/**
 * Loading, empty and error states for a block of content. Children from the layout are the
 * content: they are shown by onOK and hidden meanwhile. A view without children hides itself on
 * onOK. The refresh button of the error state runs the request registered by registerRequest.
 */
class DefLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mStateBinding = ViewEmptyContainerBinding.inflate(LayoutInflater.from(context), this, false)

    private var mRequest: (() -> Unit)? = null

    init {
        mStateBinding.containerLoading.addView(ProgressBar(context))
        mStateBinding.txtLoading.text = "加载中…"
        mStateBinding.imgEmpty.setImageResource(R.mipmap.img_load_empty)
        mStateBinding.imgError.setImageResource(R.mipmap.img_load_empty)
        mStateBinding.btnErrorRefresh.text = "点击重试"
        mStateBinding.btnErrorRefresh.setOnClickListener { mRequest?.invoke() }
        addView(mStateBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showState(STATE_NONE)
    }

    //======================================================================================
    // State
    //======================================================================================

    /**
     * The action the refresh button runs, usually the request that failed.
     */
    fun registerRequest(request: () -> Unit) {
        mRequest = request
    }

    fun onLoad() {
        showContent(false)
        showState(STATE_LOADING)
    }

    fun onOK() {
        showState(STATE_NONE)
        showContent(true)
    }

    fun onSuccess() = onOK()

    /**
     * Shows the error message of e, or a default text.
     */
    fun onError(e: Throwable? = null) {
        showContent(false)
        mStateBinding.txtError.text = e?.message?.takeIf { it.isNotBlank() } ?: "加载失败"
        showState(STATE_ERROR)
    }

    /**
     * Shows the empty state; with retry the refresh button is offered too.
     */
    fun onEmpty(message: CharSequence? = null, retry: Boolean = false) {
        showContent(false)
        mStateBinding.txtEmpty.text = if (message.isNullOrBlank()) "暂无数据" else message
        showState(STATE_EMPTY)
        if (retry) reveal(mStateBinding.btnErrorRefresh)
    }

    /**
     * The picture of the empty state.
     */
    fun setEmptyRes(@DrawableRes res: Int) {
        mStateBinding.imgEmpty.setImageResource(res)
    }

    //======================================================================================
    // Method
    //======================================================================================

    private fun showContent(visible: Boolean) {
        val contentCount = childCount - 1
        if (contentCount <= 0) {
            // Standalone state view: it makes way for its sibling content.
            visibility = if (visible) View.GONE else View.VISIBLE
            return
        }
        visibility = View.VISIBLE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != mStateBinding.root) child.show(visible)
        }
    }

    /**
     * Shows the view and any container of it inside the state layer, wherever the layout puts it.
     */
    private fun reveal(view: View) {
        var v: View? = view
        while (v != null && v !== mStateBinding.root) {
            v.visibility = View.VISIBLE
            v = v.parent as? View
        }
    }

    private fun showState(state: Int) {
        mStateBinding.root.show(state != STATE_NONE)
        mStateBinding.containerLoading.show(state == STATE_LOADING)
        mStateBinding.txtLoading.show(state == STATE_LOADING)
        mStateBinding.containerEmpty.show(state == STATE_EMPTY)
        mStateBinding.imgEmpty.show(state == STATE_EMPTY)
        mStateBinding.txtEmpty.show(state == STATE_EMPTY)
        mStateBinding.containerError.show(state == STATE_ERROR)
        mStateBinding.imgError.show(state == STATE_ERROR)
        mStateBinding.txtError.show(state == STATE_ERROR)
        mStateBinding.btnErrorRefresh.show(state == STATE_ERROR)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keeps the state layer above the content children added by the layout.
        bringChildToFront(mStateBinding.root)
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_LOADING = 1
        private const val STATE_EMPTY = 2
        private const val STATE_ERROR = 3
    }
}
