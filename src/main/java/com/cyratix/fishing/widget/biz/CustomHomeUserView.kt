/*
 * Home header card that shows the user's full name, position names and avatar. It forwards taps on
 * the scan and preview buttons to listeners supplied later. The button handlers read the listener
 * fields at click time, so onScanClick and onPreviewClick may be called any time after inflation,
 * and taps before then do nothing.
 */
package com.cyratix.fishing.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.result.user.UserBaseInfo
import com.cyratix.fishing.bean.result.user.UserInfo
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.defaultAvatar
import com.cyratix.fishing.helper.ext.getPhotoPath

class CustomHomeUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mPreviewListener: OnClickListener? = null
    private var mScanListener: OnClickListener? = null
    private val mTxtName: TextView
    private val mTxtDesc: TextView
    private val mAvatar: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_home_user_view, this, true)
        findViewById<View>(R.id.btn_scan).setOnClickListener {
            mScanListener?.onClick(it)
        }
        findViewById<View>(R.id.btn_preview).setOnClickListener {
            mPreviewListener?.onClick(it)
        }

        mTxtName = findViewById(R.id.txt_name)
        mTxtDesc = findViewById(R.id.txt_job)
        mAvatar = findViewById(R.id.img_avatar)
    }

    fun initUserInfo(info: UserInfo?, baseInfo: UserBaseInfo?) {
        mTxtName.text = defString(baseInfo?.fullname)
        AppInfo.getUserInfo()

        // Position names from every identity are joined with commas, so identities named A and B
        // give "A,B". A null info or a null identity list leaves the text null.
        mTxtDesc.text = info?.userIdentityList?.joinToString(",") { it.posName }
        val photo = info?.userPhoto.getPhotoPath()
        // Glide.with(this) ties the request to this view. The path from getPhotoPath is loaded
        // with the defaultAvatar option applied, and the result goes into the avatar image.
        Glide.with(this)
            .load(photo)
            .defaultAvatar()
            .into(mAvatar)
    }

    fun onPreviewClick(listener: OnClickListener) {
        mPreviewListener = listener
    }

    fun onScanClick(listener: OnClickListener) {
        mScanListener = listener
    }
}
