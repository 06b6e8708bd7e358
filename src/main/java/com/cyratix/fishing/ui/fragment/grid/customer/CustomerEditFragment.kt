/*
 * Creates or edits a customer record on one form: it reads a TransCustomerAction argument, loads
 * dictionary entries and, in edit mode, the stored customer, fills the form widgets, and submits
 * an add or edit request. loadData feeds onGetResult, which must fill mKeyDictMap before any
 * widget selection, because selectDefItem and getCarmeTypeList read their options from that map.
 * The scan path runs from the llSm click through photoTake and onActivityResult (request code
 * 3001) to ocrRz, which checks the OCR result with judgment before it prefills identity fields and
 * locks them through setIsEditOrClickable. Submission goes from onSubmit's required-field checks
 * to onSubmit2, and a 50123 reply can re-enter onSubmit2 with confirmApply set. ocrId from a
 * successful scan and customerInfo from loading are kept as fragment state and used by the later
 * submit and scan steps.
 */
package com.cyratix.fishing.ui.fragment.grid.customer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.biz.SingleEntity
import com.cyratix.fishing.bean.event.CustomerEditEvent
import com.cyratix.fishing.bean.request.ReqCustomerEdit
import com.cyratix.fishing.bean.result.customer.CustomerInfo
import com.cyratix.fishing.bean.result.customer.CustomerOcr
import com.cyratix.fishing.bean.result.wo.ComplaintInfo
import com.cyratix.fishing.bean.result.wo.ComplaintProperty
import com.cyratix.fishing.bean.transfer.TransCustomerAction
import com.cyratix.fishing.bean.widget.SelectItem
import com.cyratix.fishing.databinding.FragmentCustomerEditBinding
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.bus.CoroutineBus
import com.cyratix.fishing.helper.captcha.CaptchaHandleHelper
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.dateParse5
import com.cyratix.fishing.helper.ext.defString
import com.cyratix.fishing.helper.ext.fixKeyBoardScroll
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.image.PhotoChooseHelper
import com.cyratix.fishing.helper.image.getImageCache
import com.cyratix.fishing.helper.image.photoTake
import com.cyratix.fishing.helper.logicExt.customer.selectCustomerDefItem
import com.cyratix.fishing.helper.logicExt.customer.selectItemList
import com.cyratix.fishing.helper.logicExt.getCompressFile
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.permission.requestCamera
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.widget.customer.CustomerSelectItem
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class CustomerEditFragment : BaseFragment<FragmentCustomerEditBinding>() {

    /**
     * Assigned in initView from the "data" argument; every member that reads mIsAdd, houseId,
     * customerId or divideId depends on initView having run first, and a lateinit read before that
     * throws.
     */
    private lateinit var mData: TransCustomerAction
    /**
     * Re-read from mData on every access; it chooses the title, whether the customer is fetched,
     * which id goes into the request and whether the add or edit request is sent.
     */
    private val mIsAdd get() = mData.addFlag

    override fun initBinding(container: ViewGroup?): FragmentCustomerEditBinding {
        return FragmentCustomerEditBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument finishes the host activity, and the return leaves
        // initView before any listener, title or load is set up.
        mData =
            arguments?.getSerializable("data") as? TransCustomerAction ?: run {
                requireActivity().finish(); return
            }
        showTitle(if (mIsAdd) "新增客户" else "设置客户信息")
        mBinding.mScrollView.fixKeyBoardScroll()
        // The loading view's retry calls loadData again, so a failed dictionary or customer load
        // can be repeated in place.
        mBinding.mLoadingView.registerRequest { loadData() }
        setlisten()
        loadData()
    }

    var isCarme = false

    private fun setlisten() {
        // The camera starts only when vExtraCardType has a selected value, because ocrRz sends
        // that value as the OCR type; otherwise the second type selector is filled from
        // getCarmeTypeList, preselecting the customer's stored type or "Identification", and
        // shown.
        mBinding.llSm.setOnClickListener {
            val selectValue = mBinding.vExtraCardType.getSelectValue()
            if (selectValue?.value != null) {
                photoTake()
            } else {
                mBinding.vExtraCardType2.selectItemList(getCarmeTypeList(), customerInfo?.credentialsType, "Identification")
                mBinding.vExtraCardType2.showDialog()
                mBinding.vExtraCardType2.registerConfirmCallback {
                }

            }
        }
        // The lambda reads the phone field each time it is invoked, so the helper gets the number
        // as typed at that moment rather than at setup.
        mCaptchaHelper = CaptchaHandleHelper(requireActivity(), mBinding.tvSm, 1) { mBinding.vBasePhone.getInputValue().toString() }
    }

    /**
     * Returns without action if camera permission is denied; on grant, the two-argument call
     * resolves to the imported photoTake extension, with the image cache file as the target and
     * 3001 as the request code.
     */
    fun photoTake() {
        mRxPermission.requestCamera(requireContext()) { result ->
            if (!result.granted) return@requestCamera
            this@CustomerEditFragment.photoTake(requireContext().getImageCache(), 3001)
        }
    }

    /**
     * Only RESULT_OK with code 3001 is handled, and the photo is read back from getImageCache
     * rather than from the intent, so this path must match the target passed in photoTake.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3001 -> {
                    val path = requireContext().getImageCache().absolutePath
                    ocrRz(path)
                }
            }
        }
    }

    /**
     * Set only when an OCR result passes judgment, then sent with the submit request; a later scan
     * that fails judgment leaves the earlier id in place.
     */
    internal var ocrId: String? = null
    private fun ocrRz(path: String) {
        // Shows the loading view, compresses the photo, uploads it as multipart field "file", and
        // passes the selected credential type as the "type" query parameter.
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            val s = mBinding.vExtraCardType.getSelectValue()?.value
            val compressFile = getCompressFile(requireContext(), path)
            val part = MultipartBody.Part.createFormData("file", compressFile.name, compressFile.asRequestBody())
            val s1 = "/mdm-center/api/mdm/v1/owner/ocr?type=" + s
            ocrSimpleRequest(s1, part)
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mBinding.mLoadingView.onOK()
                    toastMessage(it.message.toString())
                }
                .collect { dto ->
                    if (dto.state) {
                        mBinding.mLoadingView.onOK()
                        if (judgment(defString(dto?.value?.credentialsType, ""), dto.value)) {
                            ocrId = dto.value?.ocrId
                            mBinding.vBaseName.setInputValue(defString(dto?.value?.name, ""))
                            mBinding.vBaseSex.selectDefItem("xb", dto?.value?.gender)
                            mBinding.vExtraCardNum.setInputValue(defString(dto?.value?.credentialsNo, ""))
                            // The birth date is parsed with dateParse5 from the OCR string before
                            // it goes into the date widget.
                            mBinding.vBaseBirth.initDate(dateParse5(dto?.value?.birthdate))
                            // The third argument goes through selectDefItem as elseKey, next to
                            // the recognised value.
                            mBinding.vExtraNation.selectDefItem("nationality", dto?.value?.nationality, "HanChinese")
                            mBinding.vExtraCitizen.selectDefItem("Country", dto?.value?.country, "China")
                            mBinding.vExtraLocation.setInputValue(defString(dto?.value?.homeTown, ""))
                            mBinding.vExtraResidence.setInputValue(defString(dto?.value?.householdLocation, ""))
                            // Locks exactly the widgets that setIsEditOrClickable assigns to the
                            // recognised credential type, so the scanned values cannot be edited
                            // afterwards.
                            setIsEditOrClickable(false, dto?.value?.credentialsType)
                        } else {
                            toastMessage("识别失败,重新失败")
                        }


                    } else {
                        mBinding.mLoadingView.onOK()
                        toastMessage(dto.message.toString())
                    }


                }

        }
    }

    /**
     * The positions matter: judgment and setIsEditOrClickable compare against fixed indices, and
     * index 0 is also the default card type in onGetResult.
     */
    private val credentialsTypeList =
        arrayOf("Identification", "HouseholdRegister", "Passport", "twjmlwndtxz", "gatxz")

    /**
     * Returns true only if customerOcr is non-null and every field required for the given type is
     * non-null. Example: "Passport" (index 2) needs name, gender, credentialsNo, birthdate and
     * country, but not nationality; any other unlisted type, including null, needs only name,
     * gender, credentialsNo and nationality. For Identification, HouseholdRegister and the last
     * two types, the required fields are the same ones setIsEditOrClickable then locks.
     */
    internal fun judgment(type: String?, customerOcr: CustomerOcr?): Boolean {
        if (credentialsTypeList[0] == type) {
            return customerOcr != null && customerOcr.name != null && customerOcr.gender != null && customerOcr.credentialsNo != null && customerOcr.nationality != null &&
                    customerOcr.birthdate != null && customerOcr.householdLocation != null
        } else if (credentialsTypeList[1] == type) {
            return customerOcr != null && customerOcr.name != null && customerOcr.gender != null && customerOcr.credentialsNo != null && customerOcr.nationality != null &&
                    customerOcr.birthdate != null && customerOcr.homeTown != null
        } else if (credentialsTypeList[2] == type) {
            return customerOcr != null && customerOcr.name != null && customerOcr.gender != null && customerOcr.credentialsNo != null &&
                    customerOcr.birthdate != null && customerOcr.country != null
        } else if (credentialsTypeList[3] == type || credentialsTypeList[4] == type) {
            return customerOcr != null && customerOcr.name != null && customerOcr.gender != null && customerOcr.credentialsNo != null &&
                     customerOcr.birthdate != null
        } else {
            return customerOcr != null && customerOcr.name != null && customerOcr.gender != null && customerOcr.credentialsNo != null && customerOcr.nationality != null
        }
    }


    /**
     * Requested in one call as the comma-joined string
     * "xb,ProprietorKind,MaritalStatus,Education,Country,nationality,credentials_type";
     * getCarmeTypeList reads index 6, so the order has to stay.
     */
    private val mQueryDict = arrayOf(
        "xb",
        "ProprietorKind",
        "MaritalStatus",
        "Education",
        "Country",
        "nationality",
        "credentials_type"
    )

    /**
     * Combines the dictionary flow with the customer flow, so collect sees a pair only after both
     * have emitted. A false dictionary state shows its message or the fallback text; any exception
     * from either flow, including the AppException thrown in getUserInfoFlow, reaches onError
     * through catch.
     */
    private fun loadData() {
        lifecycleScope.launch {
            mBinding.mLoadingView.onLoad()
            mQueryDict.joinToString(",").dictSimpleRequest()
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .combine(getUserInfoFlow()) { t1, t2 -> Pair(t1, t2) }
                .catch { mBinding.mLoadingView.onError(it) }
                .collect { pair ->
                    val t1 = pair.first
                    val t2 = pair.second
                    if (t1.state) {
                        mBinding.mLoadingView.onOK()
                        onGetResult( t1.value ?: emptyList(), t2.entity)

                    } else {
                        mBinding.mLoadingView.onError(AppException(t1.message ?: "数据字典有误"))
                    }
                }
        }
    }

    /**
     * In add mode no customer request is made, and an empty SingleEntity is emitted at once so the
     * combine in loadData can proceed. In edit mode a false state is turned into an AppException.
     */
    private suspend fun getUserInfoFlow(): Flow<SingleEntity<CustomerInfo>> {
        return if (mIsAdd) {
            flowOf(SingleEntity())
        } else {
            customerSimpleRequest(this).flowOn(Dispatchers.IO).composeDeny(true)
                .map { dto ->
                    if (!dto.state) throw AppException(dto.message ?: "用户数据异常")
                    SingleEntity(dto?.value)
                }
        }
    }

    /**
     * Filled by onGetResult with one entry per mQueryDict key. It stays empty until a load
     * succeeds, and every dictionary-backed selection and the scan type list read from it.
     */
    private val mKeyDictMap = mutableMapOf<String, List<ComplaintProperty>>()
    /**
     * Held after loading so the scan button can preselect the stored credential type.
     */
    var customerInfo: CustomerInfo? = null
    private var mCaptchaHelper: CaptchaHandleHelper? = null
    private var mChooseHelper: PhotoChooseHelper? = null

    /**
     * Stores the customer, then fills mKeyDictMap before touching any widget, since selectDefItem
     * reads it. A key absent from dictList maps to an empty list rather than staying unset. The
     * verification blocks run last so they can lock fields that were just filled.
     */
    internal fun onGetResult(dictList: List<ComplaintInfo>, customerInfo: CustomerInfo? = null) {
        this.customerInfo = customerInfo
        mQueryDict.forEach { key ->
            val values = dictList.find { it.keyName == key }?.keyList ?: emptyList()
            mKeyDictMap[key] = values
        }

        mBinding.vBaseName.setInputValue(defString(customerInfo?.name, ""))
        mBinding.vBaseSex.selectDefItem("xb", customerInfo?.gender)
        mBinding.vBasePhone.setInputValue(defString(customerInfo?.cellphone, ""))
        mBinding.vBasePhone2.setInputValue(defString(customerInfo?.cellphone2, ""))
        mBinding.vBasePhone3.setInputValue(defString(customerInfo?.cellphone3, ""))
        mBinding.vBaseBirth.initDate(dateParse5(customerInfo?.birthdate))
        mBinding.vBaseId.selectDefItem("ProprietorKind", customerInfo?.kind)
        mBinding.vBaseMarry.selectDefItem("MaritalStatus", customerInfo?.maritalState)
        mBinding.vBaseEdu.selectDefItem("Education", customerInfo?.education)
        // Selects index 1 of list only when isRecceptBill is "1"; any other value, including null,
        // selects index 0.
        mBinding.vBaseReceiver.resetDataList(list, if (customerInfo?.isRecceptBill == "1") 1 else 0)
        mBinding.vBaseReceiver.registerDialogCallback {
        }
        mBinding.vContactPhone.setInputValue(defString(customerInfo?.telephone, ""))
        mBinding.vContactWx.setInputValue(defString(customerInfo?.wechat, ""))
        mBinding.vContactQq.setInputValue(defString(customerInfo?.qq, ""))
        mBinding.vContactMail.setInputValue(defString(customerInfo?.email, ""))
        mBinding.vExtraCitizen.selectDefItem("Country", customerInfo?.country, "China")
        mBinding.vExtraLocation.setInputValue(defString(customerInfo?.homeTown, ""))
        mBinding.vExtraNation.selectDefItem("nationality", customerInfo?.nationality, "HanChinese")
        mBinding.vExtraResidence.setInputValue(defString(customerInfo?.householdLocation, ""))
        // credentialsTypeList[0] is passed as the fallback key for the card type selector.
        mBinding.vExtraCardType.selectDefItem("credentials_type",
            customerInfo?.credentialsType,
            credentialsTypeList[0]
        )
        // For an already-verified customer, confirming a card type unlocks all eight identity
        // widgets through the "All" branch, so they can be corrected for the new type.
        mBinding.vExtraCardType.registerConfirmCallback {
            if (customerInfo?.idCheckState == "1") {
                setIsEditOrClickable(true, "All")
            }
        }
        mBinding.vExtraCardNum.setInputValue(defString(customerInfo?.credentialsNo, ""))
        mBinding.vExtraAddress.setInputValue(defString(customerInfo?.commAddress, ""))

        mBinding.btnSubmit.registerCallback {
            onSubmit()
        }
        // A verified identity locks the fields belonging to the stored credential type and
        // switches the badge to the verified icon, text and background.
        if (customerInfo?.idCheckState == "1") {
            setIsEditOrClickable(false, customerInfo?.credentialsType)
            mBinding.ivRz.setImageResource(R.mipmap.ic_grid_yrz)
            mBinding.tvRz.text = "已认证"
            mBinding.tvRz.setTextColor(Color.WHITE)
            mBinding.llRz.setBackgroundResource(R.drawable.shape_yrz)
        }
        if (customerInfo?.phoneCheckState == "1") {
            mBinding.ivRz2.setImageResource(R.mipmap.ic_grid_yrz)
            mBinding.tvRz2.text = "已认证"
            mBinding.tvRz2.setTextColor(Color.WHITE)
            mBinding.llRz2.setBackgroundResource(R.drawable.shape_yrz)
        }
        // While an identity application is pending, the identity fields and the type selector are
        // locked and the scan button is hidden, so no new OCR can start.
        if (customerInfo?.idCheckApplying == true) {
            setIsEditOrClickable(false, customerInfo?.credentialsType)
            mBinding.vExtraCardType.setIsClickableOrColor(false, color = R.color.colorMainTheme)
            mBinding.llSm.visibility=View.GONE
        }

        // While a phone application is pending, the phone field is read-only and the captcha
        // trigger cannot be clicked.
        if (customerInfo?.phoneCheckApplying == true) {
            mBinding.vBasePhone.setIsEditOrColor(false,R.color.colorMainTheme)
            mBinding.tvSm.isClickable=false
        }


    }

    /**
     * Options for vBaseReceiver: its selected value, "0" or "1", is sent as the receiver field,
     * and onGetResult picks the option by index.
     */
    val list = listOf(SelectItem("否 ", "0"), SelectItem("是", "1"))


    /**
     * The "All" branch sets all eight identity widgets with txtPrimary; each typed branch sets
     * only the widgets for that credential with colorMainTheme. A null or unknown type falls into
     * the last branch, which covers name, sex and card number.
     */
    internal fun setIsEditOrClickable(isEditOrClickable: Boolean, type: String?) {
        if ("All" == type) {
            mBinding.vBaseName.setIsEditOrColor(isEditOrClickable, color = R.color.txtPrimary)
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
            mBinding.vBaseBirth.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
            mBinding.vExtraNation.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
            mBinding.vExtraResidence.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )

            mBinding.vExtraLocation.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
            mBinding.vExtraCitizen.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.txtPrimary
            )
        } else if (credentialsTypeList[0] == type) {
            mBinding.vBaseName.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseBirth.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraNation.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraResidence.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
        } else if (credentialsTypeList[1] == type) {
            mBinding.vBaseName.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseBirth.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraNation.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraLocation.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
        } else if (credentialsTypeList[2] == type) {
            mBinding.vBaseName.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseBirth.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraNation.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )

            mBinding.vExtraCitizen.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
        } else if (credentialsTypeList[3] == type || credentialsTypeList[4] == type) {
            mBinding.vBaseName.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseBirth.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
        } else {
            mBinding.vBaseName.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vBaseSex.setIsClickableOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
            mBinding.vExtraCardNum.setIsEditOrColor(
                isEditOrClickable,
                color = R.color.colorMainTheme
            )
        }

    }

    /**
     * Checks name, sex, card number and phone in that order. The first one missing shows its
     * message and stops; only when all four are filled does the request go out, without
     * confirmApply.
     */
    private fun onSubmit() {
        if (mBinding.vBaseName.getInputValue().isBlank()) toastMessage("请输入姓名")
        else if (mBinding.vBaseSex.getSelectValue() == null) toastMessage("请选择性别")
        else if (mBinding.vExtraCardNum.getInputValue().isBlank()) toastMessage("请填写证件号码")
        else if (mBinding.vBasePhone.getInputValue().isBlank()) toastMessage("请填写联系电话")
        else {
            onSubmit2(false)
        }

    }

    /**
     * houseId is sent only when adding and customerId only when editing, with the other set to
     * null. The birth date is formatted with AppExt.dateFmt5 or sent as null, and confirmApply is
     * true or null.
     */
    internal fun onSubmit2(confirmApply: Boolean) {
        val houseId = if (mIsAdd) mData.houseId else null
        val customerId = if (!mIsAdd) mData.customerId else null
        lifecycleScope.launch {
            mLoadAction.show()
            val req = ReqCustomerEdit(
                /*name*/ mBinding.vBaseName.getInputValue(),
                /*sex*/ mBinding.vBaseSex.getSelectValue()?.value,
                /*cellphone*/ mBinding.vBasePhone.getInputValue(),
                /*birthdate*/ if (mBinding.vBaseBirth.getSelectDate() == null) null else AppExt.dateFmt5.format(
                    mBinding.vBaseBirth.getSelectDate()
                ),
                /*houseId*/ houseId,
                customerId,
                mData.divideId,
                /*kind*/     mBinding.vBaseId.getSelectValue()?.value,
                /*marry*/    mBinding.vBaseMarry.getSelectValue()?.value,
                /*edu*/      mBinding.vBaseEdu.getSelectValue()?.value,
                /*receiver*/  mBinding.vBaseReceiver.getSelectValue()?.value,
                /*phone*/     mBinding.vContactPhone.getInputValue(),
                /*phone2*/ mBinding.vBasePhone2.getInputValue(),
                /*phone3*/ mBinding.vBasePhone3.getInputValue(),
                /*weChat*/   mBinding.vContactWx.getInputValue(),
                /*qq*/       mBinding.vContactQq.getInputValue(),
                /*mail*/     mBinding.vContactMail.getInputValue(),
                /*country*/  mBinding.vExtraCitizen.getSelectValue()?.value,
                /*hometown*/  mBinding.vExtraLocation.getInputValue(),
                /*nation*/   mBinding.vExtraNation.getSelectValue()?.value,
                /*housedLoc*/ mBinding.vExtraResidence.getInputValue(),
                /*cardType*/  mBinding.vExtraCardType.getSelectValue()?.value,
                /*cardNum*/  mBinding.vExtraCardNum.getInputValue(),
                /*address*/   mBinding.vExtraAddress.getInputValue(),
                captcha = mBinding.vBaseYzm.getInputValue(),
                ocrId = ocrId,
                confirmApply = if (confirmApply) true else null
            )
            // The if expression yields the flow that the rest of the chain applies to; only the
            // add request gets clientType 1.
            if (mIsAdd) {
                req.clientType = 1
                addSimpleRequest(req)
            } else {
                editSimpleRequest(req)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.message.toString())
                }
                .collect { dto ->
                    mLoadAction.hide()
                    // Code 50123 shows the text after the first "<br>" in the message, and
                    // confirming resubmits with confirmApply true. A null message or one without
                    // "<br>" throws inside the try, which catches it, so no dialog appears.
                    if (dto.code == 50123) {
                        try {
                            AlertDialog.Builder(requireContext())
                                .setTitle("提示").setMessage(
                                    if (mIsAdd) "${
                                        dto.message!!.split(
                                            "<br>"
                                        )[1]
                                    }"
                                    else "${dto.message!!.split("<br>")[1]}"
                                )
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认") { dialog, which ->
                                    onSubmit2(true)
                                }.create().show()
                        } catch (e: Exception) {

                        }
                    } else if (dto.code == 50124) {
                        // Code 50124 only informs: the dialog has a single button with no action.
                        AlertDialog.Builder(requireContext())
                            .setTitle("提示").setMessage(
                                dto.message.toString()
                            )
                            .setPositiveButton("确认", null).create().show()
                    } else if (dto.state) {
                        // On success, CoroutineBus gets a CustomerEditEvent for listeners
                        // elsewhere before the activity finishes.
                        toastMessage(dto.message.toString())
                        Timber.d("==>ok")
                        CoroutineBus.getInstance().send(CustomerEditEvent())
                        requireActivity().finish()
                    } else {
                        // Any other failed state is passed to toastErrMessage.
                        toastErrMessage(dto)
                    }
                }
        }
    }

    /**
     * Binds mKeyDictMap so each call passes only the dictionary key, the stored value and an
     * optional fallback key.
     */
    private fun CustomerSelectItem.selectDefItem(key: String, defKey: String? = null, elseKey: String? = null) {
        selectCustomerDefItem(mKeyDictMap, key, defKey, elseKey)
    }

    /**
     * Sets the order of the types offered by the scan button's selector; dictionary entries whose
     * key is not listed here are left out.
     */
    private val xyCredentialsType =
        arrayOf("Identification", "ICARD", "HouseholdRegister", "Passport", "twjmlwndtxz", "gatxz", "gojmlwndtxz", "InternationalPassport")


    /**
     * Walks xyCredentialsType and, for each type, appends every matching credentials_type
     * dictionary entry, so the result follows this array's order. Example: a dictionary of
     * Passport then Identification yields Identification then Passport. Before loadData succeeds
     * the map has no entry, key!! throws, and the catch returns an empty list.
     */
    fun getCarmeTypeList(): List<ComplaintProperty> {
        return try {
            val key = mKeyDictMap[mQueryDict[6]]
            val consequenceList = mutableListOf<ComplaintProperty>()
            xyCredentialsType.forEach { type ->
                key!!.forEach {
                    //按 xyCredentialsType 的顺序筛选出对应的证件类型
                    if (it.key == type) consequenceList.add(it)
                }
            }
            return consequenceList
        } catch (e: Exception) {
            Collections.emptyList()
        }

    }
}
