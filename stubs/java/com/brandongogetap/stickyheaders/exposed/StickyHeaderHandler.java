// Stand-in for com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler (StickyHeaders): hands
// the layout manager the adapter's current items.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
