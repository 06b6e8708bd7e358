package com.cyratix.fishing.ui.fragment.scheduling

/**
 * Every field is a non-null String with no default, so all twelve must be supplied.
 */
class InformLetter(

    val topic: String,
    val orgId: String,
    val orgName: String,
    val sender: String,
    val receiveOrgName: String,
    val receiveOrgId: String,
    val receiver: String,
    val content: String,
    val postTime: String,
    val attachment: String,
    val procInstId: String,
    val procDefKey: String,
)
