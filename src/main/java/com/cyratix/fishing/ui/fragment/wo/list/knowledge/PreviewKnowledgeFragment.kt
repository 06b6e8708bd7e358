/*
 * Shows a document whose URL arrives in the "data" argument, using a cached copy when one exists
 * and downloading only when the copy is missing or empty. openFile chooses between displaying and
 * downloading, and download collects a flow on a main-thread scope, then hands the finished file
 * to mSuperFileView.displayFile along with tempPath. initView must set tempPath before openFile
 * runs, because both display paths pass it on. Failed downloads go through downloadFail, which
 * removes the cached file so the next open starts over.
 */
package com.cyratix.fishing.ui.fragment.wo.list.knowledge

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import com.cyratix.fishing.databinding.FragmentPreviewKnowledgeBinding
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.download.DownloadHelper
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.image.getFileCacheDir
import com.cyratix.fishing.ui.base.BaseFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class PreviewKnowledgeFragment : BaseFragment<FragmentPreviewKnowledgeBinding>() {

    /**
     * Kept so onDestroyView can cancel the running download; each call to download overwrites it.
     */
    private var mDownloadJob: Job? = null

    var tempPath = ""

    /**
     * The Main dispatcher lets the flow collectors touch views and show toasts directly.
     */
    private val mScope = CoroutineScope(Dispatchers.Main + Job())

    override fun initBinding(container: ViewGroup?) = FragmentPreviewKnowledgeBinding.inflate(layoutInflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        val url = arguments?.getString("data") ?: ""

        showTitle("文件浏览")

        tempPath = requireContext().externalCacheDir.toString() + "/TbsReaderTemp"
        openFile(url)
    }

    fun download(url: String) {
        mDownloadJob = mScope.launch {
            // Downloads into the same cache directory that openFile and downloadFail check.
            DownloadHelper.download(url, requireContext().getFileCacheDir().toString()) { current, total ->
                Timber.d("==>progress: $current $total")
            }.catch {
                // Errors thrown by the flow end here: the loader is hidden, the message or a
                // fallback text is shown, and any file left at the cache path is deleted.
                mLoadAction.hide()
                toastMessage(it.message ?: "加载失败")
                downloadFail(url)
            }.collect {
                mLoadAction.hide()
                // A result that is not ok is handled like a thrown error, except that the delete
                // happens before the toast.
                if (it.ok) {
                    mBinding.mSuperFileView.displayFile(File(it.resultPath), tempPath)
                } else {
                    downloadFail(url)
                    toastMessage(it.errorMessage ?: "加载失败")
                }
            }
        }
    }

    override fun onDestroyView() {
        // The result handler uses the view and context, so the download must not outlive the view.
        mDownloadJob?.cancel()
        super.onDestroyView()
    }

    //下载失败后删除数据
    fun downloadFail(url: String) {
        // Builds the cache path from the URL the same way openFile does, so it removes the file
        // openFile would look for.
        val file = File(requireContext().getFileCacheDir().toString(), DownloadHelper.getPathName(url))
        if (file.exists()) {
            Log.e("tag", "删除下载失败文件")
            file.delete()
        }
    }

    private fun openFile(url: String) {
        val file = File(requireContext().getFileCacheDir().toString(), DownloadHelper.getPathName(url))
        if (file.exists()) {
            /*如果文件存在*/
            if (file.length() <= 0) {
                /*判断拿到的文件是否是空的没必要的文件*/
                Log.e("tag", "删除空文件！！")
                // A zero-length cache file is deleted and the file is downloaded again.
                file.delete()
                mLoadAction.show("正在加载文件中.....")
                download(url)
                // Returning here keeps the code below from displaying the file that was just
                // deleted.
                return
            }
            Log.e("tag", "如果文件存在" + file.exists().toString())
            mBinding.mSuperFileView.displayFile(file, tempPath)

        } else {
            mLoadAction.show("正在加载文件中.....")
            download(url)
        }
    }

}
