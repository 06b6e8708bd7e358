/*
 * Drives a location-based check-in screen: once the map location service reports a successful fix,
 * the address and coordinates are shown and the server is asked which projects near that point are
 * already checked in and which can still be checked in. The answer decides the state of the
 * check-in button and the two project lists. Tapping the button posts the signable projects and
 * then repeats the same server query, so the screen is rebuilt from fresh server data instead of
 * being patched locally. The last good fix is kept in a field so that this refresh can reuse it.
 */
package com.cyratix.fishing.ui.fragment.sign

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.cyratix.fishing.R
import com.cyratix.fishing.bean.request.ReqSign
import com.cyratix.fishing.bean.request.ReqSignProject
import com.cyratix.fishing.bean.result.base.AnyDto
import com.cyratix.fishing.bean.result.sign.SignList
import com.cyratix.fishing.bean.result.sign.SignResultDto
import com.cyratix.fishing.databinding.FragmetnSingInBinding
import com.cyratix.fishing.helper.amap.AMap
import com.cyratix.fishing.helper.app.AppExt
import com.cyratix.fishing.helper.app.toastMessage
import com.cyratix.fishing.helper.exception.AppNoAuthException
import com.cyratix.fishing.helper.exception.getErrMessage
import com.cyratix.fishing.helper.ext.composeDeny
import com.cyratix.fishing.helper.ext.showTitle
import com.cyratix.fishing.helper.logicExt.toastErrMessage
import com.cyratix.fishing.helper.network.ServiceFactory
import com.cyratix.fishing.helper.store.CommonStore
import com.cyratix.fishing.ui.base.BaseFragment
import com.cyratix.fishing.ui.base.act.startAct
import com.cyratix.fishing.ui.base.activity.FragmentContainerActivity
import com.torravik.common.ext.show
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Opening the screen calls positioning(); each later step is started by a location callback or a
 * network result, never directly by the user except the check-in tap and the photo and history
 * entries.
 */
class SignInFragment : BaseFragment<FragmetnSingInBinding>() {
    override fun initBinding(container: ViewGroup?): FragmetnSingInBinding {
        return FragmetnSingInBinding.inflate(layoutInflater, container, false)
    }

    /**
     * The photo entry replaces this screen: it starts the photo check-in fragment and finishes the
     * hosting activity, so going back does not return here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        showTitle("签到")
        setHasOptionsMenu(true)
        mBinding.llPhoto.setOnClickListener {
            startAct<FragmentContainerActivity, PhotoClockInFragment>(this)
            requireActivity().finish()
        }
        positioning()
    }

    private fun positioning() {
        mLoadAction.show("定位中.....")
        // Stopping before starting restarts positioning, so a run left over from an earlier screen
        // does not keep delivering to a stale listener.
        AMap.stopLocation()
        AMap.startLocation()
        // Only fixes with errorCode 0 are used. A failed fix hides the loading dialog, and
        // positioning keeps running so a later good fix still reaches getByLandmark.
        AMap.setLocationListener {
            if (it.errorCode == 0) {
                location(it)
            } else {
                mLoadAction.hide()
            }
        }
    }

    /**
     * Holds the most recent successful fix; it stays null until location() runs, and sign()
     * refreshes only when it is set.
     */
    var aMapLocation: AMapLocation? = null

    /**
     * Each good fix updates the shown address and "longitude, latitude" text and then queries the
     * server again. This means repeated fixes cause repeated queries.
     */
    fun location(location: AMapLocation) {
        Log.d("AMapLocation", location.toStr())
        mBinding.tvDqwz.text = location.address ?: ""
        mBinding.llJwd.show(true)
        mBinding.tvJwd.text = "${location.longitude}, ${location.latitude}"
        aMapLocation = location
        getByLandmark(location)
    }

