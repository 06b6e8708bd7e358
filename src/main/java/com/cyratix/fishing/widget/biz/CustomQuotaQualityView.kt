/*
 * Service quality panel that shows two QuotaRate entries, each as a title, an orgName and a
 * serveRate text. initRatio is the only way data enters it, and every call rewrites all six texts.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.quota.QuotaRate
import com.cyratix.fishing.databinding.CustomQuotaQualityBinding
import com.cyratix.fishing.helper.ext.defString

/**
 * 服务质量控制
 */
class CustomQuotaQualityView : FrameLayout {

    private val mBinding: CustomQuotaQualityBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.custom_quota_quality, this, true)
        mBinding = CustomQuotaQualityBinding.bind(this)
    }

    fun initRatio(rate1: QuotaRate?, rate2: QuotaRate?) {
        // Either rate may be null. Its three fields then reach defString as null, while the other
        // entry is still filled from its own values.
        mBinding.customTitle1.text = defString(rate1?.title)
        mBinding.customName1.text = defString(rate1?.orgName)
        mBinding.customPercent1.text = defString(rate1?.serveRate)

        mBinding.customTitle2.text = defString(rate2?.title)
        mBinding.customName2.text = defString(rate2?.orgName)
        mBinding.customPercent2.text = defString(rate2?.serveRate)
    }
}
