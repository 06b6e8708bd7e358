/*
 * Shows a placeholder image under the title taken from the "data" argument, and shows a toast each
 * time the view is set up.
 */
package com.cyratix.fishing.ui.fragment.common

import android.os.Bundle
import android.view.ViewGroup
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.FragmentCommonBuildingBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.ui.base.BaseFragment

/**
 * Placeholder for a module still being built; the title comes as "data".
 */
class CommonBuildingFragment : BaseFragment<FragmentCommonBuildingBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentCommonBuildingBinding =
        FragmentCommonBuildingBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument gives an empty title.
        showTitle(this, arguments?.getString("data").orEmpty())
        mBinding.img.setImageResource(R.mipmap.img_load_empty)
        "功能建设中，敬请期待".toastMessage()
    }
}
