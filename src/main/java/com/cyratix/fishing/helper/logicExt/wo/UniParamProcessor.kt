/*
 * Builds what is needed to open a work-order target. handUrl appends a query string, chosen by
 * procInfo.procKey, to the redirect's url. The handData variants wrap a payload and the redirect's
 * appId into a fastjson object and return it as a JSON string. The procKey constants come from
 * WOHandleTarget, whose M_TARGET supplies the WORedirectType passed in. Every method returns a
 * String although each is declared as returning Any.
 */
package com.cyratix.fishing.helper.logicExt.wo

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_BX
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_DHSB
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_DJ
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_JY
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_KZFXC
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_QYTS
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_TS
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_WX
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_YS
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_ZGD_NEW
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_CUSTOMER_ZZFU
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_EMINDER_WORK_ORDER
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_INSPECTION_ORDER
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_PROPERTY_CLD
import com.cyratix.fishing.helper.logicExt.wo.WOHandleTarget.WO_PROPERTY_ZGD

object UniParamProcessor {

    fun handUrl(
        redirectInfo: WORedirectType,
        procInfo: TransProcInfo
    ): Any {
        // Example: for WO_INSPECTION_ORDER with procInstId "p1" and taskId "t1", the result is url
        // + "?procInstId=p1&taskId=t1&isEditMode=true". Values are concatenated as they are. The
        // instance-id key is spelled differently per branch (procInstId, proInstId, proInsId), so
        // keep each branch's spelling when editing.
        return redirectInfo.url + when (procInfo.procKey) {
            WO_INSPECTION_ORDER ->  {
                "?procInstId=" + procInfo.procInstId +
                        "&taskId=" + procInfo.taskId + "&isEditMode=true"
            }
            // Keys with an empty suffix, and any key not listed, yield the redirect url unchanged.
            WO_PROPERTY_CLD -> {
                ""
            }
            WO_PROPERTY_ZGD -> {
                ""
            }
            WO_CUSTOMER_ZZFU -> {
                "?proInstId=" + procInfo.procInstId +
                        "&taskId=" + procInfo.taskId +
                        "&ID_=" + procInfo.oid + "&isDetail=false"
            }
            WO_CUSTOMER_DJ -> {
                ""
            }
            WO_CUSTOMER_QYTS -> {
                ""
            }
            WO_CUSTOMER_TS -> {
                ""
            }
            WO_CUSTOMER_BX -> {
                ""
            }
            WO_CUSTOMER_WX -> {
                ""
            }
            WO_CUSTOMER_JY -> {
                ""
            }
            WO_CUSTOMER_KZFXC -> {
                ""
            }
            WO_CUSTOMER_YS -> {
                ""
            }
            WO_CUSTOMER_DHSB -> {
                ""
            }
            // Here id carries oid and the url parameter carries procInstId.
            WO_EMINDER_WORK_ORDER -> {
                "?id=" + procInfo.oid +
                        "&url=" + procInfo.procInstId
            }
            WO_CUSTOMER_ZGD_NEW -> {
                "?proInsId=" + procInfo.procInstId +
                        "&taskId=" + procInfo.taskId
            }
            else -> {
                ""
            }
        }
    }

    fun handData(
        redirectInfo: WORedirectType,
        procInfo: TransProcInfo
    ): Any {
        val responseJson = JSONObject()
        // Round-trips procInfo through a JSON string so it nests under "param" as an object rather
        // than as an escaped string.
        val featureJson = JSONObject.parseObject(JSON.toJSONString(procInfo))
        responseJson["param"] = featureJson
        responseJson["appId"] = redirectInfo.appId
        return responseJson.toString()
    }

    /**
     * Unlike handData, param is stored as given and only serialized when toString renders the
     * object.
     */
    fun handData2(
        param: Any?,
        appId: String
    ): Any {
        val responseJson = JSONObject()
        responseJson["param"] = param
        responseJson["appId"] = appId
        return responseJson.toString()
    }

    /**
     * Produces an object holding only appId, with no param key.
     */
    fun handData(
        redirectInfo: WORedirectType
    ): Any {
        val responseJson = JSONObject()
        responseJson["appId"] = redirectInfo.appId
        return responseJson.toString()
    }
}
