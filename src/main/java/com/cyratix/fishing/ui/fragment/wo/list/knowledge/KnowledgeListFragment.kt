/*
 * Shows a paged list of knowledge-base documents fetched from the server, optionally narrowed to a
 * project picked on a separate selection screen, and opens an item's attachment when it is tapped.
 * The picked project comes back through CoroutineBus as a StaffSelectEvent tagged with this
 * fragment's toString(); it sets projectId and triggers a reset reload through loadData. A tap
 * parses the attachment into a path: jpg and png go to image preview, and other types pass the
 * storage permission and, on API 30 and above, the all-files-access check before openFile.
 * openFile reuses a non-empty local copy or downloads one in mScope, which onDestroy cancels.
 */
package com.cyratix.fishing.ui.fragment.wo.list.knowledge

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.page.ReqPageQuery
import com.cyratix.fishing.bean.result.knowledge.Knowledge
import com.cyratix.fishing.bean.result.wo.ImageRes
import com.cyratix.fishing.bean.transfer.TransStaffSelect
import com.cyratix.fishing.databinding.FragmentKnowledgeListBinding
import com.cyratix.fishing.databinding.ItemKnowledgeListBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.bus.event.StaffSelectEvent
import com.cyratix.fishing.helper.convertClassEntity
import com.cyratix.fishing.helper.download.DownloadHelper
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.defFmt
import com.cyratix.fishing.helper.ext.getPhotoPath
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.imgPreview.ImageBean
import com.cyratix.fishing.helper.imgPreview.ImageBeanDto
import com.cyratix.fishing.helper.logicExt.previewImage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.permission.requestStorage
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.base.fragment.BaseListFragment
import com.cyratix.fishing.ui.fragment.wo.common.staff.ProjectSelectFragmet
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.property.unilibrary.conts.UniConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torravik.library.common.utils.FileUtils
import com.torravik.library.common.utils.OpenFileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class KnowledgeListFragment : BaseListFragment<FragmentKnowledgeListBinding, Knowledge>() {
    /**
     * Holds the job of the most recent download started by download().
     */
    private var mDownloadJob: Job? = null
    private val fileTypeList: MutableList<String> = mutableListOf("xlsx", "xls", "doc", "docx", "txt", "ppt", "pptx")
    /**
     * Extensions that send a tapped item to image preview instead of the permission and download
     * path.
     */
    private val fileTypeList2: MutableList<String> = mutableListOf("jpg", "png")
    /**
     * Download scope kept apart from lifecycleScope and bound to Main, so its collectors can
     * update the loading dialog and toasts; it lives until onDestroy cancels it.
     */
    private val mScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Each project selection appends a new project_id entry, and nothing in this class removes
     * entries.
     */
    val mFilterCondition = mutableListOf<ReqPageQuery>()

    /**
     * Sent as "projectId" in every page request; it stays null until a project is chosen, and the
     * request then carries a null value.
     */
    var projectId :String? = null
    override fun initBinding(container: ViewGroup?): FragmentKnowledgeListBinding {
        return FragmentKnowledgeListBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("文件知识库")
        refreshLayout?.setEnableRefresh(true)

        mBinding.btnProjectSelect.setOnClickListener {
            // Passes this.toString() as the request id so that the resulting event can be matched
            // back to this exact fragment instance by the filter below.
            startAct(FragmentContainerActivity::class.java, ProjectSelectFragmet::class.java, this, bundleOf("data" to TransStaffSelect(this.toString(),userId = AppInfo.userId)), -1, null, -1, false)
        }

        lifecycleScope.launch {
            // drop(1) discards the first emission this collector receives, and the id filter keeps
            // only selections that this instance requested.
            CoroutineBus.instance.mBus.drop(1).filterIsInstance<StaffSelectEvent>().filter { it.id == this@KnowledgeListFragment.toString() }.collect {
                mFilterCondition.add(ReqPageQuery("project_id", it.info.id))
                mBinding.txtSelectProject.text = it.info.name
                projectId=it.info.id
                // Runs after projectId is assigned so the reset reload already uses the new
                // project.
                resetAndRefresh()
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->

            val path = initFilePath(mAdapter.data[position].attachment + "")
            // The file type is lowercased before the check, so an upper-case extension such as PNG
            // still selects image preview.
            if (fileTypeList2.contains(FileUtils.getFileType(path).toLowerCase())) {// 如果是图片，走图片预览
                previewImage(ImageBeanDto(list = mutableListOf(ImageBean(path)), idx = 0))
            } else {
                // Nothing happens if storage permission is denied; only a grant continues to the
                // all-files check.
                mRxPermission.requestStorage(requireContext()) {
                    if (it.granted) {
                        requestmanageexternalstorage_Permission(path)
                    }
                }

            }

        }
    }

    /**
     * Android 11 及以上：已有所有文件访问权限则打开文件，否则跳转到授权设置页
     */
    fun requestmanageexternalstorage_Permission(path: String) {
        if (Build.VERSION.SDK_INT >= 30) {
            // When access is missing, the user is sent to the settings page and this call does not
            // open the file.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                startActivityForResult(intent, UniConstant.REQUEST_CODE)
            } else {
                openFile(path)
            }
        } else {
            openFile(path)
        }
    }

    /**
     * 下载失败手动删除文件
     */
    fun downloadFail(url: String){
        // Builds the file name the same way as openFile and uses the same directory passed to
        // DownloadHelper.download, so it removes the file a failed download would have written.
        val file = File(getSavePath(), DownloadHelper.getPathName(url))
        if (file.exists()) {
            Log.e("tag", "删除下载失败文件")
            file.delete()
        }
    }
    /**
     * 文件路径
     */
    private fun initFilePath(attachment: String = ""): String {
        // Parses the attachment text into ImageRes; when parsing yields null the path is empty,
        // otherwise filePath goes through getPhotoPath.
        val imgRes = attachment.let { convertClassEntity(it, ImageRes::class.java) }
        return if (imgRes != null) {
            getPhotoPath(imgRes.filePath  + "")
        } else ""
    }

    /**
     * 文件打开
     */
    private fun openFile(filePathUrl: String) {



        // The local copy is looked up under the same directory and name that download() writes to,
        // so a file downloaded earlier is reused and not fetched again.
        val file: File = File(getSavePath(), DownloadHelper.getPathName(filePathUrl))
        //判断是否有文件
        if (file.exists()) {
            // 判断文件是否为空

            if (file.length()> 0){
                Log.e("tag","如果文件存在"+file.exists())
                try {
                    OpenFileUtil.openFiles(file.toString(), requireActivity(), "com.einwin.louyu.provider")
                } catch (e: java.lang.Exception) {
                    Log.d("tagg", e.toString())
                    toastMessage("没有找到打开该文件的应用程序")
                }
            }else{
                Log.e("tag","删除空文件！！")
                // The empty file is deleted and the file is downloaded again.
                file.delete()
                // The loading dialog shown here is hidden in download's catch or collect block.
                mLoadAction.show("正在加载文件中.....")
                download(filePathUrl)
            }


        } else {

            mLoadAction.show("正在加载文件中.....")
            download(filePathUrl)
        }
    }

    /**
     * 下载
     */
    fun download(url: String) {
        // Each call starts a new job and replaces the reference; an earlier job is not cancelled
        // here.
        mDownloadJob = mScope.launch {
            DownloadHelper.download(url, getSavePath()) { pro, dis ->
                Timber.d("==>progress: $pro $dis")
            }.catch { e ->
                mLoadAction.hide()
                toastMessage(e.message ?: "加载失败")
                downloadFail(url)
            }.collect {
                mLoadAction.hide()
                // ok false means DownloadHelper reported a failure without throwing, and it is
                // handled with the same cleanup as a thrown error.
                if (it.ok) {
                    try {
                        OpenFileUtil.openFiles(it.resultPath, requireActivity(), "com.einwin.louyu.provider")
                    } catch (e: java.lang.Exception) {
                        toastMessage("没有找到打开该文件的应用程序")
                    }

                } else {
                    downloadFail(url)
                    toastMessage(it.errorMessage ?: "加载失败")
                }
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.includeRefreshRecycler.recyclerView
    }

    override fun loadData(reset: Boolean) {
        lifecycleScope.launch {
            val req = mutableMapOf<String, Any?>()
            req.put("projectId",projectId)
            req.put("page",getPageNO(reset))
            req.put("pageSize",pageSize)
            // The API call runs on IO through flowOn; a noAuth result is turned into
            // AppNoAuthException, so it reaches onCaughtException through catch like any other
            // error.
            flow {
                val bean = ServiceFactory.apiService.fileManageList(req)
                if (bean.noAuth) {
                    throw AppNoAuthException(bean.message ?: "未授权受用")
                }
                emit(bean)
            }.flowOn(Dispatchers.IO).composeDeny(true).catch {
                onCaughtException(it)
            }.collect {
                // A false state passes the message to onResultError; null rows become an empty
                // list for addData.
                if (it.state) {
                    addData(reset, it.value?.rows ?: emptyList())
                } else {
                    onResultError(it.message)
                }
            }
        }
    }

    override fun convertChildItem(holder: BaseViewHolder, item: Knowledge) {
        val view = ItemKnowledgeListBinding.bind(holder.itemView)
        with(view) {
            tvTitle.text = item.name
            tvNr.text = item.remark
            tvTime.text = item.creationDate.defFmt()
        }
    }
    fun getSavePath(): String {
        // Root of external storage, used both as the download target and as the place openFile
        // looks for existing copies.
        return Environment.getExternalStorageDirectory().path
    }
    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.includeRefreshRecycler.refreshLayout
    }

    override fun getItemLayoutId() = R.layout.item_knowledge_list

    override fun onDestroy() {
        // Cancelling the scope stops any download still running, so its collector does not call
        // requireActivity() after the fragment is destroyed.
        mScope.cancel()
        super.onDestroy()
    }
}
