/*
 * Holds one approval detail record and turns it into an ApproveFormEssential for a given audit
 * sub-type. toFormEssential matches the sub-type string and, per branch, picks which of the
 * record's parallel field sets feed the work-order type, code, note, attachment and delay. The
 * owner branches also build an OwnerHxIn from the nested IdentityCore and Pre, and the
 * meter-change branch builds a MeterTable. All properties are read-only vals set once in the
 * constructor, so repeated calls with the same sub-type build equal-valued results.
 */
package com.cyratix.fishing.bean.result.wo

import com.cyratix.fishing.helper.ext.defString

/**
 * Several fields hold the same idea under two naming schemes
 * (category/apply_reason/attachment/delay_time versus
 * flowType/applicationDescription/applyFiles/extensionDays), and each branch below reads only one
 * scheme. The four meter fields are non-null with "" defaults and can be left out when
 * constructing; every other parameter is nullable with no default, so it must be passed, even as
 * null.
 */
class ApprovalCommonDetailForm(
    val applicationDescription: String?,
    val applyFiles: String?,
    val code: String?,
    val creationTime: String?,
    val deadlineTime: String?,
    val dispatchFlowType: String?,
    val extendCount: Int?,
    val extendedDays: Int?,
    val extensionApplicationId: String?,
    val extensionDays: String?,
    val delay_time: String?,
    val flowType: String?,
    val category: String?,
    val apply_reason: String?,
    val attachment: String?,
    val line: String?,
    val meter_attr: String = "",
    val meter_code: String = "",
    val old_num: String = "",
    val meter_upper_number: String = "",
    val type: String?,
    val meter_type: String?,
    val name: String?,
    val gender: String?,
    val credentialsNo: String?,
    val credentialsType: String?,
    val birthdate: String?,
    val nationality: String?,
    val homeTown: String?,
    val householdLocation: String?,
    val cellphone: String?,
    val clientType: String?,
    val country: String?,
    val identityCore: IdentityCore?,
    val pre: Pre?,
) {

    /**
     * Matching is exact and case-sensitive, so a value like "postponed_check" falls through to the
     * else branch rather than the postponed branch.
     */
    fun toFormEssential(auditSubType: String): ApproveFormEssential {
        return when (auditSubType) {
            "POSTPONED_COMPLAIN", "POSTPONED_CHECK" -> {// 工单挂起
                // Postponed complaint or check orders take their delay from delay_time, with
                // DAYDEF passed to defString as the fallback argument.
                ApproveFormEssential(
                    wo_type = category.defString(),
                    wo_code = code.defString(),
                    apply_note = apply_reason.defString(),
                    attachment = attachment.defString(PHOTODEF),
                    delay_time = delay_time.defString(DAYDEF)
                )
            }

            "FORCE_CLOSE_PATROL", "FORCE_CLOSE_ALLOCATE", "FORCE_CLOSE_PLAN" -> {// 强制关单
                // Delay is not passed here, so ApproveFormEssential's own default for delay_time
                // applies.
                ApproveFormEssential(
                    wo_type = flowType.defString(),
                    wo_code = code.defString(),
                    apply_note = applicationDescription.defString(),
                    attachment = applyFiles.defString(PHOTODEF)
                )
            }

            "FORCE_CLOSE_REPAIR", "FORCE_CLOSE_ENQUIRY", "FORCE_CLOSE_COMPLAIN" -> {// 强制关单
                // These force-close sub-types read the category/apply_reason/attachment scheme,
                // not the flowType scheme used by the other force-close group.
                ApproveFormEssential(
                    wo_type = category.defString(),
                    wo_code = code.defString(),
                    apply_note = apply_reason.defString(),
                    attachment = attachment.defString(PHOTODEF)
                )
            }

            "POSTPONED_PLAN", "POSTPONED_ALLOCATE", "POSTPONED_PATROL" -> {// 工单挂起
                // The delay comes from extensionDays, not delay_time. extendCount and extendedDays
                // are never read by toFormEssential.
                ApproveFormEssential(
                    wo_type = flowType.defString(),
                    wo_code = code.defString(),
                    apply_note = applicationDescription.defString(),
                    attachment = applyFiles.defString(PHOTODEF),
                    delay_time = extensionDays.defString(DAYDEF)
                )
            }

            "OWNER_ADD" -> {// 用户新建
                // Only the old* side of OwnerHxIn is filled, and it uses the current values. Name,
                // gender, cellphone and clientType come from top-level fields, and the rest come
                // from identityCore. The top-level credentialsNo, birthdate and similar fields are
                // ignored. If identityCore is null, each safe call hands null to defString.
                ApproveFormEssential(
                    wo_type = type.defString(),
                    wo_code = code.defString(),
                    apply_note = apply_reason.defString(),
                    attachment = attachment.defString(PHOTODEF),
                    delay_time = delay_time.defString(DAYDEF),
                    healthInformation = OwnerHxIn(
                        oldName = name.defString(),
                        oldGender = gender.defString(),
                        oldCredentialsNo = identityCore?.credentialsNo.defString(),
                        oldCredentialsType = identityCore?.credentialsType.defString(),
                        oldBirthdate = identityCore?.birthdate.defString(),
                        oldNationality = identityCore?.nationality.defString(),
                        oldHomeTown = identityCore?.homeTown.defString(),
                        oldHouseholdLocation = identityCore?.householdLocation.defString(),
                        oldCellphone = cellphone.defString(),
                        oldClientType = clientType.defString(),
                        oldCountry = identityCore?.country.defString(),
                    )
                )
            }

            "OWNER_UPDATE" -> {// 用户修改
                // The old* values come from pre and the new* values from this record. The sources
                // differ by field: oldCellphone is read from pre.identityCore, but newCellphone is
                // read from the top-level cellphone. A null pre or pre.identityCore yields null
                // inputs to defString.
                ApproveFormEssential(
                    wo_type = type.defString(),
                    wo_code = code.defString(),
                    apply_note = apply_reason.defString(),
                    attachment = attachment.defString(PHOTODEF),
                    delay_time = delay_time.defString(DAYDEF),
                    healthInformation = OwnerHxIn(
                        oldName = pre?.name.defString(),
                        oldGender = pre?.gender.defString(),
                        oldCredentialsNo = pre?.identityCore?.credentialsNo.defString(),
                        oldCredentialsType = pre?.identityCore?.credentialsType.defString(),
                        oldBirthdate = pre?.identityCore?.birthdate.defString(),
                        oldNationality = pre?.identityCore?.nationality.defString(),
                        oldHomeTown = pre?.identityCore?.homeTown.defString(),
                        oldHouseholdLocation = pre?.identityCore?.householdLocation.defString(),
                        oldCellphone = pre?.identityCore?.cellphone.defString(),
                        oldClientType = pre?.clientType.defString(),
                        oldCountry = pre?.identityCore?.country.defString(),
                        newName = name.defString(),
                        newGender = gender.defString(),
                        newCredentialsNo = identityCore?.credentialsNo.defString(),
                        newCredentialsType = identityCore?.credentialsType.defString(),
                        newBirthdate = identityCore?.birthdate.defString(),
                        newNationality = identityCore?.nationality.defString(),
                        newHomeTown = identityCore?.homeTown.defString(),
                        newHouseholdLocation = identityCore?.householdLocation.defString(),
                        newCellphone = cellphone.defString(),
                        newClientType = clientType.defString(),
                        newCountry = identityCore?.country.defString(),
                    )
                )
            }

            "CHANGEMETER" -> {// 换表
                // Maps meter_attr to newMeter, meter_code to lineChecked, old_num to oldMeter and
                // meter_upper_number to formerNumber. These receivers are non-null, so defString
                // sees at least "".
                ApproveFormEssential(
                    wo_type = type.defString(),
                    wo_code = code.defString(),
                    apply_note = apply_reason.defString(),
                    attachment = attachment.defString(PHOTODEF),
                    delay_time = delay_time.defString(DAYDEF),
                    meterTable = MeterTable(
                        newMeter = meter_attr.defString(),
                        lineChecked = meter_code.defString(),
                        oldMeter = old_num.defString(),
                        formerNumber = meter_upper_number.defString()
                    )
                )
            }

            else -> {// 默认
                // Used for any unlisted sub-type. PHOTODEF is assigned directly as the attachment,
                // and apply_note and delay_time are left to ApproveFormEssential's defaults.
                ApproveFormEssential(
                    wo_type = flowType.defString(),
                    wo_code = code.defString(),
                    attachment = PHOTODEF
                )
            }
        }
    }

    /**
     * Snapshot of the person before an update, read only by the OWNER_UPDATE branch. Its name,
     * gender and clientType are read directly, and its other values are read through its nested
     * identityCore. Its own credentialsNo, cellphone and similar fields are never read.
     */
    class Pre(
        val name: String?,
        val gender: String?,
        val credentialsNo: String?,
        val credentialsType: String?,
        val birthdate: String?,
        val nationality: String?,
        val homeTown: String?,
        val householdLocation: String?,
        val cellphone: String?,
        val clientType: String?,
        val country: String?,
        val identityCore: IdentityCore?
    )

    /**
     * Read both on the current record and inside Pre. Its name, gender and clientType are never
     * read by toFormEssential.
     */
    class IdentityCore(
        val name: String?,
        val gender: String?,
        val credentialsNo: String?,
        val credentialsType: String?,
        val birthdate: String?,
        val nationality: String?,
        val homeTown: String?,
        val householdLocation: String?,
        val cellphone: String?,
        val clientType: String?,
        val country: String?,
    )

    companion object {
        /**
         * Passed as the fallback argument to defString for every delay field.
         */
        private const val DAYDEF = "0"
        /**
         * Passed as the fallback argument to defString for every attachment field, and used as-is
         * by the else branch.
         */
        private const val PHOTODEF = "[]"
    }
}
