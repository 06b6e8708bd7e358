package com.cyratix.fishing.bean.result.wo

/**
 * The common part of an approval form as the form page shows it: order type and code, the
 * reason, attachments (a JSON list) and delay days, plus the owner or meter change where the
 * approval has one.
 */
data class ApproveFormEssential(
    val wo_type: String,
    val wo_code: String,
    val apply_note: String = "",
    val attachment: String,
    val delay_time: String = "",
    val healthInformation: OwnerHxIn? = null,
    val meterTable: MeterTable? = null
)

/**
 * An owner record before (old) and after (new) a change.
 */
data class OwnerHxIn(
    val oldName: String = "",
    val oldGender: String = "",
    val oldCredentialsNo: String = "",
    val oldCredentialsType: String = "",
    val oldBirthdate: String = "",
    val oldNationality: String = "",
    val oldHomeTown: String = "",
    val oldHouseholdLocation: String = "",
    val oldCellphone: String = "",
    val oldClientType: String = "",
    val oldCountry: String = "",
    val newName: String = "",
    val newGender: String = "",
    val newCredentialsNo: String = "",
    val newCredentialsType: String = "",
    val newBirthdate: String = "",
    val newNationality: String = "",
    val newHomeTown: String = "",
    val newHouseholdLocation: String = "",
    val newCellphone: String = "",
    val newClientType: String = "",
    val newCountry: String = ""
)

/**
 * A meter change: the new meter, the line checked, the old reading and the former number.
 */
data class MeterTable(
    val newMeter: String,
    val lineChecked: String,
    val oldMeter: String,
    val formerNumber: String
)
