/*
 * Drives taking or picking a photo for a Fragment or FragmentActivity host, with an optional
 * square crop step. photoTake and photoChoose first request camera or storage permission and then
 * start the system intent. The host must pass its onActivityResult calls here. That method either
 * starts a crop, which is a second request whose result also comes back here, or hands a Uri and
 * path to the callback. A denial, a cancel or a pick with no usable path ends in onChooseFinish,
 * which reports a null Uri and an empty path.
 */
package com.cyratix.fishing.helper.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyratix.fishing.helper.permission.requestCamera
import com.cyratix.fishing.helper.permission.requestStorage
import com.tbruyelle.rxpermissions3.RxPermissions
import com.torravik.common.ext.getUriPath
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoChooseHelper(val mFrom: Any, val mCallback: PhotoChooseCallback) {

    private val mPermission: RxPermissions
    val mContext: Context

    private val fileList = ArrayList<File>()

    var mEnableCrop = true

    /**
     * Only a Fragment or FragmentActivity host is accepted, and any other type throws at
     * construction. A Fragment must already be attached, because requireActivity and
     * requireContext throw otherwise.
     */
    init {
        when (mFrom) {
            is Fragment -> {
                mPermission = RxPermissions(mFrom.requireActivity())
                mContext = mFrom.requireContext()
            }
            is FragmentActivity -> {
                mPermission = RxPermissions(mFrom)
                mContext = mFrom
            }
            else -> {
                throw RuntimeException("")
            }
        }
    }

    /**
     * This is the crop output target. generateFile sets it right before the crop intent starts,
     * and it is read back when the REQ_CROP result arrives.
     */
    private lateinit var tmpFile: File

    fun photoTake() {
        // If camera permission is denied, the caller gets the empty result from onChooseFinish and
        // the camera never opens.
        mPermission.requestCamera(mContext) {
            if (!it.granted) {
                onChooseFinish()
            } else {
                photoTake(mFrom, generatorPhoto(), REQ_PHOTO)
            }
        }
    }

    fun photoChoose() {
        requestStorage {
            photoChoose(mFrom, REQ_CHOOSE)
        }
    }

    private fun requestStorage(action: () -> Unit) {
        mPermission.requestStorage(mContext) {
            if (!it.granted) {
                onChooseFinish()
            } else {
                action()
            }
        }
    }

    /**
     * The output file is created only after storage permission is granted, because on Q and later
     * it lives in the public Pictures directory.
     */
    private fun photoCrop(file: File) {
        requestStorage {
            generateFile()
            photoCrop(mFrom, file, tmpFile, REQ_CROP)
        }
    }

    private fun generatorPhoto(): File {
        val tmpFile = mContext.getImageCache()
        return tmpFile
    }

    private fun format(date: Date): String {
        return dateFormater.format(date)
    }

    /**
     * Each crop output is named from the yyyyMMddHHmmss timestamp plus ".jpg". On Android Q and
     * later it goes in the public Pictures directory, otherwise in the image cache. Missing parent
     * folders are created, and the file is recorded so remove can delete it.
     */
    private fun generateFile() {
        val fileName = format(Date()) + ".jpg"
        val file: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                fileName
            )
        } else {
            file = mContext.getImageCache(fileName)
        }
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        tmpFile = file
        fileList.add(file)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_PHOTO) {
                // The captured file is found by calling generatorPhoto again, the same call that
                // produced the camera's output file.
                val tmpFile = generatorPhoto()
                if (mEnableCrop) {
                    photoCrop(tmpFile)
                } else {
                    val uri = Uri.fromFile(tmpFile)
                    mCallback.onResult(uri, tmpFile.absolutePath)
                }
            } else if (requestCode == REQ_CHOOSE) {
                // The picked content Uri is resolved to a file path. Cropping needs a real file,
                // so an empty path ends the flow instead of cropping.
                val path = mContext.getUriPath(data?.data)
                if (mEnableCrop) {
                    if (!path.isNullOrEmpty()) photoCrop(File(path)) else onChooseFinish()
                } else {
                    mCallback.onResult(data?.data, path.orEmpty())
                }
            } else if (requestCode == REQ_CROP) {
                // The crop result is the file generateFile chose, not anything in the returned
                // intent.
                val uri = Uri.fromFile(tmpFile)
                mCallback.onResult(uri, this.tmpFile.absolutePath)
            }
        } else {
            // A cancelled or failed result for any of the three request codes ends the flow. Other
            // request codes are left untouched.
            if (requestCode == REQ_PHOTO) {
                onChooseFinish()
            } else if (requestCode == REQ_CHOOSE) {
                onChooseFinish()
            } else if (requestCode == REQ_CROP) {
                onChooseFinish()
            }
        }
    }

    fun onChooseFinish() {
        mCallback.onResult(null, "")
    }

    /**
     * Deletes only the crop outputs made by generateFile; camera captures and picked images are
     * not in the list.
     */
    fun remove() {
        fileList.forEach { it.delete() }
    }

    companion object {
        const val REQ_PHOTO = 3001
        private val REQ_CHOOSE = 3002
        val REQ_CROP = 3003

        /**
         * This lazily built formatter is shared by every helper and gives to-the-second timestamps
         * for crop file names.
         */
        val dateFormater: SimpleDateFormat by lazy {
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        }
    }
}
