/*
 * Builds the contents screen: a four-group expandable list whose rows are topic or letter titles,
 * plus a click handler that turns the chosen row into an index in the shared, reversed list of
 * page drawables. View creation fills ImageData once per process, builds the header list and child
 * map, and hands them to ExpandableListAdapter. A child click stores the result in static fields
 * that FullImageFragment reads. It then swaps that fragment into the content panel on the back
 * stack. Groups open one at a time.
 */
package com.sytenix.nameslughat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupList extends Fragment {

    /**
     * Static, so it outlives this fragment and is shared with FullImageFragment's pager; it holds
     * drawable resource ids with the last page at index 0.
     */
    public static ArrayList<Integer> ImageData = new ArrayList<>();
    android.widget.ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    /**
     * Highest page number: drawables a1 through a397 are loaded, and JumpToPage measures indices
     * back from this value.
     */
    public int maxPageNo = 397;


    /**
     * Written on each child click and read when FullImageFragment opens; childIndex ends up as an
     * ImageData index, not the clicked row position.
     */
    public static int parentIndex, childIndex;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.list_group, container, false);
        // The list is static, so it is filled only on the first view creation; returning to this
        // screen reuses the existing 397 ids.
        if (ImageData.size() == 0) {
            addImageData();
        }

        expListView = (ExpandableListView) convertView.findViewById(R.id.lvExp);
        // Must run before the adapter is built, since the adapter keeps the header list and child
        // map it receives.
        prepareListData();

        // The adapter uses MainActivity's shared context to load the font asset and to get its
        // inflater.
        listAdapter = new ExpandableListAdapter(MainActivity.mContext, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the click unhandled, so the list performs its default
                // expand or collapse.
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keep only one group expanded at a time
                for (int i = 0; i < listDataHeader.size(); i++) {

                    // Skipping the group just expanded is required, otherwise the loop would close
                    // it again straight away.
                    if (i != groupPosition) {
                        expListView.collapseGroup(i);
                    }
                }
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }

        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {


                // The raw position is stored first as a fallback. Each row built in
                // prepareListData has a case below that replaces it, since the case counts match
                // the list lengths of 8, 28, 29 and 35.
                parentIndex = groupPosition;
                childIndex = childPosition;

                switch (groupPosition){

                    // Group 0 rows use fixed ImageData indices rather than JumpToPage; since index
                    // i holds drawable a(397 - i), row 0's index 395 opens a2 and row 7's index
                    // 379 opens a18.
                    case 0:{
                        switch (childPosition){
                            case 0: childIndex = 395; break;
                            case 1: childIndex = 394; break;
                            case 2: childIndex = 393; break;
                            case 3: childIndex = 388; break;
                            case 4: childIndex = 386; break;
                            case 5: childIndex = 385; break;
                            case 6: childIndex = 383; break;
                            case 7: childIndex = 379; break;
                        }break;
                    }

                    // Rows map to page numbers through JumpToPage: row 0 gives 397 - 20 = 377, the
                    // index whose drawable is a20.
                    case 1:{
                        switch (childPosition){
                            case 0: childIndex = JumpToPage(20); break;
                            case 1: childIndex = JumpToPage(38); break;
                            case 2: childIndex = JumpToPage(43); break;
                            case 3: childIndex = JumpToPage(52); break;
                            case 4: childIndex = JumpToPage(55); break;
                            case 5: childIndex = JumpToPage(60); break;
                            case 6: childIndex = JumpToPage(68); break;
                            case 7: childIndex = JumpToPage(72); break;
                            case 8: childIndex = JumpToPage(74); break;
                            case 9: childIndex = JumpToPage(76); break;
                            case 10: childIndex = JumpToPage(84); break;
                            case 11: childIndex = JumpToPage(87); break;
                            case 12: childIndex = JumpToPage(96); break;
                            case 13: childIndex = JumpToPage(101); break;
                            case 14: childIndex = JumpToPage(107); break;
                            case 15: childIndex = JumpToPage(109); break;
                            case 16: childIndex = JumpToPage(113); break;
                            case 17: childIndex = JumpToPage(115); break;
                            case 18: childIndex = JumpToPage(127); break;
                            case 19: childIndex = JumpToPage(130); break;
                            case 20: childIndex = JumpToPage(136); break;
                            case 21: childIndex = JumpToPage(143); break;
                            case 22: childIndex = JumpToPage(147); break;
                            case 23: childIndex = JumpToPage(149); break;
                            case 24: childIndex = JumpToPage(175); break;
                            case 25: childIndex = JumpToPage(184); break;
                            case 26: childIndex = JumpToPage(190); break;
                            case 27: childIndex = JumpToPage(192); break;


                        }break;
                    }

                    // Continues from where group 1 ends, covering pages 195 to 237; many
                    // consecutive rows land on adjacent pages.
                    case 2:{
                        switch (childPosition){

                            case 0: childIndex = JumpToPage(195); break;
                            case 1: childIndex = JumpToPage(204); break;
                            case 2: childIndex = JumpToPage(206); break;
                            case 3: childIndex = JumpToPage(207); break;
                            case 4: childIndex = JumpToPage(208); break;
                            case 5: childIndex = JumpToPage(209); break;
                            case 6: childIndex = JumpToPage(210); break;
                            case 7: childIndex = JumpToPage(212); break;
                            case 8: childIndex = JumpToPage(214); break;
                            case 9: childIndex = JumpToPage(215); break;
                            case 10: childIndex = JumpToPage(216); break;
                            case 11: childIndex = JumpToPage(218); break;
                            case 12: childIndex = JumpToPage(219); break;
                            case 13: childIndex = JumpToPage(221); break;
                            case 14: childIndex = JumpToPage(223); break;
                            case 15: childIndex = JumpToPage(224); break;
                            case 16: childIndex = JumpToPage(225); break;
                            case 17: childIndex = JumpToPage(226); break;
                            case 18: childIndex = JumpToPage(227); break;
                            case 19: childIndex = JumpToPage(228); break;
                            case 20: childIndex = JumpToPage(229); break;
                            case 21: childIndex = JumpToPage(230); break;
                            case 22: childIndex = JumpToPage(231); break;
                            case 23: childIndex = JumpToPage(232); break;
                            case 24: childIndex = JumpToPage(233); break;
                            case 25: childIndex = JumpToPage(234); break;
                            case 26: childIndex = JumpToPage(235); break;
                            case 27: childIndex = JumpToPage(236); break;
                            case 28: childIndex = JumpToPage(237); break;
                        }break;
                    }

                    // Covers pages 239 to 395; rows 12 and 13 both resolve to page 289, which is
                    // index 108.
                    case 3:{
                        switch (childPosition){

                            case 0: childIndex = JumpToPage(239); break;
                            case 1: childIndex = JumpToPage(242); break;
                            case 2: childIndex = JumpToPage(248); break;
                            case 3: childIndex = JumpToPage(254); break;
                            case 4: childIndex = JumpToPage(257); break;
                            case 5: childIndex = JumpToPage(264); break;
                            case 6: childIndex = JumpToPage(265); break;
                            case 7: childIndex = JumpToPage(267); break;
                            case 8: childIndex = JumpToPage(270); break;
                            case 9: childIndex = JumpToPage(272); break;
                            case 10: childIndex = JumpToPage(279); break;
                            case 11: childIndex = JumpToPage(284); break;
                            case 12: childIndex = JumpToPage(289); break;
                            case 13: childIndex = JumpToPage(289); break;
                            case 14: childIndex = JumpToPage(292); break;
                            case 15: childIndex = JumpToPage(301); break;
                            case 16: childIndex = JumpToPage(309); break;
                            case 17: childIndex = JumpToPage(310); break;
                            case 18: childIndex = JumpToPage(318); break;
                            case 19: childIndex = JumpToPage(324); break;
                            case 20: childIndex = JumpToPage(328); break;
                            case 21: childIndex = JumpToPage(331); break;
                            case 22: childIndex = JumpToPage(336); break;
                            case 23: childIndex = JumpToPage(338); break;
                            case 24: childIndex = JumpToPage(347); break;
                            case 25: childIndex = JumpToPage(350); break;
                            case 26: childIndex = JumpToPage(356); break;
                            case 27: childIndex = JumpToPage(361); break;
                            case 28: childIndex = JumpToPage(364); break;
                            case 29: childIndex = JumpToPage(368); break;
                            case 30: childIndex = JumpToPage(372); break;
                            case 31: childIndex = JumpToPage(384); break;
                            case 32: childIndex = JumpToPage(389); break;
                            case 33: childIndex = JumpToPage(392); break;
                            case 34: childIndex = JumpToPage(395); break;

                        }break;
                    }
                }

                // A new instance each time, so its pager is rebuilt and opens at the childIndex
                // just set.
                FullImageFragment fullImageFragment = new FullImageFragment();

                // replace swaps the list out of contentPanel, and addToBackStack lets the back
                // button restore the list.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentPanel,fullImageFragment).addToBackStack("").commit();

                // Returning true marks the click as handled.
                return true;
            }
        });

        return convertView;
    }

    /*
	 * Preparing the list data
	 */
    private void prepareListData() {
        // Fresh collections on each view creation, so rebuilding the view never appends duplicate
        // rows.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("ابتدا");
        listDataHeader.add("قرآنی نام");
        listDataHeader.add("اسلامی نام");
        listDataHeader.add("دیگر اسلامی نام");


        // Adding child data
        List<String> suver = new ArrayList<String>();
        // Eight topic rows for group 0, matched by the eight fixed cases in the click handler;
        // their order decides which page each row opens.
        suver.add("تعارف");
        suver.add("بچہ کی پیدائش پر ");
        suver.add("\u0627\u0644\u0644\u0647 \u062a\u0639\u0627\u0644\u0649\u0670 \u06a9\u06d2 \u0646\u0627\u0645");
        suver.add("حضرت محمدﷺ کے نام");
        suver.add(" نبی اکرم ﷺ کی ازواج مطہرات کے نام");
        suver.add("انبیاء علیھم السلام کے نام ");
        suver.add("صحابہ کرام کے نام");
        suver.add("صحابیات کے نام");

        // Twenty-eight letter rows matched by cases 0 to 27 of group 1. Inserting or removing a
        // letter shifts every later row onto a different page unless the switch changes too.
        List<String> quranne = new ArrayList<String>();
        quranne.add("ا-آ");
        quranne.add("ب");
        quranne.add("ت");
        quranne.add("ث");
        quranne.add("ج");
        quranne.add("ح");
        quranne.add("خ");
        quranne.add("د");
        quranne.add("ذ");
        quranne.add("ر");
        quranne.add("ز");
        quranne.add("س");
        quranne.add("ش");
        quranne.add("ص");
        quranne.add("ض");
        quranne.add("ط");
        quranne.add("ظ");
        quranne.add("ع");
        quranne.add("غ");
        quranne.add("ف");
        quranne.add("ق");
        quranne.add("ک");
        quranne.add("ل");
        quranne.add("م");
        quranne.add("ن");
        quranne.add("و");
        quranne.add("ہ");
        quranne.add("ی");

        // Twenty-nine letter rows matched by cases 0 to 28 of group 2; the same ordering rule
        // applies.
        List<String> islaminame = new ArrayList<String>();
        islaminame.add("ا-آ");
        islaminame.add("ب");
        islaminame.add("ت");
        islaminame.add("ٹ");
        islaminame.add("ث");
        islaminame.add("ج");
        islaminame.add("ح");
        islaminame.add("خ");
        islaminame.add("د");
        islaminame.add("ذ");
        islaminame.add("ر");
        islaminame.add("ز");
        islaminame.add("س");
        islaminame.add("ش");
        islaminame.add("ص");
        islaminame.add("ض");
        islaminame.add("ط");
        islaminame.add("ظ");
        islaminame.add("ع");
        islaminame.add("غ");
        islaminame.add("ف");
        islaminame.add("ق");
        islaminame.add("ک");
        islaminame.add("ل");
        islaminame.add("م");
        islaminame.add("ن");
        islaminame.add("و");
        islaminame.add("ہ");
        islaminame.add("ی");

        // Thirty-five letter rows matched by cases 0 to 34 of group 3; the same ordering rule
        // applies.
        List<String> deegarname = new ArrayList<String>();
        deegarname.add("آ");
        deegarname.add("ا");
        deegarname.add("ب");
        deegarname.add("پ");
        deegarname.add("ت");
        deegarname.add("ٹ");
        deegarname.add("ث");
        deegarname.add("ج");
        deegarname.add("چ");
        deegarname.add("ح");
        deegarname.add("خ");
        deegarname.add("د");
        deegarname.add("ڈ");
        deegarname.add("ذ");
        deegarname.add("ر");
        deegarname.add("ز");
        deegarname.add("ژ");
        deegarname.add("س");
        deegarname.add("ش");
        deegarname.add("ص");
        deegarname.add("ض");
        deegarname.add("ط");
        deegarname.add("ظ");
        deegarname.add("ع");
        deegarname.add("غ");
        deegarname.add("ف");
        deegarname.add("ق");
        deegarname.add("ک");
        deegarname.add("گ");
        deegarname.add("ل");
        deegarname.add("م");
        deegarname.add("ن");
        deegarname.add("و");
        deegarname.add("ہ");
        deegarname.add("ی");

        // The header title is the key the adapter looks up, so every header must be put here under
        // a distinct title.
        listDataChild.put(listDataHeader.get(0), suver); // Header, Child data
        listDataChild.put(listDataHeader.get(1), quranne);
        listDataChild.put(listDataHeader.get(2), islaminame);
        listDataChild.put(listDataHeader.get(3), deegarname);
    }

    /**
     * Drawable ids are looked up by the names a1 to a397 in the app's package; getIdentifier
     * returns 0 for a name it cannot find, and that 0 is stored like any other entry.
     */
    private void addImageData() {
        // Clearing first keeps the list at exactly maxPageNo entries even if it was not empty.
        ImageData.clear();
        for (int i = 1; i < maxPageNo + 1; i++) {
            ImageData.add(getResources().getIdentifier("a" + i, "drawable", "com.sytenix.nameslughat"));
        }
        // Reversing puts a397 at index 0 and a1 at index 396, so the pager runs from the last page
        // to the first; JumpToPage and the fixed group 0 indices depend on this order.
        Collections.reverse(ImageData);
    }

    // Converts a page number into its index in the reversed ImageData list
    public int JumpToPage(int page){


        // Index i holds drawable a(397 - i), so page 20 maps to 377, page 397 to 0 and page 1 to
        // 396; values outside 1 to 397 fall outside ImageData.
        return (maxPageNo - page);

    }

}
