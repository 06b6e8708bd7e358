/*
 * Shows a non-cancellable update dialog for a VersionInfo passed as a Serializable extra.
 * Confirming hands the APK URL and a cache path to DownloadService, then closes the activity.
 */
package com.cyratix.fishing.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyratix.fishing.bean.result.common.VersionInfo
import com.cyratix.fishing.component.DownloadService
import com.cyratix.fishing.helper.download.DownloadBean
import com.cyratix.fishing.helper.image.getCacheDir
import java.io.Serializable

class DownloadActivity : AppCompatActivity() {

  companion object {

    fun startSelf(from: Context, data: Serializable) {
      from.startActivity(
        Intent().apply {
          // NEW_TASK lets any Context, including a non-activity one, start this screen.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          putExtra("data", data)
          setClass(from, DownloadActivity::class.java)
        }
      )
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // A missing extra, or one that is not a VersionInfo, closes the activity without showing a
    // dialog.
    val info = intent?.getSerializableExtra("data") as? VersionInfo ?: return finish()

    val title = "发现新版本 ${info.version}"
    updateNormal(info.content.orEmpty(), title, info.url.orEmpty())
  }

  private fun updateNormal(message: String, title: String, url: String) {
    val dialog = AlertDialog.Builder(this)
      .setTitle(title)
      .setMessage(message)
      .setNegativeButton("取消") { _: DialogInterface, _: Int -> finish() }
      .setPositiveButton("下载更新") { _, _ -> }
      .setCancelable(false)
      .create()
    dialog.show()
    // getButton only returns the button once show() has run. Replacing its listener here stands in
    // for the builder's empty handler, so the dialog is dismissed by hand.
    val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    button.setOnClickListener {
      val intent1 = Bundle().apply {
        // The APK goes to the "apk" cache directory, and the bundle carries the URL and path under
        // the key "data".
        val path = getCacheDir("apk").absolutePath
        val downloadBean = DownloadBean(url, path)
        putSerializable("data", downloadBean)
      }
      DownloadService.downloadApp(this, intent1)
      dialog.dismiss()
      finish()
    }
  }

}
