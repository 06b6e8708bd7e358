/*
 * Holds one knowledge record's fields, all nullable and defaulting to null, so a record can be
 * built from any subset; as a plain class, equality is by identity.
 */
package com.cyratix.fishing.bean.result.knowledge

class Knowledge(
    val id: String? = null,
    val projectId: String? = null,
    val projectName: String? = null,
    val name: String? = null,
    val attachment: String? = null,
    val remark: String? = null,
    val version: String? = null,
    val enabledFlag: String? = null,
    val createdBy: String? = null,
    val creationDate: Long? = null,
    val updatedBy: String? = null,
    val updationDate: String? = null,
    val isDeleted: String? = null
)
