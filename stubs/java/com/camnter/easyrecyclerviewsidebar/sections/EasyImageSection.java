// Stand-in for com.camnter.easyrecyclerviewsidebar.sections.EasyImageSection
// (EasyRecyclerViewSidebar): an image section; this stand-in never shows one.
package com.camnter.easyrecyclerviewsidebar.sections;

public class EasyImageSection {
}
