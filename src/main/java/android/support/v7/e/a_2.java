/*
 * Holds fixed integer tables in two nested classes. One class pairs int arrays with index
 * constants: each index is the position of one named attribute inside the array that shares its
 * name prefix. The other class is a flat list of single int identifiers with no array grouping.
 * Nothing here is computed at runtime. Every value is a compile-time constant, so the arrays and
 * the indices must be changed together.
 */
package android.support.v7.e;

public final class a_2 {
    /**
     * An index constant only means something next to its matching array. For example,
     * RecyclerView_spanCount = 9 selects the tenth entry of RecyclerView, and
     * FontFamily_fontProviderQuery = 5 selects the sixth entry of FontFamily.
     */
    public static final class b {
        /**
         * This index and the orientation index below match the first two array slots, which hold
         * the platform attributes android.R.attr.orientation at 0 and
         * android.R.attr.descendantFocusability at 1, even though the constants are declared in
         * the opposite order.
         */
        public final static int RecyclerView_android_descendantFocusability = 1;
        public final static int RecyclerView_android_orientation = 0;
        public final static int RecyclerView_fastScrollEnabled = 2;
        public final static int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public final static int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public final static int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public final static int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public final static int RecyclerView_layoutManager = 7;
        public final static int RecyclerView_reverseLayout = 8;
        public final static int RecyclerView_spanCount = 9;
        public final static int RecyclerView_stackFromEnd = 10;
        /**
         * Eleven entries, so the valid indices run from 0 to 10. The two platform attributes come
         * first, then nine numeric ids at positions 2 through 10, one for each constant from
         * fastScrollEnabled to stackFromEnd. Inserting or reordering an entry shifts every later
         * index.
         */
        public final static int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability, 2130903165,
                2130903166, 2130903167, 2130903168,
                2130903169, 2130903196, 2130903237, 2130903249, 2130903255};
        /**
         * The FontFamilyFont indices are declared out of order: font is 0, fontStyle is 1 and
         * fontWeight is 2, matching the three-entry array below.
         */
        public final static int FontFamilyFont_font = 0;
        public final static int FontFamilyFont_fontWeight = 2;
        public final static int FontFamilyFont_fontStyle = 1;
        /**
         * The FontFamily indices cover 0 to 5 with no gaps, in the order authority, certs,
         * fetchStrategy, fetchTimeout, package, query. The declaration order here is not the index
         * order.
         */
        public final static int FontFamily_fontProviderAuthority = 0;
        public final static int FontFamily_fontProviderPackage = 4;
        public final static int FontFamily_fontProviderQuery = 5;
        public final static int FontFamily_fontProviderCerts = 1;
        public final static int FontFamily_fontProviderFetchStrategy = 2;
        public final static int FontFamily_fontProviderFetchTimeout = 3;
        public static final int[] FontFamilyFont = {2130903170, 2130903178, 2130903179};
        /**
         * There are six entries, one for each FontFamily index constant above, so the largest
         * valid index is 5.
         */
        public static final int[] FontFamily = {2130903172, 2130903173, 2130903174,
                2130903175, 2130903176, 2130903177};
    }

    /**
     * Unlike the other nested class, these are standalone identifiers rather than positions in an
     * array. Each name maps directly to one fixed int value.
     */
    public static final class a_3 {
        public final static int item_touch_helper_max_drag_scroll_per_frame = 2131099744;
        public final static int item_touch_helper_swipe_escape_max_velocity = 2131099745;
        public final static int item_touch_helper_swipe_escape_velocity = 2131099746;
        public final static int compat_button_inset_horizontal_material = 2131099727;
        public final static int compat_button_inset_vertical_material = 2131099728;
        public final static int compat_button_padding_horizontal_material = 2131099729;
        public final static int compat_button_padding_vertical_material = 2131099730;
        public final static int compat_control_corner_material = 2131099731;
        public final static int fastscroll_default_thickness = 2131099734;
        public final static int fastscroll_margin = 2131099735;
        public final static int fastscroll_minimum_range = 2131099736;
        public final static int notification_action_icon_size = 2131099747;
        public final static int notification_action_text_size = 2131099748;
        public final static int notification_big_circle_margin = 2131099749;
        public final static int notification_content_margin_start = 2131099750;
        public final static int notification_large_icon_height = 2131099751;
        public final static int notification_large_icon_width = 2131099752;
        public final static int notification_main_column_padding_top = 2131099753;
        public final static int notification_media_narrow_margin = 2131099754;
        public final static int notification_right_icon_size = 2131099755;
        public final static int notification_right_side_padding_top = 2131099756;
        public final static int notification_small_icon_background_padding = 2131099757;
        public final static int notification_small_icon_size_as_large = 2131099758;
        public final static int notification_subtext_size = 2131099759;
        public final static int notification_top_pad = 2131099760;
        public final static int notification_top_pad_large_text = 2131099761;
    }
}
