// Stand-in for com.brandongogetap.stickyheaders.StickyLayoutManager (StickyHeaders): a vertical
// LinearLayoutManager; headers scroll with the list instead of sticking.
package com.brandongogetap.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        super(context, VERTICAL, false);
        this.headerHandler = headerHandler;
    }
}
