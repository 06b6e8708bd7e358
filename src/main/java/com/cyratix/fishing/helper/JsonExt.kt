package com.cyratix.fishing.helper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import timber.log.Timber

val M_GSON: Gson = GsonBuilder().create()

/** Same instance as M_GSON, under the name some callers import. */
val m_GSON: Gson @JvmName("mGsonAlias") get() = M_GSON

// ==================== JSON 转换 ====================

inline fun <reified T> String?.convertEntity(): T? =
    this.convertClassEntity(T::class.java)

/** 通用实体 GSON 转换 */
fun <T> String?.convertClassEntity(clazz: Class<T>): T? {
    // Null, empty or whitespace-only input returns null without calling Gson.
    if (this.isNullOrBlank()) return null
    // Any parse failure is logged and turned into null, so callers only need a null check.
    return try {
        M_GSON.fromJson(this, clazz)
    } catch (e: Exception) {
        Timber.d(e, "==>convert error")
        null
    }
}

/** Plain-function form of [convertClassEntity], for callers that pass the text first. */
@JvmName("convertClassEntityOf")
fun <T> convertClassEntity(json: String?, clazz: Class<T>): T? = json.convertClassEntity(clazz)

/** 泛型列表实体 GSON 转换 */
inline fun <reified T> String?.convertEntityList(): List<T>? {
    if (this.isNullOrBlank()) return null
    return try {
        // Reified T lets this TypeToken keep the real element type, so Gson builds List<T>.
        val type = object : TypeToken<List<T>>() {}.type
        M_GSON.fromJson<List<T>>(this, type)
    } catch (e: Exception) {
        Timber.d(e, "==>convert error")
        null
    }
}

/** 将任意对象转为 JSON 字符串 */
fun Any?.toJsonString(): String = when (this) {
    is String -> this
    else -> this?.let { M_GSON.toJson(it) } ?: ""
}
