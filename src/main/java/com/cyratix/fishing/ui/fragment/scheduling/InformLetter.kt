/*
 * Carries the twelve string fields of a notice letter that NotificationLetterFragment builds and
 * posts through informLetterAdd.
 */
package com.cyratix.fishing.ui.fragment.scheduling

class InformLetter(

    val titleName: String,
    val sendingId: String,
    val sendingDepname: String,
    val addresser: String,
    val collectionOrgName: String,
    val collectionOrgId: String,
    val addressee: String,
    val remark: String,
    val sendingTime: String,
    val docId: String,
    val orderId: String,
    val checkType: String,
)
