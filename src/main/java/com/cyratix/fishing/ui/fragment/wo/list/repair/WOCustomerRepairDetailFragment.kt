/*
 * Shows one customer repair work order and, depending on its state and on `mTransInfo.editAble`,
 * lets the user dispatch it, record how it was handled, or close or forward it. The overridden
 * `handleResult` takes the loaded `ApprovalDetailInfo` and fills the report, recorder, handling,
 * close-approval and return-visit sections. `showInfo` also sets which panels each state shows and
 * wires the three submit-button widgets, all of which go to `submit`. `submit` copies the record
 * into a `RepairOrder` and overlays the form input for the current state. It then uploads the
 * chosen images and posts the order. Two fields are shared across calls: `mTypeSA` holds the three
 * category levels chosen in the dispatch form, and `mComplaintList` caches the dictionary loaded
 * the first time an area or assessment picker opens.
 */
package com.cyratix.fishing.ui.fragment.wo.list.repair

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.cyratix.fishing.bean.result.wo.ApprovalDetailInfo
import com.cyratix.fishing.bean.result.wo.ComplaintInfo
import com.cyratix.fishing.bean.result.wo.ComplainSubmit
import com.cyratix.fishing.bean.result.wo.OrderTaskId
import com.cyratix.fishing.bean.result.wo.RepairOrder
import com.cyratix.fishing.bean.result.wo.ReturnResult
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentWoRepairInfoBinding
import com.cyratix.fishing.helper.M_GSON
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.finishWOAction
import com.cyratix.fishing.helper.logicExt.wo.loadRequestLogic
import com.cyratix.fishing.helper.logicExt.wo.onRepairSelect
import com.cyratix.fishing.helper.logicExt.wo.submitWithFileLogic
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.ui.fragment.wo.common.BaseWOApproveFragment
import com.cyratix.fishing.widget.form.FormPickItem
import com.cyratix.fishing.widget.load.DefLoadingView
import com.google.gson.reflect.TypeToken
import com.torravik.common.ext.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * 客户报修
 */
class WOCustomerRepairDetailFragment : BaseWOApproveFragment<FragmentWoRepairInfoBinding>() {

