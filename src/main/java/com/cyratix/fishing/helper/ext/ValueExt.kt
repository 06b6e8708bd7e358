/*
 * Each wrapper except defString and defCurrency forwards its arguments unchanged to the
 * receiver-form extension of the same name. Results therefore match the receiver form whenever the
 * same arguments are passed.
 */
package com.cyratix.fishing.helper.ext

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torravik.common.ext.getCurrencyFmt
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

//======================================================================================
// Plain-function forms of the receiver helpers, for callers that pass the value first
//======================================================================================

/** value's text, or def for null. */
fun defString(value: Any?, def: String = "--"): String = value?.toString() ?: def

/**
 * There are two fallbacks: a null value gives def, and so does a null result from getCurrencyFmt.
 * For example, defCurrency(null) returns "--" without calling the formatter.
 */
fun defCurrency(value: Number?, def: String = "--"): String =
    if (value == null) def else getCurrencyFmt(value) ?: def

fun dateFmt(value: String?, def: String = "--"): String = value.dateFmt(def)

fun defFmt(value: Long?, defVal: String = "--", fmtPattern: String = "yyyy-MM-dd HH:mm"): String =
    value.defFmt(defVal, fmtPattern)

fun getPhotoPath(value: String?): String = value.getPhotoPath()

fun dateParse5(value: String?): Date? = value.dateParse5()

fun <T> composeDeny(flow: Flow<T>, denyStrategy: Boolean = true): Flow<T> = flow.composeDeny(denyStrategy)

/**
 * A null job is accepted and handed to the nullable-receiver form.
 */
fun cancelIfRun(job: Job?) = job.cancelIfRun()

fun defEmpty(adapter: BaseQuickAdapter<*, *>, context: Context, emptyString: String? = null) =
    adapter.defEmpty(context, emptyString)
