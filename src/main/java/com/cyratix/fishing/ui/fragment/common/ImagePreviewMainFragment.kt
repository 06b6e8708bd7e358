/*
 * Reads an ImageBeanDto from the "data" argument and pages through its images with ImageAdapter.
 * The page callback keeps the counter text in step with the pager. Each page loads with Glide and
 * shows a spinner until the load succeeds or fails. A missing argument, or one of another type,
 * gives an empty pager and an empty counter.
 */
package com.cyratix.fishing.ui.fragment.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cyratix.fishing.databinding.FragmentImagePreviewMainBinding
import com.cyratix.fishing.databinding.FragmentImageSingleBinding
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.ext.hideToolBar
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show

/**
 * Full-screen pager over the images of an ImageBeanDto ("data"), starting at its index; the text
 * shows the position. Tapping an image closes the screen.
 */
class ImagePreviewMainFragment : BaseFragment<FragmentImagePreviewMainBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentImagePreviewMainBinding =
        FragmentImagePreviewMainBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        hideToolBar(true)
        // as? gives null for a missing argument or one of another type.
        val dto = arguments?.getSerializable("data") as? ImageBeanDto
        val list = dto?.list.orEmpty()
        mBinding.mPager.adapter = ImageAdapter(list)
        mBinding.mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The counter is 1-based: position 2 of 5 images shows 3/5.
                mBinding.txt.text = "${position + 1}/${list.size}"
            }
        })
        // The start index is clamped. For example, idx 9 with 4 images gives 3, idx -1 gives 0,
        // and an empty list gives 0.
        val start = (dto?.idx ?: 0).coerceIn(0, (list.size - 1).coerceAtLeast(0))
        mBinding.mPager.setCurrentItem(start, false)
        // The text is set here so it is right straight away. An empty list shows blank text
        // instead of 1/0.
        mBinding.txt.text = if (list.isEmpty()) "" else "${start + 1}/${list.size}"
    }

    private inner class ImageAdapter(private val list: List<ImageBean>) :
        RecyclerView.Adapter<ImageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
            ImageHolder(FragmentImageSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val binding = holder.binding
            // The spinner is shown on every bind because holders are reused between pages.
            binding.progress.show(true)
            binding.ivPhoto.setOnClickListener { requireActivity().onBackPressed() }
            // A path that is not a url or a file is taken as a server media path.
            val path = list[position].path.orEmpty()
            // A path starting with http (which covers https) or with / is loaded as is. Any other
            // path, for example a/b.jpg, goes through getPhotoPath.
            val source = if (path.startsWith("http") || path.startsWith("/")) path else path.getPhotoPath()
            Glide.with(binding.ivPhoto)
                .load(source)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.progress.show(false)
                        // Returning false lets Glide go on to update the target itself.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.progress.show(false)
                        return false
                    }
                })
                .into(binding.ivPhoto)
        }
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the page's views.
     */
    private class ImageHolder(val binding: FragmentImageSingleBinding) : RecyclerView.ViewHolder(binding.root)
}
