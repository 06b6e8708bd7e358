package com.cyratix.fishing.helper.logicExt.uni

/** File types a mini-program may upload through the app. */
internal val fileTypeList = listOf("jpg", "jpeg", "png", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")