    /**
     * Each SignList item is turned into a ReqSignProject by converting its four fields with
     * toString(). The request carries the fixed first argument "1" and the address captured when
     * the button listener was set.
     */
    fun sign(signedInList: List<SignList>, address: String) {
        lifecycleScope.launch {
            mLoadAction.show("签到中.....")
            Log.d("taggg","4")
            val b2 = signedInList.map { bean ->
                ReqSignProject(
                    bean.ucOrgId.toString(),
                    bean.projectName.toString(),
                    bean.orgId.toString(),
                    bean.demName.toString()
                )
            }.toMutableList()
            val sign = ReqSign("1", b2, address)
            flow<AnyDto> {
                val bean = ServiceFactory.getApiService().sign(sign)
                // A response flagged noAuth is turned into an exception, so it follows the catch
                // path below instead of reaching collect.
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    // Both the failure path and the success path hide the loading dialog, because
                    // either one can end the request.
                    mLoadAction.hide()
                    toastMessage(it.getErrMessage())
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        // After a successful check-in the server is queried again with the stored
                        // fix. For example, if project P1 was signable, the next answer lists it
                        // as signed in and the screen switches to that state. This refresh does
                        // not show the loading dialog again.
                        aMapLocation?.run {
                            getByLandmark(this)
                        }
                    } else {
                        it.toastErrMessage()
                    }

                }
        }
    }

    /**
     * Sends the fix as longitude and latitude strings and selects one of four layouts from the
     * emptiness of signableList and signedInList. A null list counts as empty, so the four
     * branches cover every combination.
     */
    fun getByLandmark(location: AMapLocation) {
        lifecycleScope.launch {
            flow<SignResultDto> {
                val bean = ServiceFactory.getApiService()
                    .getByLandmark(location.longitude.toString(), location.latitude.toString())
                if (bean.noAuth) throw AppNoAuthException(bean.message ?: "未授权受用")
                emit(bean)
            }.flowOn(Dispatchers.IO)
                .composeDeny(true)
                .catch {
                    mLoadAction.hide()
                    toastMessage(it.getErrMessage())
                }
                .collect {
                    mLoadAction.hide()
                    if (it.state) {
                        val signedInList = it.value?.signedInList
                        val signableList = it.value?.signableList
                        // Nothing is left to sign, but a history exists, so the button is disabled
                        // and only the signed-in projects are listed.
                        if (signableList.isNullOrEmpty() && !signedInList.isNullOrEmpty()) {
                            //  已签到，也不能签到,有签到历史
                            mBinding.rlQd.setClickable(false)
                            mBinding.ivQd.setImageResource(R.mipmap.ic_wsing)
                            mBinding.tvQd.text = "已签到"
                            mBinding.tvQd.setTextColor(ContextCompat.getColor(requireContext(), R.color.txtHint))
                            mBinding.llYqd.setVisibility(View.VISIBLE)
                            mBinding.tvYqdxm.text =
                                StringBuffer().append(signedInList.joinToString(",") {
                                    it.projectName.toString()
                                }).toString()
                            mBinding.llKqd.setVisibility(View.GONE)
                            //存储本地签到时间戳
                            Log.d("SignedTime", AppExt.dateFmt5.format(Date()).toString())
                            // The signed-in list and the current time, formatted with dateFmt5,
                            // are saved locally. This happens each time this branch is reached,
                            // not only right after a tap.
                            CommonStore.setStoreSignedInfo(signedInList, AppExt.dateFmt5.format(Date()))
                        } else if (!signableList.isNullOrEmpty() && signedInList.isNullOrEmpty()) {
                            //可签到，未签到
                            mBinding.rlQd.setClickable(true)
                            // The listener captures this response's signableList and the address
                            // of this fix, so a tap posts exactly what was last shown.
                            mBinding.rlQd.setOnClickListener {
                                sign(signableList, location.address ?: "")
                            }
                            mBinding.ivQd.setImageResource(R.mipmap.ic_sing)
                            mBinding.tvQd.text = "点击签到"
                            mBinding.tvQd.setTextColor(Color.WHITE)
                            mBinding.llKqd.setVisibility(View.VISIBLE)
                            mBinding.tvKqdxm.text =
                                StringBuffer().append(signableList.joinToString(",") {
                                    it.projectName.toString()
                                }).toString()
                            mBinding.llYqd.setVisibility(View.GONE)
                        } else if (!signableList.isNullOrEmpty() && !signedInList.isNullOrEmpty()) {
                            //    已签到可签到
                            mBinding.rlQd.setClickable(true)
                            mBinding.rlQd.setOnClickListener {
                                sign(signableList, location.address ?: "")
                            }
                            mBinding.ivQd.setImageResource(R.mipmap.ic_sing)
                            mBinding.tvQd.text = "点击签到"
                            mBinding.tvQd.setTextColor(Color.WHITE)
                            mBinding.llKqd.setVisibility(View.VISIBLE)
                            mBinding.tvKqdxm.text =
                                StringBuffer().append(signableList.joinToString(",") {
                                    it.projectName.toString()
                                }).toString()
                            mBinding.llYqd.setVisibility(View.VISIBLE)
                            mBinding.tvYqdxm.text =
                                StringBuffer().append(signedInList.joinToString(",") {
                                    it.projectName.toString()
                                }).toString()
                            Log.d("SignedTime", AppExt.dateFmt5.format(Date()).toString())
                            //存储本地签到时间戳
                            CommonStore.setStoreSignedInfo(signedInList, AppExt.dateFmt5.format(Date()))
                        } else if (signableList.isNullOrEmpty() && signedInList.isNullOrEmpty()) {
//                          不可签到
                            mBinding.rlQd.setClickable(false)
                            mBinding.ivQd.setImageResource(R.mipmap.ic_wsing)
                            mBinding.tvQd.text = "点击签到"
                            mBinding.tvQd.setTextColor(ContextCompat.getColor(requireContext(), R.color.txtHint))
                        }
                    } else {
                        it.toastErrMessage()
                    }

                }
        }
    }

    /**
     * Stops positioning when the fragment is destroyed, so the listener set in positioning()
     * receives no more fixes after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        AMap.stopLocation()
    }


    /**
     * The history menu is added only because initView enabled options menus for this fragment.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_process_history, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Adds nothing to the base class's back handling.
     */
    override fun onBack(): Boolean {
        return super.onBack()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The history item opens the sign record screen while this screen stays open. Every item,
        // including history, is still passed to the base class, and its result is returned.
        if (item.itemId == R.id.history) {
            startAct<FragmentContainerActivity, SignRecordFragment>(this)
        }
        return super.onOptionsItemSelected(item)
    }

}
