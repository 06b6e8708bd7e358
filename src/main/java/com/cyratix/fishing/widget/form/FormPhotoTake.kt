/*
 * A form field that lets the user take photos and manage them in a four-column grid, with a title
 * and a "count/max" label. initPhoto must run first: it sets the request code, the maximum count,
 * the existing images (as JSON) and the fragment provider that the camera, preview and watermark
 * steps all go through. Tapping the add tile asks for camera permission and starts a capture into
 * a timestamped cache file. The host passes its result to onActivityResult, which runs waterFlow
 * off the main thread and inserts the returned path before the add tile. checkItem runs after
 * every change so that the add tile appears only below the maximum.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ImageRes
import com.cyratix.fishing.databinding.CustomFormPhotoTakeBinding
import com.cyratix.fishing.databinding.ItemFormPhotoTakeBinding
import com.cyratix.fishing.helper.m_GSON
import com.cyratix.fishing.helper.toJsonString
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.defaultRadius
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.image.photoTake
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.helper.logicExt.onEnsureAlert
import com.cyratix.fishing.helper.logicExt.previewImage
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.cyratix.fishing.helper.permission.requestCamera
import com.cyratix.fishing.ui.base.adapter.BaseDragAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torravik.common.ext.show
import com.torravik.common.helper.load.UiLoadAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber

class FormPhotoTake @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until onSizeChanged first sees a positive width. Tiles bound before then get height
     * 0.
     */
    private var mImageWh = 0
    private val mLineCount = 4
    private val mDividerW = context.resources.getDimensionPixelSize(R.dimen.card_inner_w)
    private var mMaxNum = 9
    /**
     * Returns null until initPhoto replaces it, so preview, capture and watermarking do nothing
     * before that.
     */
    private var mStartAction: () -> Fragment? = { null }
    private val mTimeFmt by lazy { SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()) }
    /**
     * Compared against the request code in onActivityResult to recognise this view's capture
     * result.
     */
    private var mReqCode = 10001
    /**
     * Casts the context on first use, so the view must sit directly in a FragmentActivity or a
     * ClassCastException is thrown.
     */
    private val mRxPermission by lazy { RxPermissions(context as FragmentActivity) }
    /**
     * Set only after camera permission is granted, just before capture starts, to the file the
     * camera will write.
     */
    var mFilePath = ""
    /**
     * isLast marks the single add tile, which has no path. extraInfo holds the JSON of a remote
     * ImageRes and stays empty for newly taken photos.
     */
    class PhotoListItem(val path: String = "", val isLast: Boolean = false, val extraInfo: String = "")
    val mLoadAction: UiLoadAction by lazy { context.defaultLoadAction() }

    private lateinit var mAdapter: BaseDragAdapter<PhotoListItem, BaseViewHolder>
    private val mBinding: CustomFormPhotoTakeBinding

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FormPhotoTake, defStyleAttr, defStyleAttr)
        val cusTitle = ta.getString(R.styleable.FormPhotoTake_title)
        val required = ta.getBoolean(R.styleable.FormPhotoTake_required, false)
        ta.recycle()

        LayoutInflater.from(context).inflate(R.layout.custom_form_photo_take, this, true)
        mBinding = CustomFormPhotoTakeBinding.bind(this)

        val title = cusTitle ?: mBinding.customTitle.text.toString()
        mBinding.customTitle.setFormTitle(title, required)

        mAdapter = object : BaseDragAdapter<PhotoListItem, BaseViewHolder>(R.layout.item_form_photo_take) {
            override fun convert(viewHolder: BaseViewHolder, entity: PhotoListItem) {
                val item = ItemFormPhotoTakeBinding.bind(viewHolder.itemView)
                item.imgContainer.run {
                    // This position is fixed when the tile is bound, and the remove button uses it
                    // later.
                    val pos = viewHolder.adapterPosition
                    layoutParams.height = mImageWh
                    resetGridMargin(pos, mLineCount, mDividerW / 2)
                    val isLast = entity.isLast
                    item.vImgContainer.show(!isLast)
                    item.vAddContainer.show(isLast)
                    if (!isLast) {
                        Glide.with(context).load(entity.path).defaultBg().defaultRadius().into(item.img)
                        item.btnRm.setOnClickListener { onRmConfirm(pos) }
                    }
                }
            }
        }.apply {
            setOnItemClickListener { _, _, i ->
                if (data[i].isLast) {
                    onPhotoTake()
                } else {
                    // i can be used unchanged as the preview index because the add tile, when
                    // present, is always last, so the photos before it keep their positions after
                    // filtering.
                    val dto = ImageBeanDto(data.filter { !it.isLast }.map { ImageBean(it.path) }, i)
                    mStartAction()?.previewImage(dto)
                }
            }
        }

        mBinding.imgRecycler.apply {
            addVerticalLM(mLineCount)
            adapter = mAdapter
        }
    }

    /**
     * checkItem runs after removal so the add tile comes back once the grid drops below the
     * maximum.
     */
    private fun onRmConfirm(position: Int) {
        context.onEnsureAlert("确认删除?") {
            mAdapter.removeAt(position)
            checkItem()
        }
    }

    private fun onPhotoTake() {
        // Named by a timestamp down to milliseconds, so captures made at different moments do not
        // overwrite each other.
        val imgFile = context.getImageCache("${mTimeFmt.format(Date())}.jpg")
        mRxPermission.requestCamera(context) { res ->
            if (res.granted) {
                mFilePath = imgFile.absolutePath
                mStartAction()?.photoTake(imgFile, mReqCode)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && mImageWh == 0) {
            // Divides the width, minus the three gaps between four columns, equally. Example:
            // w=1000, divider 10 gives (1000-30)/4 = 242 px square-height tiles.
            mImageWh = (w - (mLineCount - 1) * mDividerW) / mLineCount
            // Posted so the rebind happens after the current layout pass and picks up the new
            // height.
            post { mAdapter.notifyDataSetChanged() }
        }
    }

    fun initPhoto(reqCode: Int = 1001, remoteList: String = "[]", maxCount: Int = mMaxNum, callback: () -> Fragment?) {
        mReqCode = reqCode
        mStartAction = callback
        // Blank or unparsable JSON gives null, which becomes an empty list below. A parse error is
        // only logged.
        val arr = if (remoteList.isNotBlank()) {
            try {
                val type = object : TypeToken<List<ImageRes>>() {}.type
                m_GSON.fromJson<List<ImageRes>>(remoteList, type)
            } catch (e: Exception) {
                Timber.d(e, "==>convert error")
                null
            }
        } else null
        // Remote images beyond maxCount are dropped.
        val paths = arr?.map { PhotoListItem(it.path.getPhotoPath(), extraInfo = it.toJsonString()) }.orEmpty().take(maxCount).toMutableList()
        mMaxNum = maxCount
        // The add tile is appended only when there is room. For example, with 9 remote images and
        // maxCount 9 the grid has no add tile.
        if (paths.size < maxCount) {
            paths.add(PhotoListItem(isLast = true))
        }
        mAdapter.setList(paths)
        checkItem()
    }

    /**
     * len is greater than fileNum only when the add tile exists. Example with max 9: 9 photos plus
     * the tile gives len 10, so the tile is removed. Deleting one photo then gives len = fileNum =
     * 8 < 9, so the tile is appended again.
     */
    private fun checkItem() {
        val len = mAdapter.data.size
        val fileNum = mAdapter.data.filter { !it.isLast }.size
        if (len > fileNum) {
            if (len > mMaxNum) {
                mAdapter.removeAt(len - 1)
            }
        } else if (len == fileNum) {
            if (len < mMaxNum) {
                mAdapter.addData(PhotoListItem(isLast = true))
            }
        }
        showPhotoNum()
    }

    private fun showPhotoNum() {
        val fileNum = mAdapter.data.filter { !it.isLast }.size
        mBinding.customNum.text = "${fileNum}/${mMaxNum}"
    }

    /**
     * Only a matching request code with RESULT_OK triggers processing, so cancelled captures add
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == mReqCode && resultCode == Activity.RESULT_OK) {
            handleWater()
        }
    }

    private fun addNewImg(path: String) {
        // Inserts before the last item, which is the add tile whenever the grid is below the
        // maximum. An empty list clamps the index to 0.
        var lastIdx = mAdapter.data.size - 1
        lastIdx = if (lastIdx < 0) 0 else lastIdx
        mAdapter.addData(lastIdx, PhotoListItem(path))
        checkItem()
    }

    /**
     * Watermarks with the current time formatted by dateFmt3 inside the fragment's lifecycle
     * scope. The loading indicator is hidden on each emitted path, and failures go to waterCatch.
     */
    private fun handleWater() {
        mStartAction()?.let { fragment ->
            fragment.lifecycleScope.launch {
                mLoadAction.show()
                val waterText = AppExt.dateFmt3.format(Date())
                waterFlow(fragment, this@FormPhotoTake, waterText)
                    .flowOn(Dispatchers.IO)
                    .catch(waterCatch(this@FormPhotoTake))
                    .collect {
                        mLoadAction.hide()
                        addNewImg(it)
                    }
            }
        }
    }

    /**
     * Excludes the add tile, so the result holds only real photos.
     */
    fun getSelectImage(): List<PhotoListItem> = mAdapter.data.filter { !it.isLast }

}
