/*
 * Shows the signed-in user's profile from AppInfo and lets the user replace the avatar. initView
 * wires the click handlers, builds the photo helper and fills the fields, then fills them again
 * each time the registerUserInfo callback fires. A picked image path goes from the helper's
 * callback into onGetImage, which uploads the file, submits the returned path as a profile change
 * and, on success, asks for a user refresh. mChooseHelper is assigned in initView, so
 * onActivityResult depends on initView having run first.
 */
package com.cyratix.fishing.ui.fragment.my

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cyratix.fishing.bean.request.ReqUserModify
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.transfer.TransferWebInfo
import com.cyratix.fishing.databinding.FragmentMyInfoBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.const_.WebCommonUrl
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.getPhoneHide
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.ext.simpleRequest
import com.cyratix.fishing.helper.image.PhotoChooseCallback
import com.cyratix.fishing.helper.image.PhotoChooseHelper
import com.cyratix.fishing.helper.logicExt.previewUser
import com.cyratix.fishing.helper.logicExt.registerUserInfo
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.logicExt.uploadFile
import com.cyratix.fishing.helper.logicExt.refreshUser
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.common.WebFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONArray
import timber.log.Timber

class MyInfoFragment : BaseFragment<FragmentMyInfoBinding>() {
    /**
     * Set in initView; used by selectPhoto to start picking and by onActivityResult to pass
     * results back.
     */
    private lateinit var mChooseHelper: PhotoChooseHelper

    override fun initBinding(container: ViewGroup?) = FragmentMyInfoBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showTitle("个人信息")

        mBinding.vAvatar.setOnClickListener {
            selectPhoto()
        }
        // The inner image has its own listener, so a tap on it previews the user instead of
        // opening the photo dialog set on the outer view.
        mBinding.vAvatar.avatar.setOnClickListener {
            previewUser()
        }

        mChooseHelper = PhotoChooseHelper(this, object : PhotoChooseCallback {
            override fun onResult(uri: Uri?, path: String) {
                onGetImage(path)
            }
        })
        mChooseHelper.mEnableCrop = false

        // Fill the fields once now, then again on every user-info update.
        refreshUserInfo()
        registerUserInfo {
            refreshUserInfo()
        }
    }

    private fun refreshUserInfo() {
        // Only the first entry of userIdentityXZZZList is shown; a null or empty list passes null
        // to defString. The fields below are set only when userBaseInfo is non-null, otherwise
        // they keep their current values.
        mBinding.vBm.setValue(defString(AppInfo.userInfo?.userIdentityXZZZList.orEmpty().firstOrNull()?.pathName))
        AppInfo.userBaseInfo?.let {
            mBinding.vName.setValue(defString(it.fullname))
            mBinding.vRole.setValue(defString(AppInfo.selectUserIdentity?.orgName))
            mBinding.vContact.setValue(defString(it.mobile.getPhoneHide()))
            mBinding.vIntro.run {
                enablePressAble(true)
                setValue(defString(it.selfIntroduction))
                setOnClickListener {
                    toIntroEdit()
                }
            }
            Glide.with(requireContext())
                .load(it.photo.getPhotoPath())
                .defaultAvatar()
                .into(mBinding.vAvatar.avatar)
        }
    }

    private fun toIntroEdit() {
        val info = TransferWebInfo(WebCommonUrl.URL_INTRO_EDIT)
        // Opens WebFragment inside FragmentContainerActivity, passing the intro-edit page info
        // under the key "data".
        startAct(
            FragmentContainerActivity::class.java, WebFragment::class.java, this,
            bundleOf("data" to info),
            -1, null, -1, false
        )
    }

    private fun selectPhoto() {
        AlertDialog.Builder(requireContext())
            .setAdapter(
                ArrayAdapter<String?>(
                    requireContext(), android.R.layout.simple_list_item_1,
                    arrayOf<String>("拍照", "相册")
                )
            ) { dialog: DialogInterface?, which: Int ->
                if (which == 0) {
                    // Index 0 is the first item, "拍照"; any other index, here the second item "相册",
                    // opens the album.
                    mChooseHelper.photoTake()
                } else {
                    mChooseHelper.photoChoose()
                }
            }
            .create()
            .show()
    }

    private fun onGetImage(path: String){
        Timber.d("==>onGetImage: $path")
        // An empty path returns before the loading indicator is shown, so no hide call is needed.
        if (path.isEmpty()){
            return
        }
        lifecycleScope.launch {
            mLoadAction.show("提交中…")
            // The upload result is read as a JSON array, and the first object's "path" is prefixed
            // with "media/". For example, "a.jpg" becomes "media/a.jpg" in the modify request. An
            // empty array or bad JSON throws here and ends in catch.
            uploadFile(requireContext(), listOf(path))
                .flatMapConcat {
                    val p = JSONArray(it)
                        .getJSONObject(0)
                        .optString("path")
                    ReqUserModify("media/$p")
                        .simpleRequest<AnyDto>()
                        .flowOn(Dispatchers.IO)
                        .composeDeny(true)
                }
                .catch {
                    // Upload and request errors both land here, so the indicator is hidden and one
                    // failure toast is shown, and collect gets no value.
                    Timber.e(it)
                    mLoadAction.hide()
                    toastMessage("修改失败")
                }
                .collect{
                    // The indicator is hidden on both outcomes. A false state shows the server's
                    // error via toastErrMessage.
                    mLoadAction.hide()
                    if (it.state){
                        toastMessage("修改成功")
                        refreshUser()
                    }else{
                        toastErrMessage(it)
                    }
                }
        }
    }

    fun refreshUser() {
        // Calls the Context extension of the same name; the unqualified refreshUser() in
        // onGetImage resolves to this member.
        requireContext().refreshUser()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed to the helper, which started the camera or album request in
        // selectPhoto.
        mChooseHelper.onActivityResult(requestCode, resultCode, data)
    }

}
