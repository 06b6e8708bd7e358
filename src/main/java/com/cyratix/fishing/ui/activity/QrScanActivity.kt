/*
 * A camera QR scanner screen that posts each decoded text to QRBus and closes. The camera starts
 * only once the camera permission is granted. The permission callback sets mIsGranted and starts
 * scanning, and onStart, onStop and onDestroy act on the scanner view only while that flag is
 * true. When the permission is denied, the screen closes, first offering the settings redirect if
 * permission.isAfterGrant is set.
 */
package com.cyratix.fishing.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Vibrator
import androidx.appcompat.content.res.AppCompatResources
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.cyratix.fishing.R
import com.cyratix.fishing.databinding.ActivityQrScanBinding
import com.cyratix.fishing.helper.permission.redirectSetting
import com.cyratix.fishing.helper.permission.requestSingleCamera
import com.cyratix.fishing.helper.qr.QRBus
import com.cyratix.fishing.helper.qr.QRResultEvent
import com.cyratix.fishing.ui.base.BaseActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torravik.common.ext.transStatusBar
import timber.log.Timber

open class QrScanActivity : BaseActivity<ActivityQrScanBinding>(), QRCodeView.Delegate {

  /**
   * Gate for every camera call; it stays false until the permission callback reports a grant.
   */
  private var mIsGranted = false
  private val mRxPermission by lazy {
    RxPermissions(this)
  }
  /**
   * Read from the "data" extra, and empty when that extra is absent.
   */
  private var mTag = ""

  override fun initBinding(): ActivityQrScanBinding {
    return ActivityQrScanBinding.inflate(layoutInflater)
  }

  override fun beforeViewCreate(bundle: Bundle?) {
    super.beforeViewCreate(bundle)
    transStatusBar()
  }

  override fun initLayout(savedInstanceState: Bundle?) {
    // tag
    mTag = intent.getStringExtra("data").orEmpty()

    //初始化扫码界面
    mBinding.zxingview.apply {
      this.setDelegate(this@QrScanActivity)

      // 是否只识别 扫描框内的二维码
      this.scanBoxView.setOnlyDecodeScanBoxArea(true)
    }

    // mutate() gives this screen its own drawable state, so the white tint does not spread to
    // other uses of ic_close_big.
    val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_close_big)
      ?.mutate()
      ?.apply {
        colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
      }
    mBinding.img.setImageDrawable(drawable)

    mBinding.btnClose.setOnClickListener { finish() }

    mRxPermission.requestSingleCamera(this, { false }) { permission ->
      mIsGranted = permission.granted
      if (mIsGranted) {
        startAction()
        return@requestSingleCamera
      }
      if (permission.isAfterGrant) {
        redirectSetting(
          denyList = permission.denyList,
          denyString = "取消"
        ) { finish() }
      } else {
        finish()
      }
    }
  }

  private fun executeOnGranted(action: () -> Unit) {
    if (mIsGranted) {
      action.invoke()
    }
  }

  override fun onStart() {
    super.onStart()
    // Before the permission is granted this does nothing, and the permission callback starts the
    // camera itself. Later starts resume the camera.
    startAction()
  }

  private fun startAction() {
    executeOnGranted {
      mBinding.zxingview.startCamera()
      mBinding.zxingview.startSpotAndShowRect()
    }
  }

  override fun onStop() {
    super.onStop()
    executeOnGranted {
      mBinding.zxingview.stopCamera()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The scanner view is released only if the camera was ever allowed.
    executeOnGranted {
      mBinding.zxingview.onDestroy()
    }
  }

  override fun onScanQRCodeSuccess(result: String?) {
    // A null result is sent as an empty string.
    QRBus.getInstance().send(QRResultEvent(result.orEmpty()))

    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrates for 200 milliseconds to confirm the scan.
    vibrator.vibrate(200)

    finish()
  }

  override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
  }

  override fun onScanQRCodeOpenCameraError() {
    Timber.d("==>on Open error")
  }

}
