/*
 * Reuses QrScanActivity's scanning, unchanged, under a separate activity class.
 */
package com.cyratix.fishing.ui.activity

class FlutterQrScanActivity : QrScanActivity() {
}
