/*
 * Builds the Bundle that opens a web list page, adding a record id to the address for some process
 * keys.
 */
package com.cyratix.fishing.helper.logicExt.wo

import android.os.Bundle
import androidx.core.os.bundleOf
import com.cyratix.fishing.bean.transfer.TransProcInfo
import com.cyratix.fishing.bean.transfer.TransferWebInfo

object WebUrlProcessor {

    fun handUrl(redirectInfo: WORedirectType, procInfo: TransProcInfo): Bundle {
        // For "zxyslc", "kzfxcgd" and "zxglnew", "?id=" plus oid is appended; if oid is 42, the
        // URL ends in "?id=42". Other keys keep the bare URL.
        val url = redirectInfo.url + when (procInfo.procKey) {
            "zxyslc" -> "?id=${procInfo.oid}"       // 装修验收
            "kzfxcgd" -> "?id=${procInfo.oid}"      // 空置房巡查
            "zxglnew" -> "?id=${procInfo.oid}"
            else -> ""
        }
        return bundleOf(
            "data" to TransferWebInfo(url),
        )
    }

}
