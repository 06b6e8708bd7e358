/*
 * Shows a titled grid of images for a form, built from a JSON list of image records and optionally
 * ending with a take-photo cell. initImage or initImageHost parses the JSON into ImageItem paths
 * and hands them to the adapter. convert binds each cell and sizes it with mImageWh, which
 * onSizeChanged computes once the view has a width before it rebinds every cell. Tapping an image
 * opens a preview of all real images, while tapping the take cell runs the callback set by
 * registerLastCallback.
 */
package com.cyratix.fishing.widget.form

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.wo.ImageRes
import com.cyratix.fishing.databinding.CustomFormImageItemBinding
import com.cyratix.fishing.databinding.ItemFormImgSelectBinding
import com.cyratix.fishing.helper.M_GSON
import com.cyratix.fishing.helper.adapter.resetGridMargin
import com.cyratix.fishing.helper.ext.addVerticalLM
import com.cyratix.fishing.helper.ext.defaultBg
import com.cyratix.fishing.helper.ext.defaultRadius
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.helper.logicExt.previewImage
import com.cyratix.fishing.helper.logicExt.setFormTitle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.torravik.common.ext.onLaidOut
import com.torravik.common.ext.show
import timber.log.Timber

class FormImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Cell width and height in pixels. It stays 0 until the first non-zero size, so any cell bound
     * before then gets height 0 until onSizeChanged rebinds it.
     */
    private var mImageWh = 0
    private val mDividerW = context.resources.getDimensionPixelSize(R.dimen.card_inner_w)
    /**
     * Columns per row, used both for the cell size and for the grid margins.
     */
    private val mLineCount = 4
    /**
     * Does nothing until registerLastCallback replaces it, and only the add area of the take-photo
     * cell invokes it.
     */
    private var mCallback: () -> Unit = {}
    private var mTitle = ""
    private val mBinding: CustomFormImageItemBinding
    private val mAdapter: BaseQuickAdapter<ImageItem, BaseViewHolder>

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FormImageItem, defStyleAttr, defStyleAttr).run {
            // Reads index 0 of the FormImageItem styleable. If that attribute is absent, the title
            // text from the inflated layout is kept.
            val title = getString(0)
            recycle()

            LayoutInflater.from(context).inflate(R.layout.custom_form_image_item, this@FormImageItem, true)
            mBinding = CustomFormImageItemBinding.bind(this@FormImageItem)
            mTitle = title ?: mBinding.customTitle.text.toString()
            mBinding.customTitle.text = mTitle

            mAdapter = object : BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_form_img_select) {
                override fun convert(holder: BaseViewHolder, item: ImageItem) {
                    val binding = ItemFormImgSelectBinding.bind(holder.itemView)
                    binding.imgContainer.run {
                        val p = holder.adapterPosition
                        layoutParams.height = mImageWh
                        resetGridMargin(p, mLineCount, mDividerW / 2)
                    }
                    // The take cell shows the add area with a fixed icon. Any other item shows its
                    // path, loaded by Glide into the image view.
                    when (item) {
                        is ImagePhotoTake -> {
                            binding.vImgContainer.show(false)
                            binding.vAddContainer.show(true)
                            binding.imgRes.setImageResource(R.mipmap.ic_item_photo_take)
                            binding.vAddContainer.setOnClickListener {
                                mCallback()
                            }
                        }
                        else -> {
                            binding.vImgContainer.show(true)
                            binding.vAddContainer.show(false)
                            Glide.with(context)
                                .load(item.path)
                                .defaultBg()
                                .defaultRadius()
                                .into(binding.img)
                        }
                    }
                    // The remove button is hidden for every cell, whatever its type.
                    binding.btnRm.show(false)
                }
            }
            mBinding.customRecycler.run {
                adapter = mAdapter
                itemAnimator = null
                addVerticalLM(4)
                onLaidOut {
                    Timber.d("==>recycler width: $width")
                }
            }
            // The preview list drops the take cell. Both init methods append that cell last, so
            // position i in the full data is still position i in the filtered list.
            mAdapter.setOnItemClickListener { _, _, i ->
                val data = mAdapter.data[i]
                if (data is ImagePhotoTake) return@setOnItemClickListener
                (context as Activity).previewImage(
                    ImageBeanDto(
                        list = mAdapter.data.filterNot { it is ImagePhotoTake }.map { ImageBean(it.path) },
                        idx = i
                    )
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Computed only once, so later size changes keep the first value. For example, a width of
        // 1000 and a divider of 10 give (1000 - 3*10) / 4 = 242 with integer division.
        if (w > 0 && mImageWh == 0) {
            // Cell size once the width is known: width minus the dividers, split over the columns
            mImageWh = (this.width - (mLineCount - 1) * mDividerW) / mLineCount
            Timber.d("==>onSizeChanged: $w，" +
                    " imgWh: $mImageWh" +
                    " adapter: ${mAdapter.data.size}")
            // Posted so the rebind runs later rather than inside the size-change callback, and
            // cells already bound pick up the new height.
            post {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    @JvmOverloads
    fun initImage(listString: String = "[]", hasTake: Boolean = false) {
        // Blank input yields an empty list. Invalid JSON is logged and is also treated as an empty
        // list.
        val imgList = (if (listString.isBlank()) null else try {
            M_GSON.fromJson<MutableList<ImageRes>>(
                listString,
                object : TypeToken<List<ImageRes>>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e, "==>convert error")
            null
        })?.map {
            ImageItem(it.path.getPhotoPath())
        }?.toMutableList() ?: mutableListOf()

        if (hasTake) {
            imgList.add(ImagePhotoTake())
        }
        // With no images and no take cell, the adapter keeps whatever list it had before.
        if (imgList.isEmpty()) return
        mAdapter.setList(imgList)
    }

    @JvmOverloads
    fun initImageHost(listString: String = "[]", hasTake: Boolean = false, host: String = "") {
        val imgList = (if (listString.isBlank()) null else try {
            M_GSON.fromJson<MutableList<ImageRes>>(
                listString,
                object : TypeToken<List<ImageRes>>() {}.type
            )
        } catch (e: Exception) {
            Timber.d(e, "==>convert error")
            null
        })?.map {
            // Unlike initImage, the path does not go through getPhotoPath. host is prepended by
            // plain concatenation, so host "h/" and path "a.jpg" give "h/a.jpg".
            ImageItem(host + it.path)
        }?.toMutableList() ?: mutableListOf()

        if (hasTake) {
            imgList.add(ImagePhotoTake())
        }
        if (imgList.isEmpty()) return
        mAdapter.setList(imgList)
    }

    fun setTitle(title: String, required: Boolean = false) {
        // A blank title keeps the previous one, and required is passed on to setFormTitle.
        this.mTitle = title.ifBlank { this.mTitle }
        mBinding.customTitle.setFormTitle(mTitle, required)
    }

    fun registerLastCallback(callback: () -> Unit) {
        mCallback = callback
    }

    /**
     * Declared open so the take-photo marker can subclass it and be told apart by type.
     */
    open class ImageItem(
        val path: String
    )

    /**
     * Marker item for the add cell. Its path is empty by default, and the code never loads or
     * previews it.
     */
    class ImagePhotoTake(path: String = "") : ImageItem(path)

    /**
     * Returns this, so a setup call can follow: show(true).x(..).
     */
    fun show(visible: Boolean): FormImageItem {
        visibility = if (visible) VISIBLE else GONE
        return this
    }
}
