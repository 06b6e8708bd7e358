package com.cyratix.share.ww.event

/** WeCom reported that a share finished. */
class CompleteEvent