    /**
     * Passing false for attach leaves adding the root to the framework, so the container only
     * supplies layout parameters.
     */
    override fun initBinding(container: ViewGroup?): FragmentWoRepairInfoBinding {
        return FragmentWoRepairInfoBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The base class uses this view for its loading and error states.
     */
    override fun getLoadingView(): DefLoadingView = mBinding.mLoadingView
    /**
     * The base setup runs first, then the title is set, so the title is not overwritten by base
     * initialisation.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showTitle("客户报修")
    }

    /**
     * A null detail leaves every section as inflated. `showInfo` must run for any state-based
     * panel switching or button wiring to happen.
     */
    override fun handleResult(info: ApprovalDetailInfo?) {
        info?.also {
            showInfo(it)
            showHandleUsr(it)
            showHandleInfo(it)
            showCloseInfo(it)
            showVisitInfo(it)
        }
    }

    /**
     * The close-approval panel appears only when `approvalClose` is present. Status codes map to
     * fixed labels, and any unlisted code shows "未知". The attachment goes through `defString` with
     * "[]" as its default.
     */
    private fun showCloseInfo(info: ApprovalDetailInfo) {
        val closeInfo = info.approvalClose
        if (closeInfo != null) {
            mBinding.pdCloseLayout.visibility = View.VISIBLE
            mBinding.closeStatus.setValue(
                when (closeInfo.status) {
                    "reject" -> "已驳回"
                    "submit" -> "提交审批"
                    "approve" -> "已通过"
                    "in_approval" -> "审批中"
                    else -> "未知"
                }
            )
            mBinding.closeAuditDate.setValue(closeInfo.audit_date.defString(""))
            mBinding.closeApplyUser.setValue(closeInfo.apply_user.defString(""))
            mBinding.closeApplyDate.setValue(closeInfo.apply_date.defString(""))
            mBinding.closeApplyReason.setValue(closeInfo.form_data?.apply_reason.defString(""))
            mBinding.closeImages.initImage(closeInfo.form_data?.attachment.defString("[]"))
        } else {
            mBinding.pdCloseLayout.visibility = View.GONE
        }
    }

    /**
     * Several generic form rows are retitled here (`vUser`, `vMethod`, `type`, `vNight`,
     * `vProperty`, `vContent`), so the layout's own titles do not decide what they show. Each call
     * re-registers every callback on the detail that was passed in.
     */
    private fun showInfo(info: ApprovalDetailInfo) {
        mBinding.topTv.text = "客户报修信息";
        //获取信息
        mBinding.vProject.setValue(info.u_project.defString());//楼盘
        mBinding.vSpecial.setValue(info.grid_name.defString());//网格
        mBinding.vObjectType.setValue(info.building_name.defString());//楼栋
        mBinding.vObject.setValue(info.house_code.defString());//房屋
        //报修人
        mBinding.vUser.setTitle("报修人")
        mBinding.vUser.setValue(info.bx_user.defString())
        mBinding.vPhone.setValue(info.bx_mobile.defString())
        //报修方式
        mBinding.vMethod.setTitle("报修方式")
        mBinding.vMethod.setValue(info.bx_way.defString())
        mBinding.area.setValue(info.bx_area.defString())
        //报修类别
        mBinding.type.setTitle("报修类别")
        // Each level goes through `defString("")` before joining, so a missing middle level leaves
        // an empty segment. For example, levels "水电", null and "灯" give "水电--灯".
        mBinding.type.setValue(listOf(info.bx_cate_lv1, info.bx_cate_lv2, info.bx_cate_lv3).joinToString("-") { it.defString("") })
        //性质评估
        mBinding.vNight.setTitle("性质评估")
        mBinding.vNight.setValue(info.bx_property_ass.defString())
        //区域为户内(indoor)时显示 1.预约日期 2.预约时段
        if (info.bx_area_id == "indoor") {
            mBinding.vSmRq.show(true)
            mBinding.vSmSj.show(true)
            mBinding.vSmRq.setValue(info.bx_appoint_time.defString())
            mBinding.vSmSj.setValue(info.bx_appoint_time_period.defString())
        } else {
            mBinding.vSmRq.show(false)
            mBinding.vSmSj.show(false)
        }

        // A null `night_service` stays null and falls to the `defString` default. "0" reads "否",
        // and any other value reads "是".
        val isWanJian = info.night_service?.let { if ("0" == it) "否" else "是" }
        mBinding.vProperty.setTitle("夜间服务")
        mBinding.vProperty.setValue(isWanJian.defString())
        mBinding.vContent.setTitle("报修内容")
        mBinding.vContent.setValue(info.bx_content.defString())
        mBinding.vFpSj.setValue(info.dispatch_response_time.defString())
        mBinding.vClSj.setValue(info.process_response_time.defString())
        mBinding.vImage.initImage(info.bx_attachment ?: "[]")
        mBinding.timeOut.setValue("${info.c_is_solve}".defString())

        // The user list is fetched again on every tap, filtered by the project id, with "" sent
        // when that id is null. An empty result only shows a toast and opens no dialog. Otherwise
        // the picker's items are replaced and the dialog opens at index 0.
        mBinding.pdUser.registerDialogCallback {
            loadRequestLogic({
                ServiceFactory.woApiService.getUserByConditionRoles(info.u_project_id ?: "")
            }, success = { dto ->
                val listData = dto.value ?: emptyList()
                if (listData.isEmpty()) {
                    toastMessage("被检查组织负责人为空")
                    return@loadRequestLogic
                }
                val dataItem = listData.map { item -> SelectItem(item.name, item.id) }
                mBinding.pdUser.apply {
                    resetDataList(dataItem)
                    showDialog(0)
                }
            })
        }
        // This caps the remark at 400 characters. Pasting 450 characters writes back the first 400
        // (indices 0 to 399) and shows a toast.
        mBinding.pdDesc.registerCallback { content ->
            if (content.length > 400) {
                mBinding.pdDesc.setInputValue(content.substring(0, 400))
                toastMessage("输入的字数超过" + 400 + "个")
            }
        }
        // The same 400-character cap applies to the handling-result text, which `submit` requires
        // in the dealing state.
        mBinding.edHandleResult.registerCallback { content ->
            if (content.length > 400) {
                mBinding.edHandleResult.setInputValue(content.substring(0, 400))
                toastMessage("输入的字数超过" + 400 + "个")
            }
        }

        //根据工单状态显示对应布局
        when (info.state) {
            "dealing" -> {
                // In the dealing state the handling form shows only when the task is editable.
                // Otherwise only the read-only dispatch info stays visible.
                mBinding.pdInfoLayout.visibility = View.VISIBLE
                if (mTransInfo.editAble) {
                    //当前处于处理中
                    mBinding.stuff.visibility = View.VISIBLE
                    mBinding.handleLayout.visibility = View.VISIBLE
                    // Images picked here return through `onActivityResult` below, which forwards
                    // every result to this widget. `submit` later reads its selection for upload.
                    mBinding.editEdHandleImg.initImage(10001, 6, "[]") { this@WOCustomerRepairDetailFragment }
                    mBinding.edHandleFeedBack.visibility = View.GONE
                    mBinding.handleResultLayout.visibility = View.GONE
                    //处理按钮
                    mBinding.vSubmitDealingHandle.visibility = View.VISIBLE

                    //上传工时
                    mBinding.repairTime.visibility = View.VISIBLE
                    //是否超天
                    mBinding.timeOut.visibility = View.VISIBLE
                    //联人处理
                    mBinding.joinPeople.visibility = View.VISIBLE
                } else {
                    mBinding.handleLayout.visibility = View.GONE
                    mBinding.handleResultLayout.visibility = View.GONE
                }
            }

            "for_confirm" -> {
                // In the for-confirm state the read-only area, category, assessment and
                // night-service rows are hidden, because `showSelectView` shows editable pickers
                // for the same values.
                mBinding.pdInfoLayout.visibility = View.GONE
                if (mTransInfo.editAble) {
                    mBinding.pdLayout.visibility = View.VISIBLE
                    mBinding.vSubmitFcloseHandle.visibility = View.VISIBLE
                    mBinding.area.visibility = View.GONE
                    mBinding.handleResultLayout.visibility = View.GONE
                    mBinding.type.visibility = View.GONE
                    mBinding.vNight.visibility = View.GONE
                    mBinding.vProperty.visibility = View.GONE
                    /** 选择信息 */
                    showSelectView(info)
                } else {
                    mBinding.pdLayout.visibility = View.GONE
                    mBinding.handleResultLayout.visibility = View.GONE
                }
            }

            "return_visit" -> {
                // Return-visit and closed states both show handling results and the visit panel
                // read-only, with the generic submit bar hidden. A state outside the four handled
                // cases keeps the inflated visibilities.
                mBinding.handleResultLayout.visibility = View.VISIBLE
                mBinding.vSubmitHandle.visibility = View.GONE
                mBinding.pdInfoLayout.visibility = View.VISIBLE
                mBinding.returnVisitLayout.visibility = View.VISIBLE
            }

            "closed" -> {
                mBinding.vSubmitHandle.visibility = View.GONE
                mBinding.handleResultLayout.visibility = View.VISIBLE
                mBinding.pdInfoLayout.visibility = View.VISIBLE
                mBinding.returnVisitLayout.visibility = View.VISIBLE
            }
        }
        // All three submit bars call `submit` with the same captured `info`, so the bar pressed
        // does not change the payload. `submit` branches only on `info.state`.
        mBinding.vSubmitHandle.registerCallback {
            //处理提交
            submit(info)
        }
        mBinding.vSubmitHandle.onCloseClick {
            handleClose()
        }
        mBinding.vSubmitHandle.onForwardClick {
            handleForward()
        }
        //待确认时的提交按钮
        mBinding.vSubmitFcloseHandle.hideReply()
        mBinding.vSubmitFcloseHandle.registerCallback {
            //处理提交
            submit(info)
        }
        mBinding.vSubmitFcloseHandle.onFCloseClick {
            handleClose()
        }
        //处理中的提交按钮
        mBinding.vSubmitDealingHandle.registerCallback {
            //处理提交
            submit(info)
        }
        mBinding.vSubmitDealingHandle.onCloseClick {
            handleClose()
        }
        mBinding.vSubmitDealingHandle.onForwardClick {
            handleForward()
        }
    }

    /**
     * 选择信息
     */
    private fun showSelectView(info: ApprovalDetailInfo) {
        // This builds the dispatch pickers for the for-confirm state: area, the three-level
        // category, the hidden assessment, and night service.
        mBinding.selectLayout.visibility = View.VISIBLE
        //选择框
        mBinding.select1.apply {
            initCheckType(
                this, if (!info.bx_area_id.isNullOrEmpty()) {
                    SelectItem(info.bx_area.defString(""), info.bx_area_id.defString(""))
                } else null
            )
            // Confirming a new area clears the category picker and `mTypeSA`, so categories chosen
            // under the old area are not submitted. After that, `submit` sends null category
            // levels unless a new choice refills the array.
            registerConfirmCallback {
                mBinding.select2.resetDataList(emptyList(), position = -1)
                mTypeSA.clear()
            }
        }
        //选择内容
        mBinding.select2.apply {
            // The array is seeded with the record's current levels at keys 0, 1 and 2. If the user
            // never touches the category picker, `submit` sends these existing values back.
            mTypeSA.put(
                0, RepairType().apply {
                    dataKey = info.bx_cate_lv1_id.defString("")
                    dataName = info.bx_cate_lv1.defString("")
                })
            mTypeSA.put(
                1, RepairType().apply {
                    dataKey = info.bx_cate_lv2_id.defString("")
                    dataName = info.bx_cate_lv2.defString("")
                })
            mTypeSA.put(
                2, RepairType().apply {
                    dataKey = info.bx_cate_lv3_id.defString("")
                    dataName = info.bx_cate_lv3.defString("")
                })
            setTitle("报修类别", true)
            // The area is passed as a lambda, so `select1`'s value is read when `onRepairSelect`
            // calls it rather than captured now.
            onRepairSelect(mTypeSA, "请选择报修区域") { mBinding.select1.getSelectValue()?.value }
        }
        //性质评估
        mBinding.select3.apply {
            // The assessment picker is hidden, but it still gets its default value, so `submit`
            // sends the record's existing assessment through `selectEstimate`.
            this.visibility = View.GONE
            initCheckType(
                this, if (!info.bx_property_ass_id.isNullOrEmpty()) {
                    SelectItem(info.bx_property_ass.defString(""), info.bx_property_ass_id.defString(""))
                } else null
            )
        }
        //夜间服务
        mBinding.select4.apply {
            // Option values are "1" for yes and "0" for no. Index 1 ("否") is preselected only when
            // the record holds "0", and null or any other value preselects "是".
            resetDataList(
                listOf(
                    SelectItem("是", "1"),
                    SelectItem("否", "0"),
                ),
                position = if ("0" == info.night_service) 1 else 0
            )
            registerDialogCallback { showDialog() }
        }
    }

    /**
     * Keys 0 to 2 hold category levels one to three. `submit` reads them by key, and a missing key
     * yields null.
     */
    private val mTypeSA = SparseArray<RepairType>()
    /**
     * This is the dictionary cache shared by the area and assessment pickers. While it is empty,
     * each picker tap triggers a load.
     */
    private val mComplaintList = mutableListOf<ComplaintInfo>()
    /**
     * A preset value is applied only when the record has one. The dialog opens directly once the
     * dictionary is cached and otherwise waits for `loadComplaintList`.
     */
    private fun initCheckType(pickItem: FormPickItem, selectItem: SelectItem?) {
        if (selectItem != null) {
            pickItem.setDefaultValue(selectItem)
        }
        pickItem.registerDialogCallback {
            //加载类别信息
            if (mComplaintList.isEmpty()) {
                loadComplaintList(pickItem)
            } else {
                pickItem.showDialog()
            }
        }
    }

    /**
     * On success, the cache is replaced and both the area and assessment pickers are refilled from
     * it before the tapped picker's dialog opens. An empty response shows a toast and leaves the
     * cache empty, so the next tap retries.
     */
    private fun loadComplaintList(pickItem: FormPickItem) {
        loadRequestLogic({
            ServiceFactory.woApiService.getComplaintList()
        }, success = { dto ->
            val listData = dto.value ?: emptyList()
            if (listData.isEmpty()) {
                toastMessage("数据为空")
                return@loadRequestLogic
            } else {
                mComplaintList.clear()
                mComplaintList.addAll(listData)
                initDefItem(mBinding.select1, "repair_area")
                initDefItem(mBinding.select3, "repair_nature_assessment")
                pickItem.showDefDataDialog()
            }
        })
    }

    /**
     * This looks up the dictionary group whose `keyName` matches, turns its entries into name/key
     * items, and keeps the picker's current value selected. If no group matches, the picker gets
     * an empty list.
     */
    private fun initDefItem(pickItem: FormPickItem, keyName: String) {
        val keyList = mComplaintList.firstOrNull {
            it.keyName == keyName
        }?.keyList ?: emptyList()
        pickItem.resetDataListDefValue(keyList.map {
            SelectItem(it.name.defString(""), it.key.defString(""))
        }, value = pickItem.getSelectValue()?.value ?: "")
    }

    //提交表单
    private fun submit(info: ApprovalDetailInfo) {
        /** 公共参数 */
        val forwardItem = mBinding.pdUser.getSelectValue()
        // Selections and inputs are read once up front. Nullable ones stay null when nothing is
        // chosen, and only the checks below reject them.
        val selectType = mBinding.select1.getSelectValue()//区域
        val selectRepairType = mBinding.select2.getSelectValue()//报修类别
        val selectEstimate = mBinding.select3.getSelectValue()//性质预估
        val selectService = mBinding.select4.getSelectValue()//夜间服务
        val remark = mBinding.pdDesc.getInputValue()
        val handleImg = mBinding.editEdHandleImg
        val handleResult = mBinding.edHandleResult.getInputValue()
        val workHours = mBinding.repairTime.getInputValue()
        val helpHandler = mBinding.joinPeople.getInputValue()

        // The whole record is copied into the payload, so fields the form does not edit are sent
        // back unchanged. The state branches below overwrite only the edited fields.
        val target = RepairOrder(
            assign_grab_user = forwardItem?.name,
            assign_grab_user_id = forwardItem?.value,
            pd_remark = info.pd_remark,
            state = info.state,
            wx_build_id = info.wx_build_id,
            building_name = info.building_name,
            bx_code = info.bx_code,
            id_ = info.id_,
            anonymous = info.anonymous,
            c_deadline_time = info.c_deadline_time,
            bx_time = info.bx_time,
            handle_cont = info.handle_cont,
            state_name = info.state_name,
            bx_appoint_time = info.bx_appoint_time,
            bx_appoint_time_period_id = info.bx_appoint_time_period_id,
            bx_appoint_time_period = info.bx_appoint_time_period,
            bx_area_id = info.bx_area_id,
            bx_area = info.bx_area,
            bx_area_dictionary = info.bx_area_dictionary,
            bx_cate_lv3_id = info.bx_cate_lv3_id,
            bx_cate_lv3 = info.bx_cate_lv3,
            bx_cate_lv2 = info.bx_cate_lv2,
            bx_cate_lv1_id = info.bx_cate_lv1_id,
            bx_cate_lv1 = info.bx_cate_lv1,
            bx_cate_lv2_id = info.bx_cate_lv2_id,
            bx_content = info.bx_content,
            bx_dk_id = info.bx_dk_id,
            bx_dk = info.bx_dk,
            bx_house_id = info.bx_house_id,
            bx_house = info.bx_house,
            bx_mobile = info.bx_mobile,
            bx_property_ass_id = info.bx_property_ass_id,
            bx_property_ass = info.bx_property_ass,
            bx_user = info.bx_user,
            bx_way_id = info.bx_way_id,
            bx_way = info.bx_way,
            night_service = info.night_service,
            night_service_name = info.night_service_name,
        )
        /** 处理参数 */
        if (info.state == "for_confirm") {
            // Dispatch requires a handler, a category selection and a night-service choice, and
            // each missing one stops with a toast. The category actually sent comes from
            // `mTypeSA`, not from `repairType`. Area and assessment may be null.
            val chargeUser = forwardItem ?: let {
                toastMessage("请选择派单人员");return@submit
            }
            val repairType = selectRepairType ?: let {
                toastMessage("请选择报修类别");return@submit
            }
            val nigthtSer = selectService ?: let {
                toastMessage("请选择夜间服务");return@submit
            }
            // `SparseArray.get` returns null for an absent key, which happens after an area change
            // clears the array.
            val type1 = mTypeSA[0]
            val type2 = mTypeSA[1]
            val type3 = mTypeSA[2]
            target.apply {
                bx_cate_lv1 = type1?.dataName
                bx_cate_lv1_id = type1?.dataKey
                bx_cate_lv2 = type2?.dataName
                bx_cate_lv2_id = type2?.dataKey
                bx_cate_lv3 = type3?.dataName
                bx_cate_lv3_id = type3?.dataKey

                assign_grab_user = chargeUser.name
                assign_grab_user_id = chargeUser.value
                pd_remark = remark

                // `edit` is set to true only on this dispatch path.
                edit = true
                bx_area = selectType?.name
                bx_area_id = selectType?.value
                bx_property_ass = selectEstimate?.name
                bx_property_ass_id = selectEstimate?.value
                night_service = nigthtSer.value
                night_service_name = nigthtSer.name
            }
        } else if (info.state == "dealing") {
            // The dealing path requires a handling result. Man-hours, joint processor and
            // materials are sent as read, even when empty.
            if (handleResult.isEmpty()) {
                toastMessage("请输入处理结果");return@submit
            }
            val values = mBinding.stuff.getValues()
            target.apply {
                handle_result = handleResult
                handle_man_hour = workHours
                joint_processor = helpHandler
                sub_repair_materials = values
            }
        }
        /** 提交 */
        submitWithFileLogic(handleImg.getSelectImage(),
            { dto ->
                target.handle_attach = dto
                // The images are uploaded first. The upload result is stored in `handle_attach`
                // before the order is posted on the IO dispatcher, so the order carries the
                // attachment reference.
                flow {
                    val result = ServiceFactory.woApiService.repairSubmitDone(
                        ComplainSubmit(
                            values = target,
                            dateInfo = OrderTaskId(mTransInfo.taskId)
                        )
                    )
                    // A no-auth response becomes an `AppNoAuthException` instead of being emitted,
                    // so the success callback does not run for it.
                    if (result.noAuth) {
                        throw AppNoAuthException(result.message ?: "未授权受用")
                    }
                    emit(result)
                }.flowOn(Dispatchers.IO).composeDeny(true)
            }, success = { dto ->
                toastMessage(dto.message ?: "提交成功")
                finishWOAction()
            }
        )
    }

    /**
     * 显示处理人
     */
    private fun showHandleUsr(info: ApprovalDetailInfo) {
        // This shows the recorder and the dispatch remark read-only.
        mBinding.pdUserNoe.setValue(info.bx_recorder.defString())
        mBinding.pdPsNoe.setValue(info.pd_remark.defString())
    }

    /**
     * 显示处理信息
     */
    private fun showHandleInfo(info: ApprovalDetailInfo) {
        // Only a paid flag equal to 0 reads "否". A null or any other value reads "是".
        mBinding.edHandleResult1.setValue(if (info.handle_is_paid == 0) "否" else "是")
        mBinding.edHandleResult2.setValue(info.handle_man_hour.defString())
        mBinding.edHandleResult3.setValue(info.c_deadline_timeout.defString())
        // The materials list is shown read-only, with adding and prices hidden. Each material
        // becomes a `StuffItem`, with its `MEINS` field used as the unit.
        mBinding.edHandleResult4.hideAdd()
        mBinding.edHandleResult4.hidePrice()
        info.sub_repair_materials?.forEach {
            val item = WOCustomerRepairStuffDialog.StuffItem()
            item.count = it.quantity
            item.name = it.name
            item.total = it.total_price
            item.unit = it.MEINS
            item.price = it.price
            mBinding.edHandleResult4.onAdd(item)
        }
        mBinding.edHandleResult5.setValue(info.joint_processor.defString())
        mBinding.edHandleResult6.setValue(info.pd_remark.defString())
        //附件图片
        mBinding.vHandleResultImage.initImage(info.handle_attach.defString("[]"))
    }

    /**
     * 显示回访信息
     */
    private fun showVisitInfo(info: ApprovalDetailInfo) {
        // A null or empty `return_result` shows the no-visit state. Otherwise the time, score
        // (null becomes 0) and user are shown, and the result text is parsed as a JSON list.
        val returnResult = info.return_result
        if (returnResult.isNullOrEmpty()) {
            mBinding.edReturnVisitNoe.noVisit(true)
        } else {
            mBinding.edReturnVisitNoe.noVisit(false)
            mBinding.edReturnVisitNoe.setTime(info.return_time)
            mBinding.edReturnVisitNoe.setRating(info.return_score?.toFloat() ?: 0f)
            mBinding.edReturnVisitNoe.setUser(info.return_user)
            // Blank text or a parse failure leaves `data` null, and the failure is only logged, so
            // the description is left unset.
            val data: MutableList<ReturnResult>? = if (returnResult.isNotBlank()) {
                try {
                    M_GSON.fromJson(returnResult, object : TypeToken<MutableList<ReturnResult>>() {}.type)
                } catch (e: Exception) {
                    Timber.d(e, "==>convert error")
                    null
                }
            } else null
            data?.also {
                // Names are joined with a trailing space after each one. For example, items named
                // "满意" and "及时" give "满意 及时 ".
                var descAll = ""
                it.forEach { item ->
                    descAll += item.name + " "
                }
                mBinding.edReturnVisitNoe.setDesc(descAll)
            }
        }

    }

    //拍照结果回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the handling-image widget, which started the photo request.
        mBinding.editEdHandleImg.onActivityResult(requestCode, resultCode, data)
    }

}
