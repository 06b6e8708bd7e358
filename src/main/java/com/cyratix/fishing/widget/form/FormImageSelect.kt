/*
 * Holds the picture paths in the adapter's list, where a trailing empty string stands for the add
 * cell, and refresh rebuilds that list and the count text from the paths alone. initImage must run
 * first to set the request code, the limit and the fragment source; until then, taps on the add
 * cell do nothing. Camera shots reach add through the PhotoChooseHelper callback, and gallery
 * picks reach it through onActivityResult and copyToCache. Removals go through removeAt, and both
 * add and removeAt end in refresh.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyratix.fishing.R
import com.cyratix.fishing.widget.ViewAttrs
import com.cyratix.fishing.bean.biz.OptionFile
import com.cyratix.fishing.bean.result.wo.ImageRes
import com.cyratix.fishing.databinding.CustomFormImageSelectBinding
import com.cyratix.fishing.databinding.ItemFormImgSelectBinding
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.image.PhotoChooseCallback
import com.cyratix.fishing.helper.image.PhotoChooseHelper
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.image.photoChoose
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.helper.logicExt.previewImage
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torravik.common.ext.show
import timber.log.Timber

/**
 * Form row for attaching up to max pictures, taken with the camera or picked from the gallery.
 * The host fragment forwards onActivityResult here. Tapping a picture previews the set; its
 * corner button removes it.
 */
