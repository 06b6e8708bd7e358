package com.torravik.common.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher with empty bodies, so implementers override only the callback they need.
 */
open class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
