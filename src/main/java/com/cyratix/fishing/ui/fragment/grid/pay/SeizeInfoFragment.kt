/*
 * Payment code screen for a created order: initView reads the TransPayOrder, fills the head with
 * the pay symbol, house and payer, and shows the total and a read-only list of fee items. showCode
 * turns orderInfo.codeUrl into a QR bitmap off the main thread and keeps it in mQrBitmap on
 * success. shareCode sends that bitmap to WeChat as PNG bytes through RxWechat. The loading view
 * covers the QR area, and its retry calls showCode again.
 */
package com.cyratix.fishing.ui.fragment.grid.pay

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqReceiveCodeItemExtra
import com.cyratix.fishing.bean.transfer.TransPayOrder
import com.cyratix.fishing.databinding.FragmentSeizeInfoBinding
import com.cyratix.fishing.databinding.ItemSeizeInfoSelectedBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defCurrency
import com.cyratix.fishing.helper.ext.handleWx
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.getPaySymbol
import com.cyratix.fishing.helper.logicExt.pay.buildQrBitmap
import com.cyratix.fishing.helper.logicExt.pay.toPngBytes
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.share.wx.RxWechat
import com.cyratix.share.wx.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 收款码: the created payment order of a house (TransPayOrder under "data"), its fee items, the
 * total and the QR code the payer scans; the code can be shared to WeChat.
 */
class SeizeInfoFragment : BaseFragment<FragmentSeizeInfoBinding>() {

    private lateinit var mData: TransPayOrder

    /**
     * Set only after a successful encode, so shareCode never sends a half-built code.
     */
    private var mQrBitmap: Bitmap? = null

    override fun initBinding(container: ViewGroup?): FragmentSeizeInfoBinding =
        FragmentSeizeInfoBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("收款码")
        // Because run is inline, the return inside it leaves initView after the activity is told
        // to finish.
        mData = arguments?.getSerializable("data") as? TransPayOrder ?: run {
            requireActivity().finish()
            return
        }
        mBinding.btnClose.setOnClickListener { requireActivity().finish() }
        mBinding.btnShare.setOnClickListener { shareCode() }

        val receiveCode = mData.receiveCode
        mBinding.vPayHead.changeSymbol(mData.orderType.getPaySymbol())
        mBinding.vPayHead.setHouseInfo(mData.houseDescription, receiveCode.payer, receiveCode.payerPhone)
        // moneySum is text; a value that does not parse becomes null before defCurrency formats
        // it.
        mBinding.txtTotal.text = receiveCode.moneySum.toDoubleOrNull().defCurrency()

        mBinding.detailRecycler.apply {
            addVerticalLM(1)
            adapter = object : BaseQuickAdapter<ReqReceiveCodeItemExtra, BaseViewHolder>(R.layout.item_seize_info_selected) {
                override fun convert(holder: BaseViewHolder, item: ReqReceiveCodeItemExtra) {
                    val binding = ItemSeizeInfoSelectedBinding.bind(holder.itemView)
                    binding.txtTitle.text = item.name
                    binding.txtPrice.text = item.feeMoney.toDoubleOrNull().defCurrency()
                    // The check mark is hidden because this list only shows the items; nothing
                    // here can be picked.
                    binding.vCheck.show(false)
                }
            }.apply { setList(mData.itemList) }
        }

        // The retry runs the same QR build.
        mBinding.mLoadingView.registerRequest { showCode() }
        showCode()
    }

    private fun showCode() {
        val url = mData.orderInfo.codeUrl
        // A missing or blank URL shows the error at once, without starting the encode.
        if (url.isNullOrBlank()) {
            mBinding.mLoadingView.onError(AppException("收款码生成失败"))
            return
        }
        // The QR size follows screen density: 220 dp at density 3.0 is 660 px, and at 2.625 it is
        // 577.5, which toInt cuts to 577.
        val size = (QR_SIZE_DP * resources.displayMetrics.density).toInt()
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            val bitmap = try {
                // Encoding runs on Dispatchers.Default, away from the main thread; a thrown
                // exception is logged and turned into null, so it shows the same error as a null
                // result.
                withContext(Dispatchers.Default) { url.buildQrBitmap(size) }
            } catch (e: Exception) {
                Timber.e(e, "==>qr encode failed")
                null
            }
            if (bitmap == null) {
                mBinding.mLoadingView.onError(AppException("收款码生成失败"))
            } else {
                mQrBitmap = bitmap
                mBinding.imgQr.setImageBitmap(bitmap)
                mBinding.mLoadingView.onOK()
            }
        }
    }

    private fun shareCode() {
        // Before the bitmap exists, the elvis return shows a toast and shares nothing.
        val bitmap = mQrBitmap ?: return toastMessage("收款码生成中")
        val rx = RxWechat(requireActivity())
        rx.handleWx {
            // The bitmap is turned into PNG bytes on each share.
            rx.shareWXImage(ImageRequest(null, bitmap.toPngBytes()))
                .subscribe({ ok -> if (!ok) toastMessage("分享失败") }, {
                    Timber.e(it)
                    toastMessage("分享失败")
                })
        }
    }

    companion object {
        /**
         * Edge length of the QR image in dp, turned into pixels in showCode.
         */
        private const val QR_SIZE_DP = 220
    }
}
