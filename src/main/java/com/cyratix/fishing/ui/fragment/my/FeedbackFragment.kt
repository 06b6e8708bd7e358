/*
 * Sends feedback made of a text and optional pictures. An input filter holds the text to MAX_LEN,
 * and a live counter shows its length. The image picker allows up to MAX_IMG pictures and gets its
 * results through onActivityResult. submit trims the text and rejects an empty one.
 * submitWithFileLogic then uploads the chosen images, builds the addFeedback request from the
 * result and finishes the activity.
 */
package com.cyratix.fishing.ui.fragment.my

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ViewGroup
import com.cyratix.fishing.bean.request.ReqFeedback
import com.cyratix.fishing.databinding.FragmentFeedbackBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.base.BaseFragment
import com.torravik.common.ext.show

/**
 * Sends a feedback: a text of up to 200 characters and up to four pictures, uploaded first.
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {

    override fun initBinding(container: ViewGroup?): FragmentFeedbackBinding =
        FragmentFeedbackBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle(this, "意见反馈")
        mBinding.txtTitle1.text = "欢迎提出您的宝贵意见"
        mBinding.title1.text = "问题描述"
        mBinding.title2.text = "上传图片（选填）"
        // No feedback types are offered; the list stays hidden.
        mBinding.recyclerTitle.show(false)

        mBinding.editInput.hint = "请描述您遇到的问题或建议"
        // The filter caps both typing and pasting, so the counter never goes past 200/200.
        mBinding.editInput.filters = arrayOf(InputFilter.LengthFilter(MAX_LEN))
        mBinding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter is refreshed after every change to the text.
            override fun afterTextChanged(s: Editable?) = showNum()
        })
        // Sets the counter before any typing, for example "0/200".
        showNum()

        // REQ_IMG marks this picker's activity results. The lambda hands the picker this fragment
        // as its host.
        mBinding.imgSelect.initImage(REQ_IMG, MAX_IMG) { this }
        mBinding.btnSubmit.registerCallback { submit() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the picker widget, which was given REQ_IMG as its request
        // code.
        mBinding.imgSelect.onActivityResult(requestCode, resultCode, data)
    }

    private fun showNum() {
        // Counts the text as typed, including the spaces that submit trims away.
        mBinding.txtNum.text = "${mBinding.editInput.length()}/$MAX_LEN"
    }

    private fun submit() {
        val content = mBinding.editInput.text.toString().trim()
        // Text made only of whitespace counts as empty and is refused with a toast.
        if (content.isEmpty()) return "请填写问题描述".toastMessage()
        // The second lambda receives the upload result and sends the feedback. "提交成功" is the
        // success message, and the last lambda closes the host activity.
        submitWithFileLogic(mBinding.imgSelect.getSelectImage(), { images ->
            simpleRequest { ServiceFactory.apiService.addFeedback(ReqFeedback(content, images)) }
        }, "提交成功") {
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * The request code of the image picker; it must not clash with other codes the host uses.
         */
        private const val REQ_IMG = 4001
        private const val MAX_IMG = 4
        private const val MAX_LEN = 200
    }
}