class FormImageSelect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mBinding: CustomFormImageSelectBinding

    private val mAdapter: BaseQuickAdapter<String, BaseViewHolder>

    /**
     * Stays -1 until initImage runs; onActivityResult matches the gallery result against it.
     */
    private var mRequestCode = -1
    private var mMax = 9
    private var mFragmentFn: (() -> Fragment)? = null
    private var mPhotoHelper: PhotoChooseHelper? = null

    init {
        orientation = VERTICAL
        val array = ViewAttrs(context, attrs, R.attr.must, R.attr.title)
        val required = array.getBoolean(R.attr.must)
        val title = array.getString(R.attr.title)
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.custom_form_image_select, this, true)
        // The inflated layout is attached as the first child, so the binding is made from that
        // child.
        mBinding = CustomFormImageSelectBinding.bind(getChildAt(0))
        mBinding.customTitle.setFormTitle(title ?: "上传图片", required)
        val divider = context.resources.getDimensionPixelSize(R.dimen.card_inner_w)

        // The last cell, with an empty path, is the add button while there is room.
        mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_form_img_select) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val binding = ItemFormImgSelectBinding.bind(holder.itemView)
                // Margins come from the cell's position, LINE_COUNT and half of card_inner_w.
                binding.imgContainer.resetGridMargin(holder.adapterPosition, LINE_COUNT, divider / 2)
                val isAdd = item.isEmpty()
                binding.vAddContainer.show(isAdd)
                binding.vImgContainer.show(!isAdd)
                binding.btnRm.show(!isAdd)
                if (isAdd) {
                    binding.imgRes.setImageResource(R.mipmap.ic_item_photo_take)
                    binding.vAddContainer.setOnClickListener { showChooser() }
                } else {
                    Glide.with(binding.img).load(item).defaultBg().into(binding.img)
                    // adapterPosition is read at tap time, not bind time. Because the add cell is
                    // always last, it still equals the path's index in getSelectImage after a
                    // removal.
                    binding.vImgContainer.setOnClickListener { preview(holder.adapterPosition) }
                    binding.btnRm.setOnClickListener { removeAt(holder.adapterPosition) }
                }
            }
        }
        mBinding.imgRecycler.addVerticalLM(LINE_COUNT)
        // With no item animator, the whole-list swap in refresh redraws the cells without change
        // animations.
        mBinding.imgRecycler.itemAnimator = null
        mBinding.imgRecycler.adapter = mAdapter
        refresh(emptyList())
    }

    /**
     * requestCode marks this picker's gallery result; json holds pictures already attached, as a
     * list of ImageRes.
     */
    @JvmOverloads
    fun initImage(requestCode: Int, max: Int, json: String = "[]", fragmentFn: () -> Fragment) {
        mRequestCode = requestCode
        mMax = max
        mFragmentFn = fragmentFn
        // Malformed json is logged and treated as no pictures, and entries whose path is null are
        // dropped.
        val old = try {
            Gson().fromJson<List<ImageRes>>(json, object : TypeToken<List<ImageRes>>() {}.type)
        } catch (e: Exception) {
            Timber.d(e, "==>image json")
            null
        }.orEmpty().mapNotNull { it.path?.getPhotoPath() }
        // refresh keeps only the first max paths, so an old set longer than the new limit is cut.
        refresh(old)
    }

    /**
     * Paths of the attached pictures (local files, or urls of ones given to initImage).
     */
    fun getSelectImage(): List<String> = mAdapter.data.filter { it.isNotEmpty() }

    val selectImage: List<String>
        /**
         * Renames the Java getter, which would otherwise clash with getSelectImage().
         */
        @JvmName("selectImageList") get() = getSelectImage()

    val selectOptionImage: List<OptionFile> get() = getSelectImage().map { OptionFile(it) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with the gallery code is consumed here even when it is cancelled. All other
        // codes go to the photo helper, which exists only once the camera has been chosen.
        if (requestCode == mRequestCode) {
            if (resultCode == Activity.RESULT_OK) data?.data?.let { copyToCache(it) }?.let { add(it) }
            return
        }
        mPhotoHelper?.onActivityResult(requestCode, resultCode, data)
    }

    //======================================================================================
    // Method
    //======================================================================================

    private fun showChooser() {
        val fragment = mFragmentFn?.invoke() ?: return
        AlertDialog.Builder(context)
            .setItems(arrayOf("拍照", "从相册选择")) { _, which ->
                if (which == 0) photoHelper(fragment).photoTake() else photoChoose(fragment, mRequestCode)
            }
            .show()
    }

    /**
     * The helper is created on first camera use and reused after that, so it keeps the fragment it
     * was first built with. Crop is off, and empty paths from its callback are ignored.
     */
    private fun photoHelper(fragment: Fragment): PhotoChooseHelper =
        mPhotoHelper ?: PhotoChooseHelper(fragment, object : PhotoChooseCallback {
            override fun onResult(uri: Uri?, path: String) {
                if (path.isNotEmpty()) add(path)
            }
        }).apply { mEnableCrop = false }.also { mPhotoHelper = it }

    private fun add(path: String) {
        // The add cell is filtered out before the new path is appended, and refresh then drops any
        // path past mMax.
        refresh(getSelectImage() + path)
    }

    private fun removeAt(position: Int) {
        val list = getSelectImage().toMutableList()
        // An index outside the list, such as a stale position, leaves the list unchanged.
        if (position in list.indices) list.removeAt(position)
        refresh(list)
    }

    private fun refresh(images: List<String>) {
        // With mMax 9, three paths give four cells (three plus the add cell) and the text 3/9,
        // while nine paths give nine cells, no add cell, and 9/9.
        val list = images.take(mMax).toMutableList()
        if (list.size < mMax) list.add("")
        mAdapter.setList(list)
        mBinding.customNum.text = "${images.size.coerceAtMost(mMax)}/$mMax"
    }

    private fun preview(position: Int) {
        // The preview opens at the tapped index, and only when the context is an Activity.
        val images = getSelectImage()
        (context as? Activity)?.previewImage(ImageBeanDto(images.map { ImageBean(it) }, position))
    }

    /**
     * A picked content uri is copied into the image cache, so the upload reads a plain file.
     */
    private fun copyToCache(uri: Uri): String? = try {
        val file = context.getImageCache("pick_${System.currentTimeMillis()}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: Exception) {
        // Any failure is logged and yields null, so onActivityResult adds nothing.
        Timber.e(e, "==>copy picked image")
        null
    }

    companion object {
        /**
         * Passed to both addVerticalLM and resetGridMargin, so the grid and its margins agree.
         */
        private const val LINE_COUNT = 4
    }
}
