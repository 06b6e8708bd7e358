/*
 * Extension functions that turn the payload of several list-response DTOs into SelectItem lists
 * and post them to a caller-supplied MutableLiveData, so its observers receive the options.
 * postValue may be called off the main thread. Observers get the value later on the main thread,
 * and if several posts come first, only the last is delivered.
 */
package com.cyratix.fishing.helper.logicExt.wo

import androidx.lifecycle.MutableLiveData

import com.cyratix.fishing.bean.request.wo.handle.DictionaryDto
import com.cyratix.fishing.bean.request.wo.handle.PgUserOrgDto
import com.cyratix.fishing.bean.request.wo.handle.PunishUserDto
import com.cyratix.fishing.bean.request.wo.supplier.SupplierUserDto
import com.cyratix.fishing.bean.request.wo.supplier.bechecked.SupplierBeCheckedDto
import com.cyratix.fishing.bean.widget.SelectItem

//物业
fun PgUserOrgDto.toLiveValue(
    mUserOrgList: MutableLiveData<List<SelectItem>>
) {
    // Posts an empty list when value or its children are null; the other converters post null in
    // that case.
    mUserOrgList.postValue(
        value?.children.orEmpty().map {
            SelectItem(it.name, it.id)
        }
    )
}
fun PunishUserDto.toLiveValue(
    mUserOrgList: MutableLiveData<List<SelectItem>>
) {
    mUserOrgList.postValue(
        value?.map {
            SelectItem(it.fullname, it.id)
        }
    )
}
fun DictionaryDto.toLiveValue(
    mUserOrgList: MutableLiveData<List<SelectItem>>
) {
    mUserOrgList.postValue(
        value?.map {
            SelectItem(it.name, it.id, it.key)
        }
    )
}
fun SupplierUserDto.toLiveValue(
    mUserOrgList: MutableLiveData<List<SelectItem>>
) {
    mUserOrgList.postValue(
        value?.map {
            SelectItem(it.supplierName, it.supplierCodeId, it.supplierCodeId)
        }
    )
}
fun SupplierBeCheckedDto.toLiveValue(
    mUserOrgList: MutableLiveData<List<SelectItem>>
) {
    mUserOrgList.postValue(
        value?.map {
            SelectItem(it.name, it.id)
        }
    )
}
