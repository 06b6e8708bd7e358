/*
 * Runs a login screen with two modes: account and password, or phone and SMS code. initView reads
 * the starting mode from the arguments, restores the last saved account, and wires the fields, the
 * agreement checkbox and the buttons, with enableBtn deciding whether login can be pressed.
 * toLogin sends the request that matches mMode, and on success loadUserInfo stores the bearer
 * token, fetches the user info, then fetches the app-auth and base-info results and combines them.
 * Only when all three succeed does it initialise AppInfo, save the account with its mode, and open
 * MainActivity. mMode is the shared state read by getLoginFn, saveLoginInfo and enableBtn, and
 * after initView it changes only through changeMode.
 */
package com.cyratix.fishing.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.cyratix.fishing.MainActivity
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqSmsAction
import com.cyratix.fishing.bean.request.ReqUserBase
import com.cyratix.fishing.bean.result.user.LoginInfo
import com.cyratix.fishing.bean.result.user.LoginInfoDto
import com.cyratix.fishing.bean.result.user.UserInfoDto
import com.cyratix.fishing.bean.store.StoreLoginInfo
import com.cyratix.fishing.databinding.FragmentLoginMainBinding
import com.cyratix.fishing.helper.app.AppInfo
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.captcha.CaptchaHandleHelper
import com.cyratix.fishing.helper.exception.AppException
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.logicExt.changeRequestEnv
import com.cyratix.fishing.helper.logicExt.home.appAuthReq
import com.cyratix.fishing.helper.logicExt.redirectPrivacy
import com.cyratix.fishing.helper.logicExt.redirectUserAgreement
import com.cyratix.fishing.helper.logicExt.registerPwdOpen
import com.cyratix.fishing.helper.network.HostConfig
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.helper.user.resetBearerToken
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.cyratix.fishing.ui.fragment.my.PwdResetFragment
import com.cyratix.fishing.widget.common.EditInputLayout
import com.torravik.common.ext.clickFocus
import com.torravik.common.ext.getResColor
import com.torravik.common.ext.inputPassword
import com.torravik.common.ext.alphaEnable
import com.torravik.common.ext.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class LoginMainFragment : BaseFragment<FragmentLoginMainBinding>() {

    /**
     * Any value other than MODE_SMS or MODE_PWD makes enableBtn return false and sends getLoginFn
     * down the SMS branch.
     */
    private var mMode = MODE_PWD
    /**
     * Assigned in initView and detached in onDestroyView, so initView must have run before the
     * view is destroyed.
     */
    private lateinit var mCaptchaHelper: CaptchaHandleHelper

    companion object {

        const val MODE_SMS = 0

        const val MODE_PWD = 1

        /**
         * Indexed by changeMode: in MODE_PWD index 0 is used, so the toggle button shows the label
         * for switching to SMS login, and vice versa.
         */
        val ACTION_ARRAY = arrayOf("短信验证码登录", "手机密码登录")

        /**
         * The mode is stored under the "data" key, which initView reads back.
         */
        fun newInstance(mode: Int): Fragment {
            return LoginMainFragment().apply {
                arguments = bundleOf("data" to mode)
            }
        }
    }

    override fun initBinding(container: ViewGroup?): FragmentLoginMainBinding {
        return FragmentLoginMainBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        clickFocus()

        // Falls back to the current mMode (MODE_PWD by default) when there are no arguments or the
        // key is absent.
        mMode = arguments?.getInt("data", mMode) ?: mMode
        // force is needed because mMode already equals mode here, and without it changeMode would
        // return early and never set the visibility or the toggle label.
        changeMode(mMode, true)

        mBinding.inputPhone.mText.inputType = InputType.TYPE_CLASS_NUMBER
        // The phone supplier is a lambda, so the helper reads the phone text when it needs it
        // rather than a value captured at setup.
        mCaptchaHelper = CaptchaHandleHelper(this.requireActivity(), mBinding.btnSms) { mBinding.inputPhone.inputText.toString() }
        mBinding.imgEye.registerPwdOpen(mBinding.inputPwd.mText)
        mBinding.btnAction.setOnClickListener {
            inverseAction()
        }
        mBinding.inputPwd.mText.inputPassword(true)

        // Runs before the text watchers are added, so the restored text does not call enableBtn;
        // the explicit enableBtn call below covers that.
        initStoreLoginInfo()

        mBinding.inputAccount.mText.addTextChangedListener(textChangedListener)
        mBinding.inputPwd.mText.addTextChangedListener(textChangedListener)
        mBinding.inputPhone.mText.addTextChangedListener(textChangedListener)
        mBinding.inputSms.mText.addTextChangedListener(textChangedListener)

        // Sets the initial button state from any prefilled text and the unselected checkbox.
        enableBtn()

        mBinding.btnLogin.setOnClickListener {
            toLogin()
        }

        mBinding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        mBinding.checkAgree.setOnClickListener {
            // Agreement state lives only in the view's isSelected flag, which enableBtn and
            // toLogin both read.
            it.isSelected = !it.isSelected
            enableBtn()
        }

        mBinding.btnFindPwd.setOnClickListener {
            redirectPwdFind()
        }

        // 协议初始化
        initAgreement()

        showEnvSetting()
    }

    private fun showEnvSetting() {
        // The long-press environment switch is attached only when HostConfig reports a
        // non-production build.
        when (HostConfig.mIsProduct) {
            true -> {}
            false -> {
                mBinding.tvAppName.setOnLongClickListener {
                    changeRequestEnv()
                    true
                }
            }
        }
    }

    private fun redirectPwdFind() {
        this.startAct<FragmentContainerActivity>(PwdResetFragment::class.java)
    }

    /**
     * Restores the saved account into the account field when the saved mode is MODE_PWD, and into
     * the phone field for any other mode. mMode itself is not changed. Without a store entry or an
     * account it returns without doing anything.
     */
    private fun initStoreLoginInfo() {
        val loginInfo = CommonStore.storeLoginInfo
        val account = loginInfo?.account ?: return
        val loginMode = loginInfo.mode
        when (loginMode) {
            MODE_PWD -> mBinding.inputAccount.mText.setText(account)
            else -> mBinding.inputPhone.mText.setText(account)
        }
    }

    /**
     * Builds the agreement sentence as plain prefix, a clickable user-agreement span, a joining
     * word, and a clickable privacy span.
     */
    private fun initAgreement() {
        val spannableStr = android.text.SpannableStringBuilder()
        val prefix = "我已阅读并同意"
        val userAgreement = "《用户协议》"
        val privacy = "《隐私政策》"
        val and = "和"
        spannableStr.append(prefix)
        spannableStr.append(buildClickSpannable(userAgreement) {
            redirectUserAgreement()
        })
        spannableStr.append(and)
        spannableStr.append(buildClickSpannable(privacy) {
            redirectPrivacy()
        })
        val spannable = SpannedString(spannableStr)
        // LinkMovementMethod is what routes taps to the ClickableSpan objects, and the transparent
        // highlight colour hides the tap highlight.
        mBinding.txtAgreement.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        mBinding.txtAgreement.highlightColor = 0x00000000
        mBinding.txtAgreement.text = spannable
    }

    private fun buildClickSpannable(txt: String, listener: (() -> Unit)): CharSequence {
        val spannableStr = android.text.SpannableString(txt)
        val linkSpan = com.cyratix.fishing.widget.common.NoLineClickSpan(requireContext().getResColor(R.color.colorMainTheme), listener)
        // The span covers the whole string, from index 0 to its length.
        spannableStr.setSpan(linkSpan, 0, txt.length, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableStr
    }

    private fun toLogin() {
        // The agreement is checked again here, with a toast, before any request is sent.
        if (!mBinding.checkAgree.isSelected) {
            "请勾选同意协议".toastMessage(true)
            return
        }

        lifecycleScope.launch {
            mLoadAction.show("登录中…")
            // A noAuth result is turned into an AppNoAuthException so it reaches catch, and every
            // other result is emitted to collect.
            flow {
                val loginResult = getLoginFn()
                when (loginResult.noAuth) {
                    true -> {
                        throw AppNoAuthException(loginResult.message ?: "未授权受用")
                    }
                    else -> {
                        emit(loginResult)
                    }
                }
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .composeDeny()
                .catch {
                    // Any thrown error hides the loader and toasts its message, or a default
                    // failure text when the message is null.
                    mLoadAction.hide()
                    (it.message ?: "登录失败").toastMessage()
                }
                .collect {
                    mLoadAction.hide()
                    // A true state is taken to carry a non-null value, which is passed to
                    // loadUserInfo; a false state only toasts the server message.
                    when (it.state) {
                        true -> {
                            loadUserInfo(it.value!!)
                        }
                        false -> {
                            (it.message ?: "登录失败").toastMessage()
                        }
                    }
                }
        }
    }

    /**
     * In password mode the username is trimmed but the password is sent as typed. In SMS mode the
     * phone is trimmed and the code is not, and ReqSmsAction also gets the constant 1.
     */
    private suspend fun getLoginFn(): LoginInfoDto {
        return when (mMode) {
            MODE_PWD -> {
                val reqData = mapOf(
                    "username" to mBinding.let {
                        it.inputAccount.inputText.toString().trim()
                    },
                    "password" to mBinding.let {
                        it.inputPwd.inputText.toString()
                    }
                )
                ServiceFactory.apiService.userLogin(reqData)
            }
            else -> {
                val reqData = ReqSmsAction(
                    mBinding.let {
                        it.inputPhone.inputText.toString().trim()
                    },
                    mBinding.let {
                        it.inputSms.inputText.toString()
                    },
                    1
                )
                ServiceFactory.apiService.userSmsAction(reqData)
            }
        }
    }

    private fun loadUserInfo(loginInfo: LoginInfo) {
        // The token is stored before the following requests, which depend on it for authorisation.
        requireContext().resetBearerToken(loginInfo.token ?: "")
        lifecycleScope.launch {
            mLoadAction.show("获取用户信息…")
            flow {
                val userInfoResult = ServiceFactory.apiService.userInfo(loginInfo.userId)
                when (userInfoResult.noAuth) {
                    true -> {
                        throw AppNoAuthException(userInfoResult.message ?: "未授权受用")
                    }
                    else -> {
                        emit(userInfoResult)
                    }
                }
            }
                .flowOn(Dispatchers.IO)
                .composeDeny(true)
                .flatMapMerge { userInfo: UserInfoDto ->
                    // 用户信息
                    when (userInfo.state) {
                        true -> {

                            // 用户信息、授权信息、基础设置信息
                            val authReq = appAuthReq
                            val userBaseReq = ReqUserBase(loginInfo.userId)

                            val authFlow = kotlinx.coroutines.flow.flow {
                                val authStatus = ServiceFactory.apiService.userAppAuth(authReq)
                                when (authStatus.noAuth) {
                                    true -> {
                                        throw AppNoAuthException(authStatus.message ?: "未授权受用")
                                    }
                                    else -> {
                                        emit(authStatus)
                                    }
                                }
                            }.flowOn(Dispatchers.IO).composeDeny(true)

                            val baseInfoFlow = flow {
                                val baseStatus = ServiceFactory.apiService.userBaseInfo(userBaseReq)
                                when (baseStatus.noAuth) {
                                    true -> {
                                        throw AppNoAuthException(baseStatus.message ?: "未授权受用")
                                    }
                                    else -> {
                                        emit(baseStatus)
                                    }
                                }
                            }.flowOn(Dispatchers.IO).composeDeny(true)

                            combine(
                                kotlinx.coroutines.flow.flowOf(userInfo),
                                authFlow,
                                baseInfoFlow
                            ) { user, auth, base -> Triple(user, auth, base) }
                        }
                        false -> {
                            throw AppException(userInfo.message ?: "用户信息异常")
                        }
                    }
                }
                .catch {
                    mLoadAction.hide()
                    (it.message ?: "获取用户信息失败").toastMessage()
                }
                .collect {
                    mLoadAction.hide()
                    val (userResult, auth, base) = it
                    // All three states must be true before the login is committed, and the value!!
                    // calls assume a value is present in each. Otherwise the toast message comes
                    // from the first failure in the order user, base, auth. For example, user ok
                    // with base and auth both failed shows base's message.
                    if (userResult.state && auth.state && base.state) {
                        // 成功
                        "登录成功".toastMessage()
                        // 初始化身份信息
                        AppInfo.initLoginUser(loginInfo, userResult.value!!, auth.value!!, base.value!!)
                        // 保存登录信息
                        saveLoginInfo()
                        // 主页面跳转
                        redirectMain()
                    } else {
                        val bean = when (userResult.state) {
                            false -> userResult
                            else -> when (base.state) {
                                false -> base
                                else -> auth
                            }
                        }
                        (bean.message ?: "获取用户信息失败").toastMessage()
                    }
                }
        }
    }

    /**
     * Saves the current mode with the field that mode uses, which is the pair initStoreLoginInfo
     * reads back on the next visit.
     */
    private fun saveLoginInfo() {
        val account = when (mMode) {
            MODE_PWD -> mBinding.inputAccount.inputText.toString().trim()
            else     -> mBinding.inputPhone.inputText.toString().trim()
        }
        val store = StoreLoginInfo(mMode, account)
        CommonStore.storeLoginInfo = store
    }

    private fun redirectMain() {
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        // Finishing the host activity means back from MainActivity does not return to this screen.
        requireActivity().finish()
    }

    /**
     * Does nothing when the mode is unchanged unless force is set.
     */
    private fun changeMode(mode: Int, force: Boolean = false) {
        if (mode == mMode && !force) return
        mMode = mode

        // 显示账号登录
        mBinding.vContainerPhone.show(mode == MODE_SMS)
        // Only one input group is visible at a time, and the find-password button shows only in
        // password mode.
        mBinding.vContainerAccount.show(mode == MODE_PWD)
        mBinding.btnFindPwd.show(mode == MODE_PWD)
        val index = when (mode) {
            MODE_PWD -> 0
            else -> 1
        }
        mBinding.btnAction.setText(ACTION_ARRAY[index])
    }

    /**
     * Switches to the other mode. enableBtn follows because the required fields differ between
     * modes.
     */
    private fun inverseAction() {
        val mode = when (mMode) {
            MODE_SMS -> MODE_PWD
            else -> MODE_SMS
        }
        changeMode(mode)
        enableBtn()
    }

    /**
     * One watcher is shared by all four inputs, so any edit re-evaluates the login button.
     */
    private val textChangedListener = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            enableBtn()
        }
    }

    private fun isNotEmpty(input: EditInputLayout): Boolean {
        // Trimming makes input that is only whitespace count as empty.
        val inputTxt = input.mText.text.trim()
        return inputTxt.isNotEmpty()
    }

    private fun enableBtn() {
        val showBtn = when (mMode) {
            MODE_PWD -> {
                isNotEmpty(mBinding.inputAccount) && isNotEmpty(mBinding.inputPwd)
            }
            MODE_SMS -> {
                isNotEmpty(mBinding.inputPhone) && isNotEmpty(mBinding.inputSms)
            }
            else -> {
                false
            }
        }
        // The button is enabled only when the mode's two fields are filled and the agreement is
        // selected.
        mBinding.btnLogin.alphaEnable(showBtn && mBinding.checkAgree.isSelected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the captcha helper when the view goes away, since the helper holds the SMS
        // button from this view's binding.
        mCaptchaHelper.detach()
    }

}
