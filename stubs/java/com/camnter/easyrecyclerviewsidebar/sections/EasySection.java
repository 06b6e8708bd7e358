// Stand-in for com.camnter.easyrecyclerviewsidebar.sections.EasySection (EasyRecyclerViewSidebar):
// one letter section of the sidebar.
package com.camnter.easyrecyclerviewsidebar.sections;

public class EasySection {
    public final String letter;

    public EasySection(String letter) {
        this.letter = letter;
    }
}
