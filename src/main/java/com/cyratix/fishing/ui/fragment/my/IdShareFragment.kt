/*
 * Shows the user's info card and a QR image loaded from the "data" argument path, with a bottom
 * bar of three actions. Each action first asks for storage permission. It then draws vShareCard
 * into a bitmap on the main thread and writes that bitmap to a PNG cache file on the IO
 * dispatcher. For the two share actions, the file is turned into a grant path for one target
 * package and handed to mRxWechat or mRxWW; for save, it is copied into the picture directory.
 * mLoadAction is shown before each snapshot and hidden on both the success and the error path.
 */
package com.cyratix.fishing.ui.fragment.my

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FragmentIdShareBinding
import com.cyratix.fishing.databinding.ItemIdShareBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.getGrantPath
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.ext.handleWW
import com.cyratix.fishing.helper.ext.handleWx
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.helper.ext.notifyPhotoScan
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.image.getPicPath
import com.cyratix.fishing.helper.permission.requestStorage
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.share.ww.RxWW
import com.cyratix.share.ww.request.WWImage
import com.cyratix.share.wx.RxWechat
import com.cyratix.share.wx.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torravik.common.ext.getLimitByte
import com.torravik.common.ext.onLaidOut
import com.torravik.common.ext.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class IdShareFragment : BaseFragment<FragmentIdShareBinding>() {
    /**
     * Empty until initView accepts a non-blank "data" argument; after that it is used only as the
     * Glide source for vQr.
     */
    private var mSharePath = ""
    private val mItemList = mutableListOf<BottomItem>()
    /**
     * Lazy, so requireActivity runs only on the first share click, when the fragment is attached;
     * mRxWW below works the same way.
     */
    private val mRxWechat: RxWechat by lazy { RxWechat(requireActivity()) }
    private val mRxWW: RxWW by lazy { RxWW(requireActivity()) }


    override fun initBinding(container: ViewGroup?) = FragmentIdShareBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        hideToolBar(true)
        val sharePath = arguments?.getString("data") ?: ""
        // A missing or blank argument finishes the host activity and returns before any view is
        // bound, so the card is never shown without a QR source.
        if (sharePath.isBlank()) {
            requireActivity().finish()
            return
        }
        mSharePath = sharePath
        // 关闭
        mBinding.btnClose.setOnClickListener { requireActivity().finish() }

        // 信息卡片
        val userBaseInfo = AppInfo.getUserBaseInfo()
        val userIdentity = AppInfo.getSelectUserIdentity()
        Glide.with(this)
            .load(userBaseInfo?.photo.getPhotoPath())
            .defaultAvatar()
            .into(mBinding.imgPhoto)
        mBinding.txtName.text = userBaseInfo?.fullname.defString()
        mBinding.txtPos.text = userIdentity?.posName.defString()
        mBinding.txtIntro.text = userBaseInfo?.selfIntroduction.defString("")
        mBinding.txtPhone.text = getString(R.string.contact_phone, userBaseInfo?.mobile.defString(""))

        // 二维码
        Glide.with(this)
            .load(mSharePath)
            .defaultBg()
            .into(mBinding.vQr)

        // 底部
        initBottom()
    }

    /**
     * clear() before addAll keeps repeated calls from duplicating items. The list order is a
     * contract: onItemClick maps index 0, 1 and 2 to the two shares and save.
     */
    private fun initBottom() {
        mItemList.run {
            clear()
            addAll(
                listOf(
                    BottomItem("微信", res = R.mipmap.ic_share_wechat),
                    BottomItem("企业微信", res = R.mipmap.ic_share_wecompany),
                    BottomItem("保存", centerRes = R.mipmap.ic_share_download, needCenter = true)
                )
            )
        }

        // needCenter picks the layout for each item. For "保存", img is hidden and vDownload shows
        // centerRes in imgCenter; the other two show res in img.
        object : BaseQuickAdapter<BottomItem, BaseViewHolder>(R.layout.item_id_share) {
            override fun convert(holder: BaseViewHolder, item: BottomItem) {
                val viewBinding = ItemIdShareBinding.bind(holder.itemView)
                // The position is captured when the item is bound and passed as is to onItemClick.
                val position = holder.adapterPosition
                viewBinding.run {
                    img.show(!item.needCenter)
                    vDownload.show(item.needCenter)
                    if (item.needCenter) {
                        imgCenter.setImageResource(item.centerRes)
                    } else {
                        img.setImageResource(item.res)
                    }
                    txt.text = item.name

                    // event
                    vContainer.setOnClickListener { onItemClick(position) }
                }
            }
        }.apply {
            setList(mItemList)
        }.run {
            mBinding.recyclerItem.adapter = this
            // Passes the item count, which is 3 with the list above.
            this@IdShareFragment.mBinding.recyclerItem.addVerticalLM(mItemList.size)
        }

        // Waits for layout so that vBottom has a real height when bottomAppear reads it.
        mBinding.recyclerItem.onLaidOut {
            bottomAppear()
        }
    }

    private fun bottomAppear() {
        mBinding.vBottom.run {
            // The panel starts shifted down by its own height (for example 180px) and animates up
            // to 0.
            translationY = height.toFloat()
            animate()
                .translationY(0f)
                .start()
        }
    }

    private fun onItemClick(position: Int) {
        // Every action runs only inside the requestStorage callback. An index outside 0 to 2 falls
        // through to the toast.
        mRxPermission.requestStorage(requireContext()) {
            when (position) {
                0 -> {
                    shareToWx()
                }
                1 -> {
                    shareToWW()
                }
                2 -> {
                    saveLocal()
                }
                else -> {
                    toastMessage("未处理")
                }
            }
        }
    }

    /**
     * res is read only when needCenter is false, and centerRes only when it is true.
     */
    class BottomItem(val name: String, val res: Int = 0, val centerRes: Int = 0, val needCenter: Boolean = false)

    private fun shareToWW() {
        /**
         * The package name passed here is the only app that getGrantPath gets access for.
         */
        mRxWW.handleWW {
            executeOnGetPath("com.tencent.wework") {
                shareToWWUrl(it)
            }
        }
    }

    private fun shareToWWUrl(path: String) {
        val fileName = File(path).name
        // The file name sent with the image is the last path segment of the grant path.
        val wwImage = WWImage("YOUR_WW_AGENT_ID", path, fileName)
        // Only failure gives feedback (a log and a toast); the success callback is empty.
        mRxWW.shareImage(wwImage).observeOn(AndroidSchedulers.mainThread()).subscribe({
        }, {
            Timber.e(it, "==>error")
            toastMessage("分享失败")
        })
    }

    private fun shareToWx() {
        mRxWechat.handleWx {
            executeOnGetPath("com.tencent.mm") {
                shareToWxUrl(it)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled with the fragment. map turns the cached PNG
     * path into a grant path for one package. catch handles only upstream errors: it hides the
     * loader and posts the throwable. Because getImageSaveFile emits one value, action runs at
     * most once per call.
     */
    private fun executeOnGetPath(pkg: String, action: (path: String) -> Unit) {
        lifecycleScope.launch {
            mLoadAction.show()
            getImageSaveFile().map {
                val grantUri = requireContext().getGrantPath(File(it), "com.einwin.louyu.provider", listOf(pkg))
                grantUri
            }.catch {
                mLoadAction.hide()
                postThrowable(it)
            }.collect {
                mLoadAction.hide()
                action(it)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun shareToWxUrl(path: String) {
        // zipWith pairs the share result with the path. The success toast shows once the share
        // emits its first result.
        mRxWechat.shareWXImage(ImageRequest(path)).zipWith(Observable.just(path)) { t1, t2 -> Pair(t1, t2) }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            toastMessage("分享成功")
        }, {
            Timber.e(it, "==>error")
            toastMessage("分享失败")
        })
    }

    private fun saveLocal() {
        // collect runs on lifecycleScope's main dispatcher, so the copy and the photo scan run
        // there and not on IO.
        lifecycleScope.launch {
            mLoadAction.show()
            getImageSaveFile().catch {
                mLoadAction.hide()
                postThrowable(it)
            }.collect {
                mLoadAction.hide()
                val context = requireContext()
                val outDir = context.getPicPath()
                // The target name comes from the current millis, so each save makes a new file
                // next to earlier ones.
                val outFile = File(outDir, "${System.currentTimeMillis()}.jpg")
                File(it).copyTo(outFile)
                toastMessage("已保存到 ${outFile.absolutePath}")
                context.notifyPhotoScan(outFile)
            }
        }
    }

    /**
     * The flow is cold, so every share or save draws the card again. A card with zero width or
     * height makes createBitmap throw, and that reaches the caller's catch.
     */
    private fun getImageSaveFile() =
        flow {
            mBinding.vShareCard.let {
                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill goes down first, so transparent parts of the card come out white
                // in the image.
                canvas.drawColor(Color.WHITE)
                it.draw(canvas)
                emit(bitmap)
            }
        }.flowOn(Dispatchers.Main).map {
            // The limit argument is 5 * 1024 * 1024 = 5242880 bytes.
            val limitByte = it.getLimitByte(5 * 1024 * 1024)
            val outFile = requireContext().getImageCache("${System.currentTimeMillis()}.png")
            FileOutputStream(outFile).use { out ->
                out.write(limitByte)
                out.flush()
            }
            outFile.absolutePath
        }.flowOn(Dispatchers.IO)

}
